/*
 * Checks that saved objects reach the Solr cores, at once or through the jobs started by
 * /semanticClient/doReasonerJob, and that searches and detail queries give back the stored
 * objects. Tests call the service over HTTP and query the cores directly through solr(). The jobs
 * run in a scheduler, so awaitFound polls a core until the expected count appears. Each test tags
 * its labels with a fresh token to keep counts exact.
 */
package com.torlenia.semantic.rest.service;

import static com.torlenia.semantic.ServiceTestSupport.get;
import static com.torlenia.semantic.ServiceTestSupport.getJson;
import static com.torlenia.semantic.ServiceTestSupport.objectId;
import static com.torlenia.semantic.ServiceTestSupport.post;
import static com.torlenia.semantic.ServiceTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torlenia.semantic.ServiceTestSupport;
import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.knowledge.indexing.IndexCreateClient;
import com.torlenia.semantic.knowledge.indexing.IndexSearchClient;
import com.torlenia.semantic.knowledge.indexing.SearchResult;
import com.torlenia.semantic.ontology.model.WordWithSKOS;
import com.torlenia.semantic.ontology.model.WordWithSKOSDetail;
import com.torlenia.semantic.ontology.model.WordWithSKOSList;
import com.torlenia.semantic.service.impl.SemanticClientService;
import com.torlenia.semantic.store.jena.StoreService;
import com.torlenia.semantic.util.StoreUtil;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The indexing jobs and the searches, through the running service and the running Solr
 * (bin/solr, on 127.0.0.1:9001).
 */
public class SearchServiceTest {
	private static final String SOLR = "http://127.0.0.1:9001/solr/";

	@BeforeClass
	public static void startService() throws Exception {
		ServiceTestSupport.start();
	}

	/**
	 * Builds a select on the given core with wt=json and the URL-encoded query, and returns the
	 * raw answer text.
	 */
	private static String solr(String core, String query) throws Exception {
		return IOUtils.toString(new URL(SOLR + core + "/select?wt=json&q=" + URLEncoder.encode(query, "UTF-8")), "UTF-8");
	}

	/** waits for a job that runs in the scheduler: the number of documents found in the core */
	private static int awaitFound(String core, String query, int expected) throws Exception {
		// Starts at -1 so the loop runs at least once.
		int found = -1;
		// At most 60 polls, the first without waiting and then every 500 ms, about 29.5 s in all;
		// the last count seen is returned even if it differs, so the caller's assertEquals shows
		// it.
		for (int i = 0; i < 60 && found != expected; i++) {
			Thread.sleep(i == 0 ? 0 : 500);
			// The (?s) flag lets .* cross line breaks to pull out numFound; an answer without
			// numFound is left whole, and parseInt throws on it.
			found = Integer.parseInt(solr(core, query).replaceAll("(?s).*\"numFound\":(\\d+).*", "$1"));
		}
		return found;
	}

	private static List<String> ids(SearchResult result) {
		List<String> ids = new ArrayList<String>();
		for (Document document : result.getDocuments()) {
			ids.add(document.getId());
		}
		return ids;
	}

	/**
	 * Creates a concept with a zh preferred label; extra is spliced into the JSON, so it is empty
	 * or starts with a comma.
	 */
	private static String word(String label, String extra) throws Exception {
		return objectId(post("/createOntology/wordWithSKOS", "{\"prefLabels\":{\"zh\":\"" + label + "\"}" + extra + "}"));
	}

	@Test
	public void conceptIsIndexedAtOnceAndFoundByLabelAndXpath() throws Exception {
		String t = token();
		// Only the first concept has an alternative label and a keyword; both have an xpath under
		// /t.
		String first = word("感冒" + t, ",\"altLabels\":{\"zh\":\"伤风" + t + "\"},\"xpaths\":[\"/" + t + "/p[1]\"],\"keywords\":[\"k1\"]");
		word("发烧" + t, ",\"xpaths\":[\"/" + t + "/p[2]\"]");

		// The Chinese label is URL-encoded before it goes into the query.
		Map<?, ?> byLabel = getJson("/ontologyListQuery/wordWithSKOS?searchText=" + URLEncoder.encode("感冒" + t, "UTF-8") + "&page=1&size=10");
		assertEquals(1, ((Number) byLabel.get("totle")).intValue());
		Map<?, ?> found = (Map<?, ?>) ((List<?>) byLabel.get("words")).get(0);
		assertEquals(first, found.get("objectId"));
		assertEquals("伤风" + t, ((Map<?, ?>) found.get("altLabels")).get("zh"));
		assertEquals("[k1]", found.get("keywords").toString());

		Map<?, ?> byAlt = getJson("/ontologyListQuery/wordWithSKOS?searchText=" + URLEncoder.encode("伤风" + t, "UTF-8") + "&page=1&size=10");
		assertEquals(1, ((Number) byAlt.get("totle")).intValue());
		// An empty text with xPath /t matches both concepts, /t/p[1] and /t/p[2].
		Map<?, ?> byXpath = getJson("/ontologyListQuery/wordWithSKOS?searchText=&xPath=/" + t + "&page=1&size=10");
		assertEquals(2, ((Number) byXpath.get("totle")).intValue());
		Map<?, ?> secondPage = getJson("/ontologyListQuery/wordWithSKOS?searchText=&xPath=/" + t + "&page=2&size=1");
		assertEquals(1, ((List<?>) secondPage.get("words")).size());
	}

