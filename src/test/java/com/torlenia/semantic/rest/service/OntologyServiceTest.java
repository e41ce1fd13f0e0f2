/*
 * Drives the running service over HTTP: each test posts JSON to /createOntology/<type>, then reads
 * the objects back through /ontologyListQuery/<type> and, for volumes and images, straight from
 * the store inside the service through inService. Every test builds its names from a fresh token,
 * so a search by it matches only that test's objects, and the exact counts under "totle" rely on
 * that. Answers carry "state" 0 when the object is stored and 1 when a part is refused. The last
 * tests update objects by posting them again with their id, and export, clear and reimport the
 * store through the files under WEB_ROOT.
 */
package com.torlenia.semantic.rest.service;

import static com.torlenia.semantic.ServiceTestSupport.get;
import static com.torlenia.semantic.ServiceTestSupport.getJson;
import static com.torlenia.semantic.ServiceTestSupport.inService;
import static com.torlenia.semantic.ServiceTestSupport.json;
import static com.torlenia.semantic.ServiceTestSupport.objectId;
import static com.torlenia.semantic.ServiceTestSupport.post;
import static com.torlenia.semantic.ServiceTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlenia.semantic.ServiceTestSupport;
import com.torlenia.semantic.ontology.model.Image;
import com.torlenia.semantic.ontology.model.Section;
import com.torlenia.semantic.ontology.model.Video;
import com.torlenia.semantic.ontology.model.VideoList;
import com.torlenia.semantic.ontology.model.Volume;
import com.torlenia.semantic.store.jena.JenaTemplate;
import com.torlenia.semantic.util.StoreUtil;
import com.torlenia.semantic.vocabulary.TorleniaTerms;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Creating, listing and maintaining the ontology objects through the running service.
 */
public class OntologyServiceTest {
	/**
	 * Runs once before any test of the class; every helper below talks to the service started
	 * here.
	 */
	@BeforeClass
	public static void startService() throws Exception {
		ServiceTestSupport.start();
	}


	/**
	 * Collects the value under key from each map in the list held under items, in the answer's
	 * order: for {"volumes":[{"name":"A"},{"name":"B"}]} with items "volumes" and key "name" it
	 * gives [A, B]. A missing items entry makes the loop throw a NullPointerException.
	 */
	private static List<Object> values(Map<?, ?> list, String items, String key) {
		List<Object> values = new ArrayList<Object>();
		for (Object item : (List<?>) list.get(items)) {
			values.add(((Map<?, ?>) item).get(key));
		}
		return values;
	}

	/**
	 * First page of up to ten objects of the type whose searchable text matches searchText.
	 * searchText goes into the query string unencoded, so callers pass only URL-safe text; an
	 * empty one is also used below.
	 */
	private static Map<?, ?> list(String type, String searchText) throws Exception {
		return getJson("/ontologyListQuery/" + type + "?searchText=" + searchText + "&page=1&size=10");
	}

