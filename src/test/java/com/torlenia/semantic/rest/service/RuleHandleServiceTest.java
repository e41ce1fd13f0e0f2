/*
 * Adds inference rules through /ruleHandle/add and reads them back from /ruleHandle/list, both as
 * JSON and JSONP. A rule is a list of condition triples with ?variables plus one result triple.
 * The second test turns the rule file into a folder, so adding must fail with a server error.
 */
package com.torlenia.semantic.rest.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torlenia.semantic.ServiceTestSupport;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class RuleHandleServiceTest {
	@BeforeClass
	public static void startService() throws Exception {
		ServiceTestSupport.start();
	}

	@Test
	public void addedRulesAreListedInOrder() throws Exception {
		// Two rules: a two-condition chain over skos:broader, and a single-condition rule over
		// skos:related.
		String rules = "{\"rules\":["
				+ "{\"conditions\":[{\"subject\":\"?a\",\"predicate\":\"skos:broader\",\"object\":\"?b\"},"
				+ "{\"subject\":\"?b\",\"predicate\":\"skos:broader\",\"object\":\"?c\"}],"
				+ "\"result\":{\"subject\":\"?a\",\"predicate\":\"skos:broaderTransitive\",\"object\":\"?c\"}},"
				+ "{\"conditions\":[{\"subject\":\"?a\",\"predicate\":\"skos:related\",\"object\":\"?b\"}],"
				+ "\"result\":{\"subject\":\"?a\",\"predicate\":\"skos:relatedTransitive\",\"object\":\"?b\"}}]}";
		String created = ServiceTestSupport.post("/ruleHandle/add", rules);
		assertTrue(created, created.contains("\"state\":0"));

		Map<?, ?> list = ServiceTestSupport.getJson("/ruleHandle/list");
		List<?> listed = (List<?>) list.get("rules");
		// The list also holds rules from earlier runs, so the two just added are read as its last
		// two, in the order posted.
		Map<?, ?> first = (Map<?, ?>) listed.get(listed.size() - 2);
		Map<?, ?> second = (Map<?, ?>) listed.get(listed.size() - 1);
		assertEquals(2, ((List<?>) first.get("conditions")).size());
		assertEquals("skos:broaderTransitive", ((Map<?, ?>) first.get("result")).get("predicate"));
		assertEquals("?c", ((Map<?, ?>) first.get("result")).get("object"));
		assertEquals("skos:related", ((Map<?, ?>) ((List<?>) second.get("conditions")).get(0)).get("predicate"));
		assertEquals("skos:relatedTransitive", ((Map<?, ?>) second.get("result")).get("predicate"));

		String jsonp = ServiceTestSupport.getJsonp("/ruleHandle/list?callback=f");
		assertTrue(jsonp, jsonp.startsWith("f(") && jsonp.contains("skos:relatedTransitive"));
	}

	@Test
	public void rulesThatCannotBeWrittenAreNotCreated() throws Exception {
		File ruleFile = new File(ServiceTestSupport.WEB_ROOT, "data/rule/skos.rule");
		File kept = new File(ServiceTestSupport.WEB_ROOT, "data/rule/skos.rule.kept");
		assertTrue(ruleFile.renameTo(kept) && ruleFile.mkdir()); // a folder where the rule file is: no rule can be written
		try {
			ServiceTestSupport.post("/ruleHandle/add", "{\"rules\":[{\"conditions\":[{\"subject\":\"?a\",\"predicate\":\"p\",\"object\":\"?b\"}],"
					+ "\"result\":{\"subject\":\"?b\",\"predicate\":\"q\",\"object\":\"?a\"}}]}");
			// Reached only if the post returned normally instead of failing.
			fail("answered as created");
		} catch (IOException e) {
			// ServiceTestSupport.post is expected to throw an IOException whose message names
			// status 500.
			assertTrue(e.getMessage(), e.getMessage().contains("answered 500"));
		} finally {
			// Runs even when the checks fail: it removes the empty folder and renames the real
			// rule file back, so later tests see it.
			assertTrue(ruleFile.delete() && kept.renameTo(ruleFile));
		}
	}
}