	@Test
	public void indexingJobsFillTheirCores() throws Exception {
		String t = token();
		String concept = word("概念" + t, "");
		// Deletes the concept's document from core0 directly and commits, so only the job can
		// bring it back.
		IOUtils.toString(new URL(SOLR + "core0/update?commit=true&stream.body="
				+ URLEncoder.encode("<delete><query>uuid:\"" + concept + "\"</query></delete>", "UTF-8")), "UTF-8");
		assertEquals(0, awaitFound("core0", "uuid:\"" + concept + "\"", 0));
		// Job type 0 refills core0 from the store.
		assertEquals("0", get("/semanticClient/doReasonerJob?type=0"));
		assertEquals(1, awaitFound("core0", "uuid:\"" + concept + "\"", 1));

		post("/createOntology/wordMark", "{\"name\":\"Mark1" + t + "\",\"selectedText\":\"sel\",\"start\":1,\"end\":3}");
		post("/createOntology/wordMark", "{\"name\":\"Mark2" + t + "\",\"selectedText\":\"sel\",\"start\":5,\"end\":9}");
		// Job type 1 indexes the word marks into core2.
		assertEquals("0", get("/semanticClient/doReasonerJob?type=1"));
		assertEquals(2, awaitFound("core2", "name:*" + t, 2));

		String aspirin = objectId(post("/createOntology/medicine", "{\"prefLabels\":{\"zh\":\"阿司匹林" + t + "\"},\"indication\":\"pain\"}"));
		String ibuprofen = objectId(post("/createOntology/medicine", "{\"prefLabels\":{\"zh\":\"布洛芬" + t + "\"},"
				+ "\"relateds\":{\"" + aspirin + "\":\"related\"}}"));
		post("/createOntology/disease", "{\"prefLabels\":{\"zh\":\"流感" + t + "\"},\"clinicalFeature\":\"cough\"}");
		assertEquals("0", get("/semanticClient/doReasonerJob?type=3"));
		// Two medicines and one disease give three documents in core3.
		assertEquals(3, awaitFound("core3", "name:*" + t, 3));
		assertTrue(solr("core3", "uuid:\"" + aspirin + "\"").contains("\"indication\":\"pain\""));

		// with the SKOS rules and schemas: related is symmetric, so aspirin is related to ibuprofen too
		assertEquals("0", get("/semanticClient/doReasonerJob?type=4"));
		assertEquals(3, awaitFound("core4", "name:*" + t, 3));
		assertTrue(solr("core4", "uuid:\"" + aspirin + "\"").contains(ibuprofen));
	}

	@Test
	public void allQuestionsAndMedicinesAreFetchedPastTheFirstTen() throws Exception {
		String t = token();
		// The remainder lies in -99999..99999, so qsType is 100..100099, a value only this test's
		// questions use.
		int qsType = 100 + Math.abs(t.hashCode() % 100000); // the questions of this test alone
		List<String> medicines = new ArrayList<String>();
		// Eleven of each: one more than a page of ten.
		for (int i = 0; i < 11; i++) {
			// Questions are indexed directly through the client, not through the service.
			IndexCreateClient.getInstance().createIndex(t + i, "Q" + i, qsType, null, null, null, null, null, null);
			medicines.add(objectId(post("/createOntology/medicine", "{\"prefLabels\":{\"zh\":\"药" + i + t + "\"}}")));
		}
		assertEquals(11, IndexSearchClient.getInstance().queryAllQuestionDoc(qsType).getQuestions().size());
		assertEquals("0", get("/semanticClient/doReasonerJob?type=3"));
		assertEquals(11, awaitFound("core3", "name:*" + t, 11));
		assertEquals("0", get("/semanticClient/doReasonerJob?type=4"));
		assertEquals(11, awaitFound("core4", "name:*" + t, 11));
		assertTrue(ids(IndexSearchClient.getInstance().queryAllOriMedicineDoc(null)).containsAll(medicines));
		assertTrue(ids(IndexSearchClient.getInstance().queryAllMedicineDoc(null)).containsAll(medicines));
	}