	@Test
	public void bookWithItsStructureIsStoredAndListed() throws Exception {
		String t = token();
		String meta = "\"meta\":{\"title\":\"Title " + t + "\",\"creator\":\"Ann\",\"publisher\":\"Pub\",\"source\":\"Src\"}";
		// One volume holding chapter ChA, which holds section Sec with an xpath, and chapter ChB
		// placed straight under the book.
		String created = post("/createOntology/book", "{\"name\":\"Book " + t + "\"," + meta + ","
				+ "\"volumes\":[{\"name\":\"Vol " + t + "\",\"childs\":[{\"name\":\"ChA " + t + "\","
				+ "\"childs\":[{\"name\":\"Sec " + t + "\",\"xpath\":\"/p[1]\"}]}]}],"
				+ "\"chapters\":[{\"name\":\"ChB " + t + "\"}]}");
		assertEquals(0, json(created).get("state"));
		String bookId = objectId(created);

		Map<?, ?> metas = list("meta", t);
		// "totle" is the number of all matches, not the size of the page.
		assertEquals(1, ((Number) metas.get("totle")).intValue());
		assertEquals("Title " + t, values(metas, "metas", "title").get(0));
		// The meta's "about" is the id of the book it describes.
		assertEquals(bookId, values(metas, "metas", "about").get(0));
		assertEquals("[Vol " + t + "]", values(list("volume", t), "volumes", "name").toString());
		List<Object> chapters = values(list("chapter", t), "chapters", "name");
		// The chapter inside the volume and the one directly under the book are both listed, so
		// exactly two names.
		assertTrue(chapters.toString(), chapters.contains("ChA " + t) && chapters.contains("ChB " + t) && chapters.size() == 2);
		assertEquals("[Sec " + t + "]", values(list("section", t), "sections", "name").toString());

		// the parts, each on its own, for a book that exists
		Map<?, ?> volume = json(post("/createOntology/volume", "{\"about\":\"" + bookId + "\",\"name\":\"Vol2 " + t + "\","
				+ "\"childs\":[{\"name\":\"ChC\",\"childs\":[{\"name\":\"SecC\"},{}]}]}"));
		// The chapter carries two sections, one of them the empty object {}, and the answer lists
		// that single chapter under "childs".
		assertEquals(1, ((List<?>) volume.get("childs")).size());
		Map<?, ?> chapter = json(post("/createOntology/chapter", "{\"about\":\"" + bookId + "\",\"name\":\"ChD\",\"childs\":[{\"name\":\"SecD\"}]}"));
		assertEquals(1, ((List<?>) chapter.get("childs")).size());
		// The parent is a chapter id made up under the book; the section is still stored with
		// state 0, since only a missing book gets refused.
		assertTrue(post("/createOntology/section", "{\"about\":\"" + bookId + "\",\"parent\":\"" + bookId + ".chapter-x\",\"name\":\"Sec2 " + t + "\"}").contains("\"state\":0"));
		// Vol and Vol2 both carry t, giving two volumes.
		assertEquals(2, ((Number) list("volume", t).get("totle")).intValue());
		// Only two section names contain t, yet four sections are expected, so the section search
		// matches on more than a section's own name.
		assertEquals(4, ((Number) list("section", t).get("totle")).intValue());
		// Page 2 with size 1 of the two volumes holds exactly one.
		assertEquals(1, ((List<?>) getJson("/ontologyListQuery/volume?searchText=" + t + "&page=2&size=1").get("volumes")).size());

		// a volume, read whole from the store: its chapter has no uri, one of its sections neither name nor xpath
		String volumeId = (String) volume.get("objectId");
		// queryVolume runs inside the service, given the volume id and the book it belongs to.
		Volume stored = inService(() -> StoreUtil.queryVolume(volumeId, bookId));
		assertEquals("Vol2 " + t, stored.getName());
		List<String> sections = new ArrayList<String>();
		for (Section section : stored.getChapters().iterator().next().getSections()) {
			sections.add(section.getName());
		}
		// The empty {} section is read back with a null name, so null must be among the names next
		// to SecC.
		assertTrue(sections.toString(), sections.contains("SecC") && sections.contains(null));
	}

	@Test
	public void bookWithoutMetaIsStored() throws Exception {
		String t = token();
		Map<?, ?> created = json(post("/createOntology/book", "{\"name\":\"Book " + t + "\",\"volumes\":[{\"name\":\"Vol " + t + "\"}]}"));
		assertEquals(0, created.get("state"));
		String volumeId = (String) ((Map<?, ?>) ((List<?>) created.get("volumes")).get(0)).get("objectId");
		// queryVolume finds the volume with a null book id as well.
		assertEquals("Vol " + t, inService(() -> StoreUtil.queryVolume(volumeId, null)).getName());
	}

	@Test
	public void booksAreListedByTheirMetaAndPaged() throws Exception {
		String t = token();
		List<String> ids = new ArrayList<String>();
		// The token appears only in each book's publisher, so the search by t finds the books
		// through their meta.
		for (int i = 0; i < 2; i++) {
			ids.add(objectId(post("/createOntology/book", "{\"name\":\"Book " + i + "\",\"meta\":{\"title\":\"Title " + i
					+ "\",\"creator\":\"Ann\",\"publisher\":\"Pub " + t + "\",\"source\":\"Src\"}}")));
		}
		Map<?, ?> first = getJson("/ontologyListQuery/book?searchText=" + t + "&page=1&size=1");
		Map<?, ?> second = getJson("/ontologyListQuery/book?searchText=" + t + "&page=2&size=1");
		// The total counts both books although the page holds one.
		assertEquals(2, ((Number) first.get("totle")).intValue());
		List<Object> found = values(first, "books", "objectId");
		found.addAll(values(second, "books", "objectId"));
		// Which book lands on which page is not fixed, so only the union of both pages is checked:
		// both ids, each once.
		assertTrue(found.toString(), found.containsAll(ids) && found.size() == 2);
		Map<?, ?> book = (Map<?, ?>) ((List<?>) first.get("books")).get(0);
		assertEquals("Pub " + t, ((Map<?, ?>) book.get("meta")).get("publisher"));
		// A text that matches nothing gives a total of 0.
		assertEquals(0, ((Number) list("book", "no" + t).get("totle")).intValue());
	}

