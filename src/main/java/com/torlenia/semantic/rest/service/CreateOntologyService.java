/*
 * Exposes POST endpoints under /createOntology that each take a JSON request object, copy it into
 * a fresh ontology-model object through a converter, save that object through a store, and answer
 * with that object's own JSON result string. For one entity kind the converter and the store are
 * fetched by the same integer, from 1 for book up to 17 for disease, so a new endpoint needs
 * matching numbers in both calls. The meta, volume, chapter, section and hot-area endpoints first
 * reject input whose parent id is null. The two word endpoints skip the converter and hand their
 * object straight to StoreUtil.
 */
package com.torlenia.semantic.rest.service;

import com.torlenia.semantic.assembler.IConverter;
import com.torlenia.semantic.assembler.ObjectAssembler;
import com.torlenia.semantic.ontology.model.WordMark;
import com.torlenia.semantic.ontology.model.WordWithSKOS;
import com.torlenia.semantic.rest.dto.Book;
import com.torlenia.semantic.rest.dto.Chapter;
import com.torlenia.semantic.rest.dto.Domain;
import com.torlenia.semantic.rest.dto.HotArea;
import com.torlenia.semantic.rest.dto.HotAreaList;
import com.torlenia.semantic.rest.dto.Image;
import com.torlenia.semantic.rest.dto.Meta;
import com.torlenia.semantic.rest.dto.Question;
import com.torlenia.semantic.rest.dto.Section;
import com.torlenia.semantic.rest.dto.Video;
import com.torlenia.semantic.rest.dto.Volume;
import com.torlenia.semantic.rest.dto.medicine.Disease;
import com.torlenia.semantic.rest.dto.medicine.Examine;
import com.torlenia.semantic.rest.dto.medicine.Medicine;
import com.torlenia.semantic.rest.dto.medicine.Operation;
import com.torlenia.semantic.rest.dto.medicine.Semiotic;
import com.torlenia.semantic.store.IStore;
import com.torlenia.semantic.store.jena.StoreService;
import com.torlenia.semantic.util.StoreUtil;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Handlers keep no fields; each call fetches its converter and store from the singletons, so calls
 * share no state inside this class.
 */
@Path("/createOntology")
public class CreateOntologyService {