	@Test
	public void conceptsOfADomainAreListedFromTheStore() throws Exception {
		String t = token();
		// Both concepts share these alternative labels and the domain d+t.
		String labels = ",\"altLabels\":{\"zh\":\"别名" + t + "\",\"en\":\"alias" + t + "\"},\"domains\":[\"d" + t + "\"]";
		List<String> concepts = Arrays.asList(word("甲" + t, labels), word("乙" + t, labels));
		WordWithSKOSList all = ServiceTestSupport.inService(() -> StoreUtil.queryWordWithSKOSAll("d" + t));
		// The paged query, given t, 1, 2 and the domain, must return the same two concepts as the
		// full query.
		WordWithSKOSList page = ServiceTestSupport.inService(() -> StoreUtil.queryWordWithSKOSs(t, 1, 2, "d" + t));
		for (WordWithSKOSList list : Arrays.asList(all, page)) {
			List<String> found = new ArrayList<String>();
			for (WordWithSKOS word : list.getWords()) {
				found.add(word.getObjectId());
			}
			assertEquals(2, list.getTotle());
			assertTrue(found.toString(), found.containsAll(concepts) && found.size() == 2);
		}
	}

	@Test
	public void domainDetailGivesTheNodeOfADomain() throws Exception {
		String t = token();
		// The id of a created domain starts with urn:domain-.
		String domain = objectId(post("/createOntology/domain", "{\"label\":\"Domain " + t + "\",\"modelId\":1}"));
		assertTrue(domain, domain.startsWith("urn:domain-"));
		Map<?, ?> detail = getJson("/ontologyDetailQuery/domain?id=" + domain);
		assertEquals("Domain " + t, detail.get("label"));
		assertEquals(domain, detail.get("nodeId"));
		// getNodeId gives the domain id itself as its node.
		assertEquals(domain, IndexSearchClient.getNodeId(domain));
	}

	@Test
	public void conceptDetailHasItsBroaderNarrowerAndRelatedConcepts() throws Exception {
		String t = token();
		String broader = word("上位" + t, "");
		String narrower = word("下位" + t, "");
		String related = word("相关" + t, "");
		String concept = word("概念" + t, ",\"broaders\":[\"" + broader + "\"],\"narrowers\":[\"" + narrower + "\"],"
				+ "\"relateds\":{\"" + related + "\":\"depend\"}");

		WordWithSKOSDetail detail = null;
		// Polls up to 60 times until the broader details have been filled in.
		for (int i = 0; i < 60 && (detail == null || detail.getBroaderDetails() == null); i++) {
			Thread.sleep(500); // the concept map is refreshed by a job after each save
			detail = SemanticClientService.getInstance().getWordWithSKOSDetail(concept);
		}
		assertNotNull(detail);
		assertEquals("概念" + t, detail.getPrefLabels().get("zh"));
		assertEquals(broader, detail.getBroaderDetails().get(0).getObjectId());
		assertEquals("下位" + t, detail.getNarrowers().get(0).getPrefLabels().get("zh"));
		// Related details map each related concept to the name of the relation, here "depend".
		Map.Entry<WordWithSKOSDetail, String> relatedDetail = detail.getRelatedDetails().entrySet().iterator().next();
		assertEquals(related, relatedDetail.getKey().getObjectId());
		assertEquals("depend", relatedDetail.getValue());

		// The shallow detail gives broaders and relateds as plain concepts.
		WordWithSKOSDetail shallow = SemanticClientService.getInstance().getWordWithSKOSDetailS(concept);
		assertEquals("上位" + t, shallow.getBroaders().get(0).getPrefLabels().get("zh"));
		WordWithSKOS relatedConcept = shallow.getRelateds().keySet().iterator().next();
		assertEquals(related, relatedConcept.getObjectId());
	}

	@Test
	public void conceptIsStoredWhenSolrIsDown() throws Exception {
		String t = token();
		String solrKWLUrl = IndexCreateClient.getSolrKWLUrl();
		// Nothing answers on port 9, so the indexing of the next save fails.
		IndexCreateClient.getInstance().setSolrKWLUrl("http://127.0.0.1:9/solr/core0");
		String concept;
		try {
			String answer = post("/createOntology/wordWithSKOS", "{\"prefLabels\":{\"zh\":\"离线" + t + "\"}}");
			assertTrue(answer, answer.contains("\"state\":0"));
			concept = objectId(answer);
		} finally {
			// Restores the real address even if the post or its checks fail.
			IndexCreateClient.getInstance().setSolrKWLUrl(solrKWLUrl);
		}
		final String id = concept;
		// The concept is read back from the store inside the service.
		WordWithSKOS stored = ServiceTestSupport.inService(() -> (WordWithSKOS) StoreService.getInstance().getStore(10).getObject(id, null));
		assertEquals("离线" + t, stored.getPrefLabels().get("zh"));
		// core0 holds no document for it: saving succeeded while indexing did not.
		assertEquals(0, awaitFound("core0", "uuid:\"" + concept + "\"", 0));
	}
}