	@Test
	public void partsWithoutTheirBookOrImageAreRefused() throws Exception {
		String t = token();
		// Each of these parts is posted with a name only and no book; each must be refused with
		// "state" 1 as the first key of the answer.
		for (String type : new String[] { "meta", "volume", "chapter", "section" }) {
			String answer = post("/createOntology/" + type, "{\"name\":\"" + t + "\"}");
			assertTrue(type + ": " + answer, answer.startsWith("{\"state\":1,"));
		}
		// A hot area with no parent image is refused the same way.
		String answer = post("/createOntology/hotArea", "{\"hotAreas\":[{\"id\":\"h\",\"comment\":\"" + t + "\",\"metas\":[\"m\"]}]}");
		assertTrue(answer, answer.startsWith("{\"state\":1,"));
		assertEquals(0, ((Number) list("chapter", t).get("totle")).intValue());
		// The hotArea list is checked as raw text; a total of 0 confirms the refusals stored
		// nothing.
		assertTrue(get("/ontologyListQuery/hotArea?searchText=" + t + "&page=1&size=10").contains("\"totle\":0"));
	}

	@Test
	public void mediaAreStoredAndListedAsJsonp() throws Exception {
		String t = token();
		// The image is created together with one hot area, h1.
		String image = post("/createOntology/image", "{\"name\":\"Img " + t + "\",\"uri\":\"a.png\","
				+ "\"childs\":[{\"id\":\"h1\",\"comment\":\"Hot " + t + "\",\"metas\":[\"m1\"]}]}");
		assertEquals(1, ((List<?>) json(image).get("childs")).size());
		String imageId = objectId(image);
		// A second hot area, h2, is posted on its own with the image id as its parent.
		Map<?, ?> hotArea = json(post("/createOntology/hotArea", "{\"hotAreas\":[{\"id\":\"h2\",\"parent\":\"" + imageId + "\",\"comment\":\"Hot " + t + "\",\"metas\":[\"m2\"]}]}"));
		assertEquals(1, ((List<?>) hotArea.get("hotAreas")).size());
		post("/createOntology/video", "{\"title\":\"Video " + t + "\",\"uri\":\"v.mp4\",\"metas\":[\"vm\"]}");
		// Built locally, not through the service: a list with one empty Video must still give one
		// entry under "videos" from getJsonRes(0).
		VideoList videoList = new VideoList();
		videoList.addVideo(new Video());
		assertEquals(1, ((List<?>) json(videoList.getJsonRes(0)).get("videos")).size());

		// The callback parameter wraps the answer as show(...), JSONP style.
		String images = get("/ontologyListQuery/image?searchText=" + t + "&page=1&size=10&callback=show");
		assertTrue(images, images.startsWith("show(") && images.contains("\"name\":\"Img " + t + "\"") && images.contains(imageId));
		String hotAreas = get("/ontologyListQuery/hotArea?searchText=" + t + "&page=1&size=10&callback=show");
		// h1 from the image and h2 posted alone give a total of 2; the image id as parent, h1's id
		// and h2's metas must all appear.
		assertTrue(hotAreas, hotAreas.contains("\"totle\":2") && hotAreas.contains("\"parent\":\"" + imageId + "\"")
				&& hotAreas.contains("\"id\":\"h1\"") && hotAreas.contains("\"metas\":[\"m2\"]"));
		String videos = get("/ontologyListQuery/video?searchText=" + t + "&page=1&size=10&callback=show");
		assertTrue(videos, videos.contains("\"title\":\"Video " + t + "\"") && videos.contains("\"metas\":[\"vm\"]"));

		// an image, read whole from the store: its hot areas have no position or size
		Image stored = inService(() -> StoreUtil.queryImage(imageId));
		// The image read from the store has both hot areas, the one created with it and the one
		// added later.
		assertEquals(2, stored.getHotAreas().size());
		// Both hot areas share the comment "Hot t", so whichever comes first matches.
		assertEquals("Hot " + t, stored.getHotAreas().iterator().next().getComment());
	}

