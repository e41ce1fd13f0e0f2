/*
 * Serves paged, searchable GET queries under /ontologyListQuery, each returning a list DTO that
 * Jersey writes as JSON or, for application/javascript, as a JSONP call wrapped in the function
 * named by the callback query parameter. Each method fetches the store for its entity index, asks
 * it for one page of ontology objects matching searchText, casts the result to the matching
 * ontology list type, and converts it into a fresh REST list through the converter with the same
 * index. The indexes match those used by CreateOntologyService. Only the SKOS-word and disease
 * queries pass a fourth filter argument; the rest pass null.
 */
package com.torlenia.semantic.rest.service;

import com.torlenia.semantic.assembler.IConverter;
import com.torlenia.semantic.assembler.ObjectAssembler;
import com.torlenia.semantic.rest.dto.BookList;
import com.torlenia.semantic.rest.dto.ChapterList;
import com.torlenia.semantic.rest.dto.DomainList;
import com.torlenia.semantic.rest.dto.HotAreaList;
import com.torlenia.semantic.rest.dto.ImageList;
import com.torlenia.semantic.rest.dto.MetaList;
import com.torlenia.semantic.rest.dto.SectionList;
import com.torlenia.semantic.rest.dto.VideoList;
import com.torlenia.semantic.rest.dto.VolumeList;
import com.torlenia.semantic.rest.dto.WordMarkList;
import com.torlenia.semantic.rest.dto.WordWithSKOSList;
import com.torlenia.semantic.rest.dto.medicine.DiseaseList;
import com.torlenia.semantic.store.IStore;
import com.torlenia.semantic.store.jena.StoreService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.glassfish.jersey.server.JSONP;

@Path("/ontologyListQuery")
public class OntologyListService {
	
	private static Logger logger = Logger.getLogger(OntologyListService.class
			.getName());

	/**
	 * Book query with index 1. Because page and size are primitive int query parameters, a request
	 * that omits them gets 0 for each, while an omitted searchText arrives as null; the store's
	 * handling of those values decides which page comes back.
	 */
	@GET
	@Path("/book")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public BookList getBooks(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// getObjectsPage returns a general type, so the cast below relies on store 1 producing an
		// ontology BookList; pairing this cast with another index would fail with
		// ClassCastException at run time.
		IStore store = StoreService.getInstance().getStore(1);
		com.torlenia.semantic.ontology.model.BookList bookList_ont = 
				(com.torlenia.semantic.ontology.model.BookList)store.getObjectsPage(searchText, page, size, null);
		// The converter index matches the store index, so this is the same converter that
		// createBook uses for book objects.
		IConverter converter = ObjectAssembler.getInstance().getConverter(1);
		com.torlenia.semantic.rest.dto.BookList bookList = new com.torlenia.semantic.rest.dto.BookList();
		// convertOL2DL fills the empty DTO list in place from the ontology list, the reverse of
		// convertDL2OL used when hot areas are created; the filled DTO is then returned for Jersey
		// to serialize.
		converter.convertOL2DL(bookList_ont, bookList);
		return bookList;
	}
	
