/*
 * Converts between REST transfer objects and ontology model objects through public static methods,
 * one group per kind of entity: books with their meta, volumes, chapters and sections; images with
 * hot areas; videos; word marks; SKOS words; domains; questions; and medical entities. The D2O
 * methods fill an ontology object from a DTO. When the DTO has no object id they mint one from a
 * prefix plus a random UUID from getSequence; otherwise they keep the id and set op type 1 on the
 * target. Nested conversion runs top-down: a book writes its id into each meta, volume and chapter
 * DTO as about, and volumes and chapters write their own id as parent into their children, so the
 * input DTOs are modified. The O2D methods copy fields back and rebuild child DTOs. The OL2DL
 * methods copy list state and totle before converting each element, and the DL2OL methods go the
 * other way for hot areas and videos.
 */
package com.torlenia.semantic.util;

import com.torlenia.semantic.ontology.model.BookList;
import com.torlenia.semantic.ontology.model.ChapterList;
import com.torlenia.semantic.ontology.model.DomainList;
import com.torlenia.semantic.ontology.model.ImageList;
import com.torlenia.semantic.ontology.model.MetaList;
import com.torlenia.semantic.ontology.model.QuestionList;
import com.torlenia.semantic.ontology.model.SectionList;
import com.torlenia.semantic.ontology.model.VolumeList;
import com.torlenia.semantic.ontology.model.WordMarkList;
import com.torlenia.semantic.ontology.model.WordWithSKOSDetail;
import com.torlenia.semantic.ontology.model.WordWithSKOSList;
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
import com.torlenia.semantic.rest.dto.VideoList;
import com.torlenia.semantic.rest.dto.Volume;
import com.torlenia.semantic.rest.dto.WordMark;
import com.torlenia.semantic.rest.dto.WordWithSKOS;
import com.torlenia.semantic.rest.dto.medicine.Disease;
import com.torlenia.semantic.rest.dto.medicine.Examine;
import com.torlenia.semantic.rest.dto.medicine.Medicine;
import com.torlenia.semantic.rest.dto.medicine.Operation;
import com.torlenia.semantic.rest.dto.medicine.Semiotic;
import com.torlenia.semantic.vocabulary.EntityTerms;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * A holder of static converters only. The caller creates both the source and the target object and
 * passes them in, and each method fills the target in place and returns nothing, so the caller's
 * target reference is the result.
 */
public class ConverterUtil {

	private static Logger logger = Logger.getLogger(ConverterUtil.class
			.getName());