	@Test
	public void knowledgeWordsAreStoredAndListed() throws Exception {
		String t = token();
		String mark = "{\"name\":\"Mark(" + t + ")\",\"selectedText\":\"sel\",\"start\":3,\"end\":7,\"extractedFrom\":\"urn:book-" + t + "\"}";
		post("/createOntology/wordMark", mark);
		// The identical mark is posted twice on purpose.
		post("/createOntology/wordMark", mark);
		post("/createOntology/domain", "{\"label\":\"Domain(" + t + ")\"}");
		assertTrue(post("/createOntology/question", "{\"qsType\":0,\"name\":\"Q " + t + "\",\"text\":\"?\"}").contains("\"state\":0"));

		// names with brackets are found as written, and the same mark posted twice is kept once
		assertEquals("[Mark(" + t + ")]", values(list("wordMark", "Mark(" + t + ")"), "words", "name").toString());
		assertEquals("[Domain(" + t + ")]", values(list("domain", "Domain(" + t + ")"), "domains", "label").toString());
		String jsonp = ServiceTestSupport.getJsonp("/ontologyListQuery/domain?searchText=" + t + "&page=1&size=10&callback=f");
		assertTrue(jsonp, jsonp.startsWith("f({") && jsonp.contains("Domain(" + t));
	}

	@Test
	public void medicineObjectsAreStoredAndDiseasesListed() throws Exception {
		String t = token();
		// Each medical type is created from a zh preferred label alone; its id in the answer
		// contains the type name followed by "-".
		for (String type : new String[] { "medicine", "examine", "operation", "semiotic" }) {
			String answer = post("/createOntology/" + type, "{\"prefLabels\":{\"zh\":\"" + type + t + "\"}}");
			assertTrue(type + ": " + answer, answer.contains("\"state\":0") && answer.contains(type + "-"));
		}
		post("/createOntology/disease", "{\"prefLabels\":{\"zh\":\"感冒" + t + "\"},\"clinicalFeature\":\"cough\","
				+ "\"treatment\":\"rest\",\"domains\":[\"d1\"],\"keywords\":[\"k1\",\"k2\"]}");

		Map<?, ?> diseases = list("disease", t);
		assertEquals(1, ((Number) diseases.get("totle")).intValue());
		Map<?, ?> disease = (Map<?, ?>) ((List<?>) diseases.get("diseases")).get(0);
		assertEquals("感冒" + t, ((Map<?, ?>) disease.get("prefLabels")).get("zh"));
		assertEquals("cough", disease.get("clinicalFeature"));
		assertEquals("rest", disease.get("treatment"));
		assertEquals("[d1]", disease.get("domains").toString());
		assertTrue(disease.toString(), ((List<?>) disease.get("keywords")).contains("k2"));

		// the store's calls on a named graph: a select and a removal in the medicine graph
		String medicineDb = "http://www.torlenia.com/medicineDb";
		String diseaseId = (String) disease.get("objectId");
		// The SPARQL select finds the subject holding the disease's zh label as a literal; the
		// lambda turns the first solution's ?d into the id, which must equal the listed objectId.
		assertEquals(diseaseId, inService(() -> JenaTemplate.getInstance().selectOne("SELECT ?d WHERE { ?d ?p \"感冒" + t + "\"@zh }",
				rs -> rs.nextSolution().get("d").toString(), medicineDb)));
		inService(() -> {
			// Removes the single clinicalFeature statement with the literal "cough", so the listed
			// disease afterwards has no clinicalFeature at all.
			JenaTemplate.getInstance().removeStatementWithLiteral(medicineDb, diseaseId, TorleniaTerms.clinicalFeature, "cough");
			return null;
		});
		assertNull(((Map<?, ?>) ((List<?>) list("disease", t).get("diseases")).get(0)).get("clinicalFeature"));
	}