	@GET
	@Path("/meta")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public MetaList getMetas(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Meta query: the same steps with index 2.
		IStore store = StoreService.getInstance().getStore(2);
		com.torlenia.semantic.ontology.model.MetaList metaList_ont = 
				(com.torlenia.semantic.ontology.model.MetaList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(2);
		com.torlenia.semantic.rest.dto.MetaList metaList = new com.torlenia.semantic.rest.dto.MetaList();
		converter.convertOL2DL(metaList_ont, metaList);
		return metaList;
	}
	
	@GET
	@Path("/volume")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public VolumeList getVolumes(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Volume query with index 3.
		IStore store = StoreService.getInstance().getStore(3);
		com.torlenia.semantic.ontology.model.VolumeList volumeList_ont = 
				(com.torlenia.semantic.ontology.model.VolumeList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(3);
		com.torlenia.semantic.rest.dto.VolumeList volumeList = new com.torlenia.semantic.rest.dto.VolumeList();
		converter.convertOL2DL(volumeList_ont, volumeList);
		return volumeList;
	}
	
	@GET
	@Path("/chapter")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public ChapterList getChapters(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Chapter query with index 4.
		IStore store = StoreService.getInstance().getStore(4);
		com.torlenia.semantic.ontology.model.ChapterList chapterList_ont = 
				(com.torlenia.semantic.ontology.model.ChapterList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(4);
		com.torlenia.semantic.rest.dto.ChapterList chapterList = new com.torlenia.semantic.rest.dto.ChapterList();
		converter.convertOL2DL(chapterList_ont, chapterList);
		return chapterList;
	}
	
	@GET
	@Path("/section")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public SectionList getSections(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Section query with index 5.
		IStore store = StoreService.getInstance().getStore(5);
		com.torlenia.semantic.ontology.model.SectionList sectionList_ont = 
				(com.torlenia.semantic.ontology.model.SectionList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(5);
		com.torlenia.semantic.rest.dto.SectionList sectionList = new com.torlenia.semantic.rest.dto.SectionList();
		converter.convertOL2DL(sectionList_ont, sectionList);
		return sectionList;
	}
	
	/**
	 * Images, hot areas and videos list only application/javascript in Produces, so these three
	 * answer in the JSONP form, wrapped in a function named callback when the query parameter is
	 * absent.
	 */
	@GET
	@Path("/image")
	@Produces({"application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public ImageList getImages(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Images use index 6.
		IStore store = StoreService.getInstance().getStore(6);
		com.torlenia.semantic.ontology.model.ImageList imageList_ont = 
				(com.torlenia.semantic.ontology.model.ImageList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(6);
		com.torlenia.semantic.rest.dto.ImageList imageList = new com.torlenia.semantic.rest.dto.ImageList();
		converter.convertOL2DL(imageList_ont, imageList);
		return imageList;
	}
	
	@GET
	@Path("/hotArea")
	@Produces({"application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public HotAreaList getHotAreas(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Hot areas are paged one by one like single objects, even though they are created as a
		// batch; index 7.
		IStore store = StoreService.getInstance().getStore(7);
		com.torlenia.semantic.ontology.model.HotAreaList hotAreaList_ont = 
				(com.torlenia.semantic.ontology.model.HotAreaList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(7);
		com.torlenia.semantic.rest.dto.HotAreaList hotAreaList = new com.torlenia.semantic.rest.dto.HotAreaList();
		converter.convertOL2DL(hotAreaList_ont, hotAreaList);
		return hotAreaList;
	}
	
	@GET
	@Path("/video")
	@Produces({"application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public VideoList getVideos(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Videos use index 8.
		IStore store = StoreService.getInstance().getStore(8);
		com.torlenia.semantic.ontology.model.VideoList videoList_ont = 
				(com.torlenia.semantic.ontology.model.VideoList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(8);
		com.torlenia.semantic.rest.dto.VideoList videoList = new com.torlenia.semantic.rest.dto.VideoList();
		converter.convertOL2DL(videoList_ont, videoList);
		return videoList;
	}
	
	@GET
	@Path("/wordMark")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public WordMarkList getWordMarks(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Word marks use index 9, which CreateOntologyService never passes because it stores word
		// marks through StoreUtil.
		IStore store = StoreService.getInstance().getStore(9);
		com.torlenia.semantic.ontology.model.WordMarkList wordList_ont = 
				(com.torlenia.semantic.ontology.model.WordMarkList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(9);
		com.torlenia.semantic.rest.dto.WordMarkList wordList = new com.torlenia.semantic.rest.dto.WordMarkList();
		converter.convertOL2DL(wordList_ont, wordList);
		return wordList;
	}
	
	@GET
	@Path("/wordWithSKOS")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public WordWithSKOSList getWordWithSKOSs(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size,@QueryParam("xPath") String xPath) {
		// SKOS words use index 10, and this is one of the two queries with a fourth argument: the
		// xPath query value goes to getObjectsPage in place of null, and a missing xPath arrives
		// as null.
		IStore store = StoreService.getInstance().getStore(10);
		com.torlenia.semantic.ontology.model.WordWithSKOSList wordList_ont = null;
		//知识图谱
		wordList_ont = (com.torlenia.semantic.ontology.model.WordWithSKOSList)
				store.getObjectsPage(searchText, page, size, xPath);
		
		wordList_ont.getTotle();
		IConverter converter = ObjectAssembler.getInstance().getConverter(10);
		com.torlenia.semantic.rest.dto.WordWithSKOSList wordList = new com.torlenia.semantic.rest.dto.WordWithSKOSList();
		converter.convertOL2DL(wordList_ont, wordList);
		return wordList;
	}
	
	@GET
	@Path("/domain")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public DomainList getDomains(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size) {
		// Domains use index 11 and pass no extra filter.
		IStore store = StoreService.getInstance().getStore(11);
		com.torlenia.semantic.ontology.model.DomainList domainList_ont = 
				(com.torlenia.semantic.ontology.model.DomainList)store.getObjectsPage(searchText, page, size, null);
		IConverter converter = ObjectAssembler.getInstance().getConverter(11);
		com.torlenia.semantic.rest.dto.DomainList domainList = new com.torlenia.semantic.rest.dto.DomainList();
		converter.convertOL2DL(domainList_ont, domainList);
		return domainList;
	}
	
	@GET
	@Path("/disease")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public DiseaseList getDiseases(@QueryParam("searchText") String searchText, 
								@QueryParam("page") int page,
								@QueryParam("size") int size, @QueryParam("domain") String domain) {
		// Disease is the only medicine kind listed here; it uses index 17, and the domain query
		// value is handed to getObjectsPage as the fourth argument where most other kinds pass
		// null.
		IStore store = StoreService.getInstance().getStore(17);
		com.torlenia.semantic.ontology.model.medicine.DiseaseList diseaseList_ont = 
				(com.torlenia.semantic.ontology.model.medicine.DiseaseList)store.getObjectsPage(searchText, page, size, domain);
		IConverter converter = ObjectAssembler.getInstance().getConverter(17);
		com.torlenia.semantic.rest.dto.medicine.DiseaseList diseaseList = new com.torlenia.semantic.rest.dto.medicine.DiseaseList();
		// The DTO list comes from the rest.dto.medicine package, matching the ontology list from
		// model.medicine.
		converter.convertOL2DL(diseaseList_ont, diseaseList);
		return diseaseList;
	}

}