	/**
	 * Book flow, which the other single-object handlers repeat: convert, save, then read the
	 * result, with index 1 selecting both the book converter and the book store.
	 */
	@POST
	@Path("/book")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createBook(final Book book) {
		IConverter converter = ObjectAssembler.getInstance().getConverter(1);
		// A new ontology object is built per request and filled in place by convertD2O, so it must
		// exist before the converter runs.
		com.torlenia.semantic.ontology.model.Book book_ont = new com.torlenia.semantic.ontology.model.Book();
		// The ontology object is only populated here, so moving this after saveObject would hand
		// the store an object still holding its constructor defaults.
		converter.convertD2O(book, book_ont);
		IStore store = StoreService.getInstance().getStore(1);
		store.saveObject(book_ont);
		// The response body comes from getJsonRes(0) on the saved ontology object, not from the
		// request, so any value set during conversion or saving shows up in it.
		String result = book_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(book.getName());
		// The JSON string becomes the entity of a 201 response; no Location header is set.
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/meta")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createMeta(final Meta meta) {
		// Index 2 pairs the meta converter with the meta store; OntologyListService reads metas
		// back with the same index.
		IConverter converter = ObjectAssembler.getInstance().getConverter(2);
		com.torlenia.semantic.ontology.model.Meta meta_ont = new com.torlenia.semantic.ontology.model.Meta();
		String result = "";
		//若元数据所属教材（book）不存在，创建失败
		String bookObjectId = meta.getAbout();
		// Only a null about value is rejected; this method does not look the id up, so an empty
		// string or an unknown id passes on to the converter.
		if(bookObjectId == null){
			// getJsonRes(1) is read from the still-empty ontology object, since nothing has been
			// converted at this point.
			result = meta_ont.getJsonRes(1);
			// This branch also answers 201, so callers tell the two outcomes apart only by the
			// body that getJsonRes produced.
			return Response.status(201).entity(result).build();				
		}
		// Conversion runs only after the parent check passes, so a rejected request neither
		// converts nor saves anything.
		converter.convertD2O(meta, meta_ont);
		IStore store = StoreService.getInstance().getStore(2);
		store.saveObject(meta_ont);
		result = meta_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(meta.getWords());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/volume")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createVolume(final Volume volume) {
		// Same guard-then-save flow as createMeta, with index 3 and the parent id again taken from
		// getAbout.
		IConverter converter = ObjectAssembler.getInstance().getConverter(3);
		com.torlenia.semantic.ontology.model.Volume volume_ont = new com.torlenia.semantic.ontology.model.Volume();
		String result = "";
		//若卷所属教材（book）不存在，创建失败
		String bookObjectId = volume.getAbout();
		if(bookObjectId == null){
			result = volume_ont.getJsonRes(1);
			return Response.status(201).entity(result).build();				
		}
		converter.convertD2O(volume, volume_ont);
		IStore store = StoreService.getInstance().getStore(3);
		store.saveObject(volume_ont);
		result = volume_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(volume.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/chapter")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createChapter(final Chapter chapter) {
		// Chapters use index 4; the null check and the convert-before-save order match createMeta.
		IConverter converter = ObjectAssembler.getInstance().getConverter(4);
		com.torlenia.semantic.ontology.model.Chapter chapter_ont = new com.torlenia.semantic.ontology.model.Chapter();
		String result = "";
		//若章所属卷（volume）不存在，创建失败
		String bookObjectId = chapter.getAbout();
		if(bookObjectId == null){
			result = chapter_ont.getJsonRes(1);
			return Response.status(201).entity(result).build();				
		}
		converter.convertD2O(chapter, chapter_ont);
		IStore store = StoreService.getInstance().getStore(4);
		store.saveObject(chapter_ont);
		result = chapter_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(chapter.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/section")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createSection(final Section section) {
		// Sections use index 5, with the same null-parent check before conversion.
		IConverter converter = ObjectAssembler.getInstance().getConverter(5);
		com.torlenia.semantic.ontology.model.Section section_ont = new com.torlenia.semantic.ontology.model.Section();
		String result = "";
		//若节所属章（chapter）不存在，创建失败
		String bookObjectId = section.getAbout();
		if(bookObjectId == null){
			result = section_ont.getJsonRes(1);
			return Response.status(201).entity(result).build();				
		}
		converter.convertD2O(section, section_ont);
		IStore store = StoreService.getInstance().getStore(5);
		store.saveObject(section_ont);
		result = section_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(section.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/image")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createImage(final Image image) {
		// Images use index 6 and have no parent check, so an image is converted and saved whatever
		// its fields hold.
		IConverter converter = ObjectAssembler.getInstance().getConverter(6);
		com.torlenia.semantic.ontology.model.Image image_ont = new com.torlenia.semantic.ontology.model.Image();
		converter.convertD2O(image, image_ont);
		IStore store = StoreService.getInstance().getStore(6);
		store.saveObject(image_ont);
		String result = image_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(image.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/hotArea")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createHotArea(final HotAreaList  hotAreas) {
		// Hot areas arrive as one list and use index 7; the whole list is checked before anything
		// is converted.
		IConverter converter = ObjectAssembler.getInstance().getConverter(7);
		// A single ontology list object gathers every converted item so the store can save them
		// with one saveObjects call.
		com.torlenia.semantic.ontology.model.HotAreaList hotAreas_ont = new com.torlenia.semantic.ontology.model.HotAreaList();
		String result = "";
		//热区所属图片（image）不存在，创建失败
		for(HotArea hotArea : hotAreas.getHotAreas()){
			// The first item with a null parent ends the request with getJsonRes(1) before any
			// item is saved, so a batch is accepted or rejected as a whole: with three items whose
			// second parent is null, the loop returns on the second and none of the three is
			// stored. An empty list skips the loop and goes on to conversion and saveObjects with
			// no items, and a null list makes the for-each throw NullPointerException.
			String imageObjectId = hotArea.getParent();
			if(imageObjectId == null){
				result = hotAreas_ont.getJsonRes(1);
				return Response.status(201).entity(result).build();				
			}
		}
		// convertDL2OL is the list form of convertD2O, filling hotAreas_ont from every request
		// item.
		converter.convertDL2OL(hotAreas, hotAreas_ont);
		IStore store = StoreService.getInstance().getStore(7);
		store.saveObjects(hotAreas_ont);
		// Unlike the single-object handlers nothing is printed here, and the result string comes
		// from the list object.
		result = hotAreas_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/video")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createVideo(final Video video) {
		// Videos use index 8 and, like images, are saved without a parent check.
		IConverter converter = ObjectAssembler.getInstance().getConverter(8);
		com.torlenia.semantic.ontology.model.Video video_ont = new com.torlenia.semantic.ontology.model.Video();
		converter.convertD2O(video, video_ont);
		IStore store = StoreService.getInstance().getStore(8);
		store.saveObject(video_ont);
		String result = video_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(video.getName());
		return Response.status(201).entity(result).build();
	}
	
	//存储知识节点
	@POST
	@Path("/wordMark")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createWordMark(final WordMark word) {
		//直接保存binding
		StoreUtil.saveWordMarkGraph(word);
		// No converter or store index is involved: the request body is bound directly to the
		// ontology WordMark, StoreUtil saves it, and the result string is read from that same
		// object.
		String result = word.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(word.getName());
		return Response.status(201).entity(result).build();
	}	
	
	//存储知识节点
	@POST
	@Path("/wordWithSKOS")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createWordWithSKOS(final WordWithSKOS word) {
		//直接保存binding
		StoreUtil.saveWordWithSKOSGraph(word);
		// Same direct path as createWordMark, but for WordWithSKOS and its own StoreUtil method.
		String result = word.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(word.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/domain")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createDomain(final Domain domain) {
		// Domains use index 11; indexes 9 and 10 never appear in this class because the word
		// endpoints skip the converter, though OntologyListService reads those kinds with 9 and
		// 10.
		IConverter converter = ObjectAssembler.getInstance().getConverter(11);
		com.torlenia.semantic.ontology.model.Domain domain_ont = new com.torlenia.semantic.ontology.model.Domain();
		converter.convertD2O(domain, domain_ont);
		IStore store = StoreService.getInstance().getStore(11);
		store.saveObject(domain_ont);
		// After the result is read, the label printed is taken from the converted domain_ont
		// rather than from the request object.
		String result = domain_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(domain_ont.getLabel());
		return Response.status(201).entity(result).build();
	}
	
	//存储题目
	@POST
	@Path("/question")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createQuestion(final Question question) {
		// Questions use index 12, and from here on the printed name is read from the ontology
		// object after conversion.
		IConverter converter = ObjectAssembler.getInstance().getConverter(12);
		com.torlenia.semantic.ontology.model.Question question_ont = new com.torlenia.semantic.ontology.model.Question();
		converter.convertD2O(question, question_ont);
		IStore store = StoreService.getInstance().getStore(12);
		store.saveObject(question_ont);
		String result = question_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(question_ont.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/medicine")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createMedicine(final Medicine medicine) {
		// The medicine kinds use indexes 13 to 17 with ontology classes from the model.medicine
		// package, each following the plain convert-save-result flow without a parent check.
		IConverter converter = ObjectAssembler.getInstance().getConverter(13);
		com.torlenia.semantic.ontology.model.medicine.Medicine medicine_ont = new com.torlenia.semantic.ontology.model.medicine.Medicine();
		converter.convertD2O(medicine, medicine_ont);
		IStore store = StoreService.getInstance().getStore(13);
		store.saveObject(medicine_ont);
		String result = medicine_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(medicine_ont.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/examine")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createExamine(final Examine examine) {
		// Examine pairs converter 14 with store 14.
		IConverter converter = ObjectAssembler.getInstance().getConverter(14);
		com.torlenia.semantic.ontology.model.medicine.Examine examine_ont = new com.torlenia.semantic.ontology.model.medicine.Examine();
		converter.convertD2O(examine, examine_ont);
		IStore store = StoreService.getInstance().getStore(14);
		store.saveObject(examine_ont);
		String result = examine_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(examine_ont.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/operation")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createOperation(final Operation operation) {
		// Operation pairs converter and store 15.
		IConverter converter = ObjectAssembler.getInstance().getConverter(15);
		com.torlenia.semantic.ontology.model.medicine.Operation operation_ont = new com.torlenia.semantic.ontology.model.medicine.Operation();
		converter.convertD2O(operation, operation_ont);
		IStore store = StoreService.getInstance().getStore(15);
		store.saveObject(operation_ont);
		String result = operation_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(operation_ont.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/semiotic")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createSemiotic(final Semiotic semiotic) {
		// Semiotic uses index 16 for both lookups.
		IConverter converter = ObjectAssembler.getInstance().getConverter(16);
		com.torlenia.semantic.ontology.model.medicine.Semiotic semiotic_ont = new com.torlenia.semantic.ontology.model.medicine.Semiotic();
		converter.convertD2O(semiotic, semiotic_ont);
		IStore store = StoreService.getInstance().getStore(16);
		store.saveObject(semiotic_ont);
		String result = semiotic_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(semiotic_ont.getName());
		return Response.status(201).entity(result).build();
	}
	
	@POST
	@Path("/disease")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createDisease(final Disease disease) {
		// Disease uses index 17, the same index OntologyListService uses to page diseases by
		// domain.
		IConverter converter = ObjectAssembler.getInstance().getConverter(17);
		com.torlenia.semantic.ontology.model.medicine.Disease disease_ont = new com.torlenia.semantic.ontology.model.medicine.Disease();
		converter.convertD2O(disease, disease_ont);
		IStore store = StoreService.getInstance().getStore(17);
		store.saveObject(disease_ont);
		String result = disease_ont.getJsonRes(0);
		//返回创建结果，录入的数据，便于回显
		System.out.println(disease_ont.getName());
		return Response.status(201).entity(result).build();
	}

}