	@Test
	public void objectsPostedAgainWithTheirIdAreUpdated() throws Exception {
		String t = token();
		// Each entry is type:field; the field is given "old" on creation and a new, type-specific
		// value in the update.
		String[] medical = { "medicine:indication", "examine:step", "operation:notice", "semiotic:cause" };
		List<String> updates = new ArrayList<String>();
		for (String object : medical) {
			String[] type = object.split(":");
			String id = objectId(post("/createOntology/" + type[0], "{\"prefLabels\":{\"zh\":\"old" + t + "\"},\"" + type[1] + "\":\"old\"}"));
			// An update is kept as path, space, body; it carries the id and only the changed
			// field.
			updates.add("/createOntology/" + type[0] + " {\"objectId\":\"" + id + "\",\"" + type[1] + "\":\"new" + type[0] + t + "\"}");
		}
		String disease = objectId(post("/createOntology/disease", "{\"prefLabels\":{\"zh\":\"胃炎" + t + "\"},\"clinicalFeature\":\"胃痛\"}"));
		updates.add("/createOntology/disease {\"objectId\":\"" + disease + "\",\"prefLabels\":{\"zh\":\"慢性胃炎" + t + "\"},\"clinicalFeature\":\"反酸\"}");
		String domain = objectId(post("/createOntology/domain", "{\"label\":\"消化科" + t + "\"}"));
		updates.add("/createOntology/domain {\"objectId\":\"" + domain + "\",\"label\":\"消化内科" + t + "\"}");
		String question = objectId(post("/createOntology/question", "{\"qsType\":0,\"name\":\"oldQ" + t + "\",\"text\":\"?\"}"));
		updates.add("/createOntology/question {\"objectId\":\"" + question + "\",\"name\":\"newQ" + t + "\"}");
		String mark = objectId(post("/createOntology/wordMark", "{\"name\":\"Mark " + t + "\",\"start\":1,\"end\":2}"));
		updates.add("/createOntology/wordMark {\"objectId\":\"" + mark + "\",\"name\":\"Renamed " + t + "\"}");
		for (String update : updates) {
			// Splits at the first space: the path has none, the JSON body follows it.
			String answer = post(update.substring(0, update.indexOf(' ')), update.substring(update.indexOf(' ') + 1));
			assertTrue(update + ": " + answer, answer.contains("\"state\":0"));
		}

		Map<?, ?> diseaseFound = (Map<?, ?>) ((List<?>) list("disease", t).get("diseases")).get(0);
		assertEquals("慢性胃炎" + t, ((Map<?, ?>) diseaseFound.get("prefLabels")).get("zh"));
		assertEquals("反酸", diseaseFound.get("clinicalFeature"));
		assertEquals("[消化内科" + t + "]", values(list("domain", t), "domains", "label").toString());
		assertEquals("[Renamed " + t + "]", values(list("wordMark", t), "words", "name").toString());
		get("/semanticClient/exportModel?type=2");
		String medicineDb = FileUtils.readFileToString(new File(ServiceTestSupport.WEB_ROOT, "file/export/medicineDb"), "UTF-8");
		for (String object : medical) {
			assertTrue(object, medicineDb.contains("new" + object.split(":")[0] + t));
		}
		get("/semanticClient/exportModel?type=0");
		String store = FileUtils.readFileToString(new File(ServiceTestSupport.WEB_ROOT, "file/export/default"), "UTF-8");
		// The question's old name is gone from the default export, so posting with an id replaces
		// the name rather than adding a second one.
		assertTrue(store.contains("newQ" + t) && !store.contains("oldQ" + t));
	}

	@Test
	public void listsArePaged() throws Exception {
		String t = token();
		for (int i = 0; i < 3; i++) {
			// Three domains on pages of two give 2 and then 1.
			post("/createOntology/domain", "{\"label\":\"Domain " + i + t + "\"}");
		}
		Map<?, ?> first = getJson("/ontologyListQuery/domain?searchText=" + t + "&page=1&size=2");
		Map<?, ?> second = getJson("/ontologyListQuery/domain?searchText=" + t + "&page=2&size=2");
		assertEquals(3, ((Number) first.get("totle")).intValue());
		assertEquals(2, ((List<?>) first.get("domains")).size());
		assertEquals(1, ((List<?>) second.get("domains")).size());
		List<Object> all = values(first, "domains", "label");
		all.addAll(values(second, "domains", "label"));
		assertTrue(all.toString(), all.contains("Domain 0" + t) && all.contains("Domain 1" + t) && all.contains("Domain 2" + t));
	}

	@Test
	public void storeIsExportedClearedAndImported() throws Exception {
		String t = token();
		String domainId = objectId(post("/createOntology/domain", "{\"label\":\"Domain " + t + "\"}"));
		post("/createOntology/disease", "{\"prefLabels\":{\"zh\":\"" + t + "\"}}");

		// A successful export answers "0" and writes file/export/default.
		assertEquals("0", get("/semanticClient/exportModel?type=0"));
		File exported = new File(ServiceTestSupport.WEB_ROOT, "file/export/default");
		assertTrue(FileUtils.readFileToString(exported, "UTF-8").contains("Domain " + t));

		get("/semanticClient/removeResource?id=" + domainId + "&type=2");
		assertEquals(0, ((Number) list("domain", t).get("totle")).intValue());
		get("/semanticClient/clearMarkModel?type=1");
		// Clearing the model with type 1 empties the disease list even for an empty search text.
		assertEquals(0, ((Number) list("disease", "").get("totle")).intValue());

		// The earlier export is put where importModel reads its upload, named default.rdf.
		FileUtils.copyFile(exported, new File(ServiceTestSupport.WEB_ROOT, "temp/upload/default.rdf"));
		assertEquals("0", get("/semanticClient/importModel"));
		// After the import the domain is back with its old id.
		assertEquals("[" + domainId + "]", values(list("domain", t), "domains", "objectId").toString());
	}
}
