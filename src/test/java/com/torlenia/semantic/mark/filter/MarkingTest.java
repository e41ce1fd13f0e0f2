/*
 * Checks concept marking end to end against a running service. Concepts posted through the REST
 * API are indexed and loaded, then a sample text is marked and its marks are read back by label
 * and document. A second test runs the IK tokenizer and SKOSFilter directly and compares every
 * emitted token with its position increment and SKOS-type payload.
 */
package com.torlenia.semantic.mark.filter;

import static com.torlenia.semantic.ServiceTestSupport.getJson;
import static com.torlenia.semantic.ServiceTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlenia.semantic.ServiceTestSupport;
import com.torlenia.semantic.knowledge.manager.ConceptManager;
import com.torlenia.semantic.knowledge.task.IndexConceptTask;
import com.torlenia.semantic.skos.filter.SKOSFilter;

import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.PayloadAttribute;
import org.apache.lucene.analysis.tokenattributes.PositionIncrementAttribute;
import org.apache.solr.handler.MarkExample;
import org.junit.BeforeClass;
import org.junit.Test;
import org.wltea.analyzer.lucene.IKTokenizer;

/**
 * Concept marking and SKOS expansion, with the analysis chain as the example host joins it, against
 * the running service and Solr: the concepts are created through the service, indexed into core0
 * and loaded into the concept cache as the host's start does.
 */
public class MarkingTest {
	@BeforeClass
	public static void createConcepts() throws Exception {
		ServiceTestSupport.start();
		// First concept: 感冒/cold, with alt label 伤风 and keyword 上呼吸道感染, all of which the expansion
		// test expects as tokens.
		post("/createOntology/wordWithSKOS", "{\"prefLabels\":{\"zh\":\"感冒\",\"en\":\"cold\"},\"altLabels\":{\"zh\":\"伤风\"},\"keywords\":[\"上呼吸道感染\"]}");
		post("/createOntology/wordWithSKOS", "{\"prefLabels\":{\"zh\":\"发烧\"},\"altLabels\":{\"zh\":\"发热\"}}");
		// Runs after both posts, so both concepts are indexed and cached before any marking or
		// filtering.
		IndexConceptTask.getInstance().doStart();
	}

	/**
	 * Lists up to 1000 marks matching the label and returns the first one from the given document.
	 * Marks from other runs are skipped because each test uses a fresh document id.
	 */
	private static Map<?, ?> markOf(String label, String document) throws Exception {
		Map<?, ?> list = getJson("/ontologyListQuery/wordMark?searchText=" + URLEncoder.encode(label, "UTF-8") + "&page=1&size=1000");
		for (Object mark : (List<?>) list.get("words")) {
			if (document.equals(((Map<?, ?>) mark).get("extractedFrom"))) {
				return (Map<?, ?>) mark;
			}
		}
		throw new AssertionError("no mark of " + label + " in " + list);
	}

	@Test
	public void knownConceptsInATextArePostedAsMarks() throws Exception {
		String document = "urn:book-" + UUID.randomUUID();
		MarkExample.mark(document, "他得了感冒，还有点发烧，需要多喝水。");

		Map<?, ?> cold = markOf("感冒", document);
		assertEquals("感冒", cold.get("entityLabel"));
		assertEquals(ConceptManager.getInstance().getConcept("感冒").getId(), cold.get("entityReference"));
		// Offsets count characters of the text: 他0 得1 了2 感3 冒4, so 感冒 spans 3 to 5 with the end
		// exclusive. The selectedText below has its punctuation dropped.
		assertEquals(3, cold.get("start"));
		assertEquals(5, cold.get("end"));
		assertEquals("感冒", cold.get("sentence"));
		assertEquals("他得了<em>感冒</em>还有点发烧需要多喝水", cold.get("selectedText"));
		Map<?, ?> fever = markOf("发烧", document);
		// 发热 is the alt label of the concept whose preferred label is 发烧, so looking up either
		// label must give the concept id stored in the mark.
		assertEquals(ConceptManager.getInstance().getConcept("发热").getId(), fever.get("entityReference"));
		// Counting on from 冒4: ，5 还6 有7 点8 发9.
		assertEquals(9, fever.get("start"));
		assertTrue(fever.toString(), ((String) fever.get("selectedText")).contains("<em>发烧</em>"));
	}

	@Test
	public void conceptLabelIsExpandedAtItsPosition() throws Exception {
		TokenStream stream = new SKOSFilter(new IKTokenizer(new StringReader("得了感冒"), true));
		CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
		PositionIncrementAttribute position = stream.addAttribute(PositionIncrementAttribute.class);
		PayloadAttribute payload = stream.addAttribute(PayloadAttribute.class);
		List<String> tokens = new ArrayList<String>();
		stream.reset();
		while (stream.incrementToken()) {
			tokens.add(term + "+" + position.getPositionIncrement()
					+ (payload.getPayload() == null ? "" : "/" + payload.getPayload().utf8ToString()));
		}
		stream.close();
		// Expansions follow the matched term at increment 0, stacked at its position, with PREF or
		// ALT as payload. The keyword appears split into 感染 and 上呼吸道.
		assertEquals("[得了+1, 感冒+1, 感染+0/ALT, 上呼吸道+0/ALT, 伤风+0/ALT, 感冒+0/PREF, cold+0/PREF]", tokens.toString());
	}
}