	/* ========================================== */
	/* DTO <-> ONT Book */
	/* ========================================== */
	public static void convertBookD2O(Book dto, com.torlenia.semantic.ontology.model.Book ont) {
		// Fills an ontology book from a DTO and cascades into its meta, volumes and chapters. The
		// book id resolved here is the anchor that every nested D2O call uses to build its own id,
		// so it must be settled before any child is converted.
		String bookObjectId = dto.getObjectId();

		// With no id supplied, a fresh "urn:book-" plus UUID id is minted. A caller-supplied id is
		// kept and the target gets op type 1; the minted path leaves op type at whatever the
		// ontology object starts with.
		if(bookObjectId == null) {
			bookObjectId = "urn:book-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(bookObjectId);
		ont.setName(dto.getName());
		// The ontology side stores the kind as the number 1, while convertBookO2D writes the
		// string "Book" to the DTO instead.
		ont.setType(1);

		Meta meta = dto.getMeta();
		if(meta != null) {
			// This is written onto the incoming DTO so that convertMetaD2O can derive the meta id
			// from it. With book id "urn:book-A", a meta without its own id becomes
			// "urn:book-A.meta". Setting it after the call would leave the ontology meta without
			// an about.
			meta.setAbout(bookObjectId);

			com.torlenia.semantic.ontology.model.Meta meta_ont = new com.torlenia.semantic.ontology.model.Meta();
			convertMetaD2O(dto.getMeta(), meta_ont);
			ont.setMeta(meta_ont);
		}

		if(dto.getVolumes() != null) {
			for(Volume volume : dto.getVolumes()) {
				com.torlenia.semantic.ontology.model.Volume volume_ont = new com.torlenia.semantic.ontology.model.Volume();

				// Each volume DTO is stamped with the book id before conversion. convertVolumeD2O
				// reads it back as the prefix for its generated id and passes it on to the
				// chapters it contains.
				volume.setAbout(bookObjectId);
				convertVolumeD2O(volume, volume_ont);
				ont.addVolume(volume_ont);
			}
		}

		if(dto.getChapters() != null) {
			for(Chapter chapter : dto.getChapters()) {
				com.torlenia.semantic.ontology.model.Chapter chapter_ont = new com.torlenia.semantic.ontology.model.Chapter();

				// Chapters hung directly on the book get the book id as about but no parent here,
				// so the ontology chapter receives a parent only if the DTO already carried one.
				chapter.setAbout(bookObjectId);
				convertChapterD2O(chapter, chapter_ont);
				ont.addChapter(chapter_ont);
			}
		}
	}

	public static void convertBookO2D(com.torlenia.semantic.ontology.model.Book ont, Book dto) {
		// Rebuilds a book DTO with new nested meta, volume and chapter DTOs. The volume, chapter
		// and section converters check the meta for null, but here it is converted directly, so
		// the ontology book is expected to carry a meta.
		dto.setObjectId(ont.getObjectId());
		dto.setName(ont.getName());
		dto.setType("Book");

		Meta meta = new Meta();
		convertMetaO2D(ont.getMeta(), meta);

		dto.setMeta(meta);

		// Null and empty lists are both skipped, which leaves the DTO's volume and chapter lists
		// as the DTO was built with them.
		if(ont.getVolumes() != null && ont.getVolumes().size() > 0) {
			for(com.torlenia.semantic.ontology.model.Volume volume_ont : ont.getVolumes()) {
				Volume volume = new Volume();

				convertVolumeO2D(volume_ont, volume);
				dto.addVolume(volume);
			}
		}

		if(ont.getChapters() != null && ont.getChapters().size() > 0) {
			for(com.torlenia.semantic.ontology.model.Chapter chapter_ont : ont.getChapters()) {
				Chapter chapter = new Chapter();

				convertChapterO2D(chapter_ont, chapter);
				dto.addChapter(chapter);
			}
		}
	}

	public static void convertBookOL2DL(BookList onts, com.torlenia.semantic.rest.dto.BookList dtos) {
		// Status and total are copied first, then each book is converted in iteration order.
		// getBooks is read without a null check, so the ontology list must hold a collection,
		// which may be empty.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		for(com.torlenia.semantic.ontology.model.Book book_ont : onts.getBooks()) {
			Book book = new Book();
			convertBookO2D(book_ont, book);
			dtos.addBook(book);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Meta */
	/* ========================================== */
	public static void convertMetaD2O(Meta dto, com.torlenia.semantic.ontology.model.Meta ont) {
		// bookObjectId and metaAbout both come from the DTO's about, which convertBookD2O sets
		// beforehand. When no id is given, the meta id is derived as about plus ".meta" rather
		// than from a UUID, so repeated calls for the same book yield the same meta id.
		String bookObjectId = dto.getAbout();
		String metaObjectId = dto.getObjectId();
		String metaAbout = dto.getAbout();

		if(metaObjectId == null) {
			metaObjectId = bookObjectId + ".meta";
			metaAbout = bookObjectId;
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(metaObjectId);
		ont.setAbout(metaAbout);
		ont.setTitle(dto.getTitle());
		ont.setCover(dto.getCover());
		ont.setCreator(dto.getCreator());
		ont.setIdentifier(dto.getIdentifier());
		ont.setIsbn(dto.getIsbn());
		ont.setPublisher(dto.getPublisher());
		ont.setSource(dto.getSource());
		ont.setDate(dto.getDate());
	}

	public static void convertMetaO2D(com.torlenia.semantic.ontology.model.Meta ont, Meta dto) {
		// Only fields that are non-null on the ontology meta are copied, so a value already on the
		// DTO survives when the ontology side lacks it. The ontology meta itself must be non-null,
		// because its getters are called directly.
		if(ont.getObjectId() != null)
			dto.setObjectId(ont.getObjectId());

		if(ont.getAbout() != null)
			dto.setAbout(ont.getAbout());

		if(ont.getTitle() != null)
			dto.setTitle(ont.getTitle());

		if(ont.getCover() != null)
			dto.setCover(ont.getCover());

		if(ont.getCreator() != null)
			dto.setCreator(ont.getCreator());

		if(ont.getIdentifier() != null)
			dto.setIdentifier(ont.getIdentifier());

		if(ont.getIsbn() != null)
			dto.setIsbn(ont.getIsbn());

		if(ont.getPublisher() != null)
			dto.setPublisher(ont.getPublisher());

		if(ont.getSource() != null)
			dto.setSource(ont.getSource());

		if(ont.getDate() != null)
			dto.setDate(ont.getDate());
	}

	public static void convertMetaOL2DL(MetaList onts, com.torlenia.semantic.rest.dto.MetaList dtos) {
		// Status and total are copied even when the list is null or empty, so an empty result
		// still reports its state and count.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getMetas() == null || onts.getMetas().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Meta meta_ont : onts.getMetas()) {
			Meta meta = new Meta();
			convertMetaO2D(meta_ont, meta);
			dtos.addMeta(meta);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Volume */
	/* ========================================== */
	public static void convertVolumeD2O(Volume dto, com.torlenia.semantic.ontology.model.Volume ont) {
		// Expects about to hold the owning book id. A missing id becomes book id + ".volume-" +
		// UUID; for example, book "urn:book-A" gives "urn:book-A.volume-" followed by a UUID.
		String bookObjectId = dto.getAbout();
		String volumeObjectId = dto.getObjectId();
		String volumeAbout = dto.getAbout();

		if(volumeObjectId == null) {
			volumeObjectId = bookObjectId + ".volume-" + getSequence();
			volumeAbout = bookObjectId;
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(volumeObjectId);
		ont.setAbout(volumeAbout);
		ont.setUri(dto.getUri());
		ont.setName(dto.getName());
		ont.setLevel(dto.getLevel());
		ont.setPlayOrder(dto.getPlayOrder());

		if(dto.getChilds() == null || dto.getChilds().size() <= 0)
			return;

		for(Chapter chapter : dto.getChilds()) {
			com.torlenia.semantic.ontology.model.Chapter chapter_ont = new com.torlenia.semantic.ontology.model.Chapter();

			// Chapters inside a volume receive the book id as about and the resolved volume id as
			// parent. convertChapterD2O therefore prefixes their ids with the book id and links
			// them under this volume, which is why the volume id must be resolved before this
			// loop.
			chapter.setAbout(bookObjectId);
			chapter.setParent(volumeObjectId);
			convertChapterD2O(chapter, chapter_ont);
			ont.addChapter(chapter_ont);
		}
	}

	public static void convertVolumeO2D(com.torlenia.semantic.ontology.model.Volume ont, Volume dto) {
		// Scalar fields are copied unconditionally, nulls included. A meta DTO is added only when
		// the ontology volume has one, and the chapters are rebuilt through convertChapterO2D as
		// the DTO's children.
		dto.setObjectId(ont.getObjectId());
		dto.setAbout(ont.getAbout());
		dto.setUri(ont.getUri());
		dto.setName(ont.getName());
		dto.setLevel(ont.getLevel());
		dto.setPlayOrder(ont.getPlayOrder());

		if(ont.getMeta() != null) {
			Meta meta = new Meta();
			convertMetaO2D(ont.getMeta(), meta);

			dto.setMeta(meta);
		}

		if(ont.getChapters() == null || ont.getChapters().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Chapter chapter_ont : ont.getChapters()) {
			Chapter chapter = new Chapter();
			convertChapterO2D(chapter_ont, chapter);
			dto.addChild(chapter);
		}

		return;
	}

	public static void convertVolumeOL2DL(VolumeList onts, com.torlenia.semantic.rest.dto.VolumeList dtos) {
		// Same pattern as the other list converters: status and total first, then an early return
		// when there is nothing to convert.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getVolumes() == null || onts.getVolumes().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Volume volume_ont : onts.getVolumes()) {
			Volume volume = new Volume();
			convertVolumeO2D(volume_ont, volume);
			dtos.addVolume(volume);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Chapter */
	/* ========================================== */
	public static void convertChapterD2O(Chapter dto, com.torlenia.semantic.ontology.model.Chapter ont) {
		// The DTO's about supplies the book id for the generated id and for the child sections;
		// its parent, when set, names the enclosing volume. A missing id becomes book id +
		// ".chapter-" + UUID, so chapter ids are prefixed by the book, not the volume.
		String bookObjectId = dto.getAbout();
		String volumeObjectId = dto.getParent();
		String chapterObjectId = dto.getObjectId();
		String chapterAbout = dto.getAbout();

		if(chapterObjectId == null) {
			chapterObjectId = bookObjectId + ".chapter-" + getSequence();
			chapterAbout = bookObjectId;
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(chapterObjectId);
		ont.setAbout(chapterAbout);

		// Parent is written only when present, so a chapter placed directly under a book gets no
		// volume link.
		if(volumeObjectId != null)
			ont.setParent(volumeObjectId);

		ont.setUri(dto.getUri());
		ont.setName(dto.getName());
		ont.setLevel(dto.getLevel());
		ont.setPlayOrder(dto.getPlayOrder());

		if(dto.getChilds() == null || dto.getChilds().size() <= 0)
			return;

		for(Section section : dto.getChilds()) {
			com.torlenia.semantic.ontology.model.Section section_ont = new com.torlenia.semantic.ontology.model.Section();

			// Sections inherit the book id as about and this chapter's resolved id as parent. This
			// is the same two-level stamping used between a volume and its chapters.
			section.setAbout(bookObjectId);
			section.setParent(chapterObjectId);
			convertSectionD2O(section, section_ont);
			ont.addSection(section_ont);
		}
	}

	public static void convertChapterO2D(com.torlenia.semantic.ontology.model.Chapter ont, Chapter dto) {
		// Mirrors convertChapterD2O without generating ids. Parent is copied only when non-null,
		// and the sections come back as the DTO's children through convertSectionO2D.
		String volumeObjectId = ont.getParent();
		String chapterObjectId = ont.getObjectId();
		String chapterAbout = ont.getAbout();

		dto.setObjectId(chapterObjectId);
		dto.setAbout(chapterAbout);

		if(volumeObjectId != null)
			dto.setParent(volumeObjectId);

		dto.setUri(ont.getUri());
		dto.setName(ont.getName());
		dto.setLevel(ont.getLevel());
		dto.setPlayOrder(ont.getPlayOrder());

		if(ont.getMeta() != null) {
			Meta meta = new Meta();
			convertMetaO2D(ont.getMeta(), meta);

			dto.setMeta(meta);
		}

		if(ont.getSections() == null || ont.getSections().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Section section_ont : ont.getSections()) {
			Section section = new Section();
			convertSectionO2D(section_ont, section);
			dto.addChild(section);
		}

		return;
	}

	public static void convertChapterOL2DL(ChapterList onts, com.torlenia.semantic.rest.dto.ChapterList dtos) {
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getChapters() == null || onts.getChapters().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Chapter chapter_ont : onts.getChapters()) {
			Chapter chapter = new Chapter();
			convertChapterO2D(chapter_ont, chapter);
			dtos.addChapter(chapter);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Section */
	/* ========================================== */
	public static void convertSectionD2O(Section dto, com.torlenia.semantic.ontology.model.Section ont) {
		// Sections are leaves. The id falls back to book id + ".section-" + UUID, the chapter link
		// is taken from parent when present, and no children are converted.
		String bookObjectId = dto.getAbout();
		String chapterObjectId = dto.getParent();
		String sectionObjectId = dto.getObjectId();
		String sectionAbout = dto.getAbout();

		if(sectionObjectId == null) {
			sectionObjectId = bookObjectId + ".section-" + getSequence();
			sectionAbout = bookObjectId;
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(sectionObjectId);
		ont.setAbout(sectionAbout);

		if(chapterObjectId != null)
			ont.setParent(chapterObjectId);

		ont.setXpath(dto.getXpath());
		ont.setName(dto.getName());
		ont.setLevel(dto.getLevel());
		ont.setPlayOrder(dto.getPlayOrder());
	}

	public static void convertSectionO2D(com.torlenia.semantic.ontology.model.Section ont, Section dto) {
		// Copies xpath where volumes and chapters copy a uri, and attaches a meta DTO only when
		// the ontology section has one.
		String chapterObjectId = ont.getParent();
		String sectionObjectId = ont.getObjectId();
		String sectionAbout = ont.getAbout();

		dto.setObjectId(sectionObjectId);
		dto.setAbout(sectionAbout);

		if(chapterObjectId != null)
			dto.setParent(chapterObjectId);

		dto.setXpath(ont.getXpath());
		dto.setName(ont.getName());
		dto.setLevel(ont.getLevel());
		dto.setPlayOrder(ont.getPlayOrder());

		if(ont.getMeta() != null) {
			Meta meta = new Meta();
			convertMetaO2D(ont.getMeta(), meta);

			dto.setMeta(meta);
		}

		return;
	}

	public static void convertSectionOL2DL(SectionList onts, com.torlenia.semantic.rest.dto.SectionList dtos) {
		// The section list follows the same status-then-elements order, with null and empty lists
		// handled alike.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getSections() == null || onts.getSections().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Section section_ont : onts.getSections()) {
			Section section = new Section();
			convertSectionO2D(section_ont, section);
			dtos.addSection(section);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Image */
	/* ========================================== */
	public static void convertImageD2O(Image dto, com.torlenia.semantic.ontology.model.Image ont) {
		// An image may stand alone or belong to a book. Without an id it becomes book id + ".img-"
		// + UUID when about is set, otherwise "urn:img-" + UUID.
		String imageObjectId = dto.getObjectId();
		String bookObjectId = dto.getAbout();

		if(imageObjectId == null) {
			if(bookObjectId != null)
				imageObjectId = bookObjectId + ".img-" + getSequence();
			else
				imageObjectId = "urn:img-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(imageObjectId);

		// 若输入包含主题部分的三元组则设置三元组的主题
		if(bookObjectId != null) {
			ont.setAbout(bookObjectId);
			// Xpath is copied only together with about, so an image with no book does not pass on
			// any xpath the DTO carried.
			ont.setXpath(dto.getXpath());
		}

		ont.setUri(dto.getUri());
		ont.setName(dto.getName());

		if(dto.getChilds() == null || dto.getChilds().size() <= 0)
			return;

		for(HotArea hotArea : dto.getChilds()) {
			com.torlenia.semantic.ontology.model.HotArea hotArea_ont = new com.torlenia.semantic.ontology.model.HotArea();

			// 若输入包含主图主题则传递到热点层
			if(bookObjectId != null)
				hotArea.setAbout(bookObjectId);

			// Every hot area is linked to this image's resolved id, which is why the id must be
			// settled before the loop.
			hotArea.setParent(imageObjectId);
			convertHotAreaD2O(hotArea, hotArea_ont);
			ont.addHotArea(hotArea_ont);
		}
	}

	public static void convertImageO2D(com.torlenia.semantic.ontology.model.Image ont, Image dto) {
		// Reverse of convertImageD2O: about and xpath are copied only when the ontology image has
		// an about, and the hot areas are rebuilt as the DTO's children.
		String imageObjectId = ont.getObjectId();
		String bookObjectId = ont.getAbout();

		dto.setObjectId(imageObjectId);

		if(bookObjectId != null) {
			dto.setAbout(bookObjectId);
			dto.setXpath(ont.getXpath());
		}

		dto.setUri(ont.getUri());
		dto.setName(ont.getName());

		if(ont.getHotAreas() == null || ont.getHotAreas().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.HotArea hotArea_ont : ont.getHotAreas()) {
			HotArea hotArea = new HotArea();
			convertHotAreaO2D(hotArea_ont, hotArea);
			dto.addChild(hotArea);
		}

		return;
	}

	public static void convertImageOL2DL(ImageList onts, com.torlenia.semantic.rest.dto.ImageList dtos) {
		// Status and total are copied before the image elements, so an empty image list still
		// carries its counters.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getImages() == null || onts.getImages().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Image image_ont : onts.getImages()) {
			Image image = new Image();
			convertImageO2D(image_ont, image);
			dtos.addImage(image);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT HotArea */
	/* ========================================== */
	public static void convertHotAreaD2O(HotArea dto, com.torlenia.semantic.ontology.model.HotArea ont) {
		// A generated hot area id is prefixed by the book when about is set, otherwise by the
		// parent image. For example, with no book and image "urn:img-B" it becomes
		// "urn:img-B.hotArea-" plus a UUID. Whenever about is set, hotAreaAbout ends up equal to
		// it in either branch.
		String bookObjectId = dto.getAbout();
		String imageObjectId = dto.getParent();
		String hotAreaObjectId = dto.getObjectId();
		String hotAreaAbout = dto.getAbout();

		if(hotAreaObjectId == null) {
			if(bookObjectId != null) {
				hotAreaObjectId = bookObjectId + ".hotArea-" + getSequence();
				hotAreaAbout = bookObjectId;
			} else {
				hotAreaObjectId = imageObjectId + ".hotArea-" + getSequence();
			}
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(hotAreaObjectId);

		// 若输入包含主图主题则设置本层主题
		if(bookObjectId != null)
			ont.setAbout(hotAreaAbout);

		if(imageObjectId != null)
			ont.setParent(imageObjectId);

		ont.setId(dto.getId());
		ont.setName(dto.getName());
		ont.setPosX(dto.getPosX());
		ont.setPosY(dto.getPosY());
		ont.setWidth(dto.getWidth());
		ont.setHeight(dto.getHeight());
		ont.setComment(dto.getComment());

		// getMetas is iterated without a null check, so the DTO must supply a collection. Each
		// string is appended in order through addMetas.
		for(String meta : dto.getMetas())
			ont.addMetas(meta);
	}

	public static void convertHotAreaO2D(com.torlenia.semantic.ontology.model.HotArea ont, HotArea dto) {
		// The parent image id and parent uri are copied together, and only when a parent exists.
		// The metas are iterated without a null check, so the ontology hot area must supply a
		// collection.
		String bookObjectId = ont.getAbout();
		String imageObjectId = ont.getParent();
		String hotAreaObjectId = ont.getObjectId();
		String hotAreaAbout = ont.getAbout();

		dto.setObjectId(hotAreaObjectId);

		if(bookObjectId != null)
			dto.setAbout(hotAreaAbout);

		if(imageObjectId != null) {
			dto.setParent(imageObjectId);
			dto.setParentUri(ont.getParentUri());
		}

		dto.setId(ont.getId());
		dto.setName(ont.getName());
		dto.setPosX(ont.getPosX());
		dto.setPosY(ont.getPosY());
		dto.setWidth(ont.getWidth());
		dto.setHeight(ont.getHeight());
		dto.setComment(ont.getComment());

		for(String meta : ont.getMetas())
			dto.addMetas(meta);
	}

	public static void convertHotAreaDL2OL(HotAreaList dtos, com.torlenia.semantic.ontology.model.HotAreaList onts) {
		// Converts each DTO hot area in order without touching list state. Each element keeps
		// whatever about and parent its DTO already carried, so ids are prefixed accordingly.
		for(HotArea hotArea : dtos.getHotAreas()) {
			com.torlenia.semantic.ontology.model.HotArea hotArea_ont = new com.torlenia.semantic.ontology.model.HotArea();
			convertHotAreaD2O(hotArea, hotArea_ont);
			onts.addHotArea(hotArea_ont);
		}
	}

	public static void convertHotAreaOL2DL(com.torlenia.semantic.ontology.model.HotAreaList onts, HotAreaList dtos) {
		// Status and total come first, then each ontology hot area becomes a DTO in iteration
		// order.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getHotAreas() == null || onts.getHotAreas().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.HotArea hotArea_ont : onts.getHotAreas()) {
			HotArea hotArea = new HotArea();
			convertHotAreaO2D(hotArea_ont, hotArea);
			dtos.addHotArea(hotArea);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Video */
	/* ========================================== */
	public static void convertVideoD2O(Video dto, com.torlenia.semantic.ontology.model.Video ont) {
		// Videos are standalone: a missing id becomes "urn:video-" + UUID, with no book or parent
		// prefix.
		String videoObjectId = dto.getObjectId();

		if(videoObjectId == null) {
			videoObjectId = "urn:video-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(videoObjectId);
		ont.setTitle(dto.getTitle());
		ont.setUri(dto.getUri());
		ont.setPlayingAllTime(dto.getPlayingAllTime());
		ont.setPlayingStartTime(dto.getPlayingStartTime());
		ont.setBitrateSize(dto.getBitrateSize());
		ont.setCodeFormat(dto.getCodeFormat());
		ont.setVideoFormat(dto.getVideoFormat());
		ont.setResolution(dto.getResolution());
		ont.setAudioCoding(dto.getAudioCoding());
		ont.setAudioFrequency(dto.getAudioFrequency());

		// Unlike the hot area converters, these video converters accept a null metas collection
		// and simply end the conversion there.
		if(dto.getMetas() == null)
			return;

		for(String meta : dto.getMetas())
			ont.addMetas(meta);
	}

	public static void convertVideoO2D(com.torlenia.semantic.ontology.model.Video ont, Video dto) {
		String videoObjectId = ont.getObjectId();

		dto.setObjectId(videoObjectId);
		dto.setTitle(ont.getTitle());
		dto.setUri(ont.getUri());
		dto.setPlayingAllTime(ont.getPlayingAllTime());
		dto.setPlayingStartTime(ont.getPlayingStartTime());
		dto.setBitrateSize(ont.getBitrateSize());
		dto.setCodeFormat(ont.getCodeFormat());
		dto.setVideoFormat(ont.getVideoFormat());
		dto.setResolution(ont.getResolution());
		dto.setAudioCoding(ont.getAudioCoding());
		dto.setAudioFrequency(ont.getAudioFrequency());

		if(ont.getMetas() == null)
			return;

		for(String meta : ont.getMetas())
			dto.addMetas(meta);
	}

	public static void convertVideoDL2OL(VideoList dtos, com.torlenia.semantic.ontology.model.VideoList onts) {
		// Each DTO video is converted and added in order. No list state is read, and getVideos
		// must return a collection.
		for(Video video : dtos.getVideos()) {
			com.torlenia.semantic.ontology.model.Video video_ont = new com.torlenia.semantic.ontology.model.Video();
			convertVideoD2O(video, video_ont);
			onts.addVideo(video_ont);
		}
	}

	public static void convertVideoOL2DL(com.torlenia.semantic.ontology.model.VideoList onts, VideoList dtos) {
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		if(onts.getVideos() == null || onts.getVideos().size() <= 0)
			return;

		for(com.torlenia.semantic.ontology.model.Video video_ont : onts.getVideos()) {
			Video video = new Video();
			convertVideoO2D(video_ont, video);
			dtos.addVideo(video);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT WordMark */
	/* ========================================== */
	public static void convertWordMarkD2O(WordMark dto, com.torlenia.semantic.ontology.model.WordMark ont) {
		// Word marks are standalone. A missing id becomes "urn:wordMark-" + UUID, and every other
		// field is copied as is, nulls included.
		String wordObjectId = dto.getObjectId();

		if(wordObjectId == null) {
			wordObjectId = "urn:wordMark-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(wordObjectId);
		ont.setName(dto.getName());
		ont.setSelectedText(dto.getSelectedText());
		ont.setEntityLabel(dto.getEntityLabel());
		ont.setEntityReference(dto.getEntityReference());
		ont.setExtractedFrom(dto.getExtractedFrom());
		ont.setXpath(dto.getXpath());
		ont.setSentence(dto.getSentence());
		ont.setStart(dto.getStart());
		ont.setEnd(dto.getEnd());
	}

	public static void convertWordMarkO2D(com.torlenia.semantic.ontology.model.WordMark ont, WordMark dto) {
		String wordObjectId = ont.getObjectId();

		dto.setObjectId(wordObjectId);
		dto.setName(ont.getName());
		dto.setSelectedText(ont.getSelectedText());
		dto.setEntityLabel(ont.getEntityLabel());
		dto.setEntityReference(ont.getEntityReference());
		dto.setExtractedFrom(ont.getExtractedFrom());
		dto.setXpath(ont.getXpath());
		dto.setSentence(ont.getSentence());
		dto.setStart(ont.getStart());
		dto.setEnd(ont.getEnd());
	}

	public static void convertWordMarkOL2DL(WordMarkList onts, com.torlenia.semantic.rest.dto.WordMarkList dtos) {
		// getWords is iterated without a null or empty check, so the ontology list must hold a
		// collection.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		for(com.torlenia.semantic.ontology.model.WordMark word_ont : onts.getWords()) {
			WordMark word = new WordMark();
			convertWordMarkO2D(word_ont, word);
			dtos.addWord(word);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT WordWithSKOS */
	/* ========================================== */
	public static void convertWordWithSKOSD2O(WordWithSKOS dto, com.torlenia.semantic.ontology.model.WordWithSKOS ont) {
		// Generated word ids go under the namespace from EntityTerms.getNameSpace(), followed by
		// "word-" and a UUID, unlike the "urn:" prefixes used for books, media and word marks.
		String wordObjectId = dto.getObjectId();

		if(wordObjectId == null) {
			wordObjectId = EntityTerms.getNameSpace() + "word-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(wordObjectId);
		// The collection fields go through single setter calls, while keywords are appended one at
		// a time by addKeyword below, and a null keyword collection ends the method early.
		ont.setBroaders(dto.getBroaders());
		ont.setPrefLabels(dto.getPrefLabels());
		ont.setAltLabels(dto.getAltLabels());
		ont.setNarrowers(dto.getNarrowers());
		ont.setRelateds(dto.getRelateds());
		ont.setDomains(dto.getDomains());
		ont.setComment(dto.getComment());
		ont.setXpaths(dto.getXpaths());

		if(dto.getKeywords() == null)
			return;

		for(String keyword : dto.getKeywords())
			ont.addKeyword(keyword);
	}

	public static void convertWordWithSKOSO2D(com.torlenia.semantic.ontology.model.WordWithSKOS ont, WordWithSKOS dto) {
		// A null ontology word returns at once and leaves the DTO as it was, so
		// convertWordWithSKOSDetailO2D still adds an empty DTO for a null broader, narrower or
		// related entry. Xpaths are carried only in the DTO-to-ontology direction.
		if(ont == null) {
			return;
		}

		String wordObjectId = ont.getObjectId();

		dto.setObjectId(wordObjectId);
		dto.setBroaders(ont.getBroaders());
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setAltLabels(ont.getAltLabels());
		dto.setNarrowers(ont.getNarrowers());
		dto.setRelateds(ont.getRelateds());
		dto.setDomains(ont.getDomains());
		dto.setComment(ont.getComment());

		if(ont.getKeywords() == null)
			return;

		for(String keyword : ont.getKeywords())
			dto.addKeyword(keyword);
	}

	public static void convertWordWithSKOSDetailO2D(WordWithSKOSDetail ont, com.torlenia.semantic.rest.dto.WordWithSKOSDetail dto) {
		// Builds the detailed view. Unlike convertWordWithSKOSO2D, broaders and narrowers arrive
		// as full ontology words and are each converted into nested DTOs in list order.
		String wordObjectId = ont.getObjectId();

		dto.setObjectId(wordObjectId);
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setAltLabels(ont.getAltLabels());

		List<com.torlenia.semantic.ontology.model.WordWithSKOS> broaders = ont.getBroaders();
		if(broaders != null) {
			for(com.torlenia.semantic.ontology.model.WordWithSKOS broader_ont : broaders) {
				WordWithSKOS broader_dto = new WordWithSKOS();
				convertWordWithSKOSO2D(broader_ont, broader_dto);
				dto.addBroader(broader_dto);
			}
		}

		List<com.torlenia.semantic.ontology.model.WordWithSKOS> narrowers = ont.getNarrowers();
		if(narrowers != null) {
			for(com.torlenia.semantic.ontology.model.WordWithSKOS narrower_ont : narrowers) {
				WordWithSKOS narrower_dto = new WordWithSKOS();
				convertWordWithSKOSO2D(narrower_ont, narrower_dto);
				dto.addNarrower(narrower_dto);
			}
		}

		// Each related word is a map key paired with a string kind. The key is converted and the
		// kind is passed through unchanged to addRelated. Iteration order follows the map
		// implementation.
		Map<com.torlenia.semantic.ontology.model.WordWithSKOS, String> relateds = ont.getRelateds();
		if(relateds != null) {
			for(Map.Entry<com.torlenia.semantic.ontology.model.WordWithSKOS, String> relatedEntry : relateds.entrySet()) {
				com.torlenia.semantic.ontology.model.WordWithSKOS related_ont = relatedEntry.getKey();
				String kind = relatedEntry.getValue();

				WordWithSKOS related_dto = new WordWithSKOS();

				convertWordWithSKOSO2D(related_ont, related_dto);
				dto.addRelated(related_dto, kind);
			}
		}

		dto.setDomains(ont.getDomains());
		dto.setComment(ont.getComment());

		if(ont.getKeywords() == null)
			return;

		for(String keyword : ont.getKeywords())
			dto.addKeyword(keyword);
	}

	public static void convertWordWithSKOSOL2DL(WordWithSKOSList onts, com.torlenia.semantic.rest.dto.WordWithSKOSList dtos) {
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		// Returning on a total of 0 skips getWords entirely, so a zero-total list may hold a null
		// word collection; a non-zero total requires a non-null one.
		if(onts.getTotle() == 0) {
			return;
		}

		for(com.torlenia.semantic.ontology.model.WordWithSKOS word_ont : onts.getWords()) {
			WordWithSKOS word = new WordWithSKOS();
			convertWordWithSKOSO2D(word_ont, word);
			dtos.addWord(word);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Domain */
	/* ========================================== */
	public static void convertDomainD2O(Domain dto, com.torlenia.semantic.ontology.model.Domain ont) {
		String wordObjectId = dto.getObjectId();

		if(wordObjectId == null) {
			// modelId picks the prefix: 0 places the domain in the EntityTerms namespace as
			// "domain-" + UUID, and any other value uses "urn:domain-" + UUID.
			if(dto.getModelId() == 0) {
				wordObjectId = EntityTerms.getNameSpace() + "domain-" + getSequence();
			} else {
				wordObjectId = "urn:domain-" + getSequence();
			}
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(wordObjectId);
		ont.setLabel(dto.getLabel());
		ont.setBroaders(dto.getBroaders());
		ont.setNarrowers(dto.getNarrowers());
		ont.setRelateds(dto.getRelateds());
	}

	public static void convertDomainO2D(com.torlenia.semantic.ontology.model.Domain ont, Domain dto) {
		String wordObjectId = ont.getObjectId();

		dto.setObjectId(wordObjectId);
		dto.setLabel(ont.getLabel());
		dto.setBroaders(ont.getBroaders());
		dto.setNarrowers(ont.getNarrowers());
		dto.setRelateds(ont.getRelateds());
	}

	public static void convertDomainOL2DL(DomainList onts, com.torlenia.semantic.rest.dto.DomainList dtos) {
		// getDomains is iterated without a null check, after status and total are copied.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		for(com.torlenia.semantic.ontology.model.Domain domain_ont : onts.getDomains()) {
			Domain domain = new Domain();
			convertDomainO2D(domain_ont, domain);
			dtos.addDomain(domain);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Question */
	/* ========================================== */
	public static void convertQuestionD2O(Question dto, com.torlenia.semantic.ontology.model.Question ont) {
		String questionObjectId = dto.getObjectId();

		if(questionObjectId == null) {
			// qsType picks the generated prefix: 0 "question", 1 "questionContext", 2
			// "questionHeader" and 3 "questionAnswer". For any other value with no id,
			// questionObjectId stays null and is stored as null, and op type is not set.
			if(dto.getQsType() == 0) {
				questionObjectId = "urn:question-" + getSequence();
			} else if(dto.getQsType() == 1) {
				questionObjectId = "urn:questionContext-" + getSequence();
			} else if(dto.getQsType() == 2) {
				questionObjectId = "urn:questionHeader-" + getSequence();
			} else if(dto.getQsType() == 3) {
				questionObjectId = "urn:questionAnswer-" + getSequence();
			}
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(questionObjectId);
		ont.setQsType(dto.getQsType());
		ont.setText(dto.getText());
		ont.setName(dto.getName());
		ont.setIsPartOf(dto.getIsPartOf());
		ont.setContexts(dto.getContexts());
		ont.setAnswers(dto.getAnswers());
		ont.setRelateds(dto.getRelateds());
		ont.setDomains(dto.getDomains());
		ont.setContains(dto.getContains());
	}

	public static void convertQuestionO2D(com.torlenia.semantic.ontology.model.Question ont, Question dto) {
		String questionObjectId = ont.getObjectId();

		dto.setObjectId(questionObjectId);
		dto.setQsType(ont.getQsType());
		dto.setText(ont.getText());
		dto.setName(ont.getName());
		dto.setIsPartOf(ont.getIsPartOf());
		dto.setContexts(ont.getContexts());
		dto.setAnswers(ont.getAnswers());
		dto.setRelateds(ont.getRelateds());
		dto.setDomains(ont.getDomains());
		dto.setContains(ont.getContains());
	}

	public static void convertQuestionOL2DL(QuestionList onts, com.torlenia.semantic.rest.dto.QuestionList dtos) {
		// Questions are converted one by one after the counters, and getQuestions must return a
		// collection.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());

		for(com.torlenia.semantic.ontology.model.Question question_ont : onts.getQuestions()) {
			Question question = new Question();
			convertQuestionO2D(question_ont, question);
			dtos.addQuestion(question);
		}
	}

	/* ========================================== */
	/* DTO <-> ONT Medicine */
	/* ========================================== */
	public static void convertMedicineD2O(Medicine dto, com.torlenia.semantic.ontology.model.medicine.Medicine ont) {
		String medicineObjectId = dto.getObjectId();

		// The medical converters share one rule: a missing id becomes the EntityTerms namespace
		// plus a type word and a UUID, here "medicine-", and a supplied id sets op type 1.
		if(medicineObjectId == null) {
			medicineObjectId = EntityTerms.getNameSpace() + "medicine-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(medicineObjectId);
		ont.setPrefLabels(dto.getPrefLabels());
		ont.setIndication(dto.getIndication());
		ont.setPrinciple(dto.getPrinciple());
		ont.setSideEffect(dto.getSideEffect());
		ont.setRestriction(dto.getRestriction());
		ont.setDomains(dto.getDomains());
		ont.setRelateds(dto.getRelateds());
	}

	public static void convertMedicineO2D(com.torlenia.semantic.ontology.model.medicine.Medicine ont, Medicine dto) {
		String wordObjectId = ont.getObjectId();

		dto.setObjectId(wordObjectId);
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setIndication(ont.getIndication());
		dto.setPrinciple(ont.getPrinciple());
		dto.setSideEffect(ont.getSideEffect());
		dto.setRestriction(ont.getRestriction());
		dto.setDomains(ont.getDomains());
		dto.setRelateds(ont.getRelateds());
	}

	/* ========================================== */
	/* DTO <-> ONT Examine */
	/* ========================================== */
	public static void convertExamineD2O(Examine dto, com.torlenia.semantic.ontology.model.medicine.Examine ont) {
		String examineObjectId = dto.getObjectId();

		// Same id rule with "examine-". Examines carry a step and an indication but no principle
		// or side effect.
		if(examineObjectId == null) {
			examineObjectId = EntityTerms.getNameSpace() + "examine-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(examineObjectId);
		ont.setPrefLabels(dto.getPrefLabels());
		ont.setIndication(dto.getIndication());
		ont.setStep(dto.getStep());
		ont.setDomains(dto.getDomains());
		ont.setRelateds(dto.getRelateds());
	}

	public static void convertExamineO2D(com.torlenia.semantic.ontology.model.medicine.Examine ont, Examine dto) {
		String wordObjectId = ont.getObjectId();

		dto.setObjectId(wordObjectId);
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setIndication(ont.getIndication());
		dto.setStep(ont.getStep());
		dto.setDomains(ont.getDomains());
		dto.setRelateds(ont.getRelateds());
	}

	/* ========================================== */
	/* DTO <-> ONT Operation */
	/* ========================================== */
	public static void convertOperationD2O(Operation dto, com.torlenia.semantic.ontology.model.medicine.Operation ont) {
		String operationObjectId = dto.getObjectId();

		// Same id rule with "operation-". Compared with an examine, an operation adds a notice
		// field.
		if(operationObjectId == null) {
			operationObjectId = EntityTerms.getNameSpace() + "operation-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(operationObjectId);
		ont.setPrefLabels(dto.getPrefLabels());
		ont.setIndication(dto.getIndication());
		ont.setStep(dto.getStep());
		ont.setNotice(dto.getNotice());
		ont.setDomains(dto.getDomains());
		ont.setRelateds(dto.getRelateds());
	}

	public static void convertOperationO2D(com.torlenia.semantic.ontology.model.medicine.Operation ont, Operation dto) {
		String operationObjectId = ont.getObjectId();

		dto.setObjectId(operationObjectId);
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setIndication(ont.getIndication());
		dto.setStep(ont.getStep());
		dto.setNotice(ont.getNotice());
		dto.setDomains(ont.getDomains());
		dto.setRelateds(ont.getRelateds());
	}

	/* ========================================== */
	/* DTO <-> ONT Semiotic */
	/* ========================================== */
	public static void convertSemioticD2O(Semiotic dto, com.torlenia.semantic.ontology.model.medicine.Semiotic ont) {
		String semioticObjectId = dto.getObjectId();

		// Same id rule with "semiotic-". Semiotics also carry alternative labels and a list of
		// medicines.
		if(semioticObjectId == null) {
			semioticObjectId = EntityTerms.getNameSpace() + "semiotic-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(semioticObjectId);
		ont.setPrefLabels(dto.getPrefLabels());
		ont.setAltLabels(dto.getAltLabels());
		ont.setCause(dto.getCause());
		ont.setTreatment(dto.getTreatment());
		ont.setMedicines(dto.getMedicines());
		ont.setDomains(dto.getDomains());
		ont.setRelateds(dto.getRelateds());
	}

	public static void convertSemioticO2D(com.torlenia.semantic.ontology.model.medicine.Semiotic ont, Semiotic dto) {
		String semioticObjectId = ont.getObjectId();

		dto.setObjectId(semioticObjectId);
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setAltLabels(ont.getAltLabels());
		dto.setCause(ont.getCause());
		dto.setTreatment(ont.getTreatment());
		dto.setMedicines(ont.getMedicines());
		dto.setDomains(ont.getDomains());
		dto.setRelateds(ont.getRelateds());
	}

	/* ========================================== */
	/* DTO <-> ONT Disease */
	/* ========================================== */
	public static void convertDiseaseD2O(Disease dto, com.torlenia.semantic.ontology.model.medicine.Disease ont) {
		String diseaseObjectId = dto.getObjectId();

		// Besides the shared medical id rule, diseases carry keywords, which are appended one by
		// one and skipped when the DTO has none.
		if(diseaseObjectId == null) {
			diseaseObjectId = EntityTerms.getNameSpace() + "disease-" + getSequence();
		} else {
			ont.setOpType(1);
		}

		ont.setObjectId(diseaseObjectId);
		ont.setPrefLabels(dto.getPrefLabels());
		ont.setClinicalFeature(dto.getClinicalFeature());
		ont.setText(dto.getText());
		ont.setExamines(dto.getExamines());
		ont.setOperations(dto.getOperations());
		ont.setSemiotics(dto.getSemiotics());
		ont.setMedicines(dto.getMedicines());
		ont.setTreatment(dto.getTreatment());
		ont.setDomains(dto.getDomains());
		ont.setRelateds(dto.getRelateds());

		if(dto.getKeywords() == null)
			return;

		for(String keyword : dto.getKeywords())
			ont.addKeyword(keyword);
	}

	public static void convertDiseaseO2D(com.torlenia.semantic.ontology.model.medicine.Disease ont, Disease dto) {
		String semioticObjectId = ont.getObjectId();

		dto.setObjectId(semioticObjectId);
		dto.setPrefLabels(ont.getPrefLabels());
		dto.setClinicalFeature(ont.getClinicalFeature());
		dto.setText(ont.getText());
		dto.setExamines(ont.getExamines());
		dto.setOperations(ont.getOperations());
		dto.setSemiotics(ont.getSemiotics());
		dto.setMedicines(ont.getMedicines());
		dto.setTreatment(ont.getTreatment());
		dto.setDomains(ont.getDomains());
		dto.setRelateds(ont.getRelateds());

		if(ont.getKeywords() == null)
			return;

		for(String keyword : ont.getKeywords())
			dto.addKeyword(keyword);
	}

	public static void convertDiseaseOL2DL(com.torlenia.semantic.ontology.model.medicine.DiseaseList onts, com.torlenia.semantic.rest.dto.medicine.DiseaseList dtos) {
		// Copies status and total, then converts each disease. getDiseases is read without a null
		// check.
		dtos.setState(onts.getState());
		dtos.setTotle(onts.getTotle());
		for(com.torlenia.semantic.ontology.model.medicine.Disease disease_ont : onts.getDiseases()) {
			Disease disease = new Disease();
			convertDiseaseO2D(disease_ont, disease);
			dtos.addDisease(disease);
		}
	}

	/* =================================================== */
	/* ================= 生成实体 ID ===================== */
	/* =================================================== */
	private synchronized static String getSequence() {
		// Each call returns a new random version 4 UUID in its 36-character hyphenated form, and
		// the synchronized modifier makes concurrent callers take turns on the class lock. Ids
		// built from it are unique because of randomness, with overwhelming probability, not
		// because of a counter.
		return UUID.randomUUID().toString();
	}
}
