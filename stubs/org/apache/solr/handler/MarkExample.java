/*
 * EXAMPLE HOST: does for one document what the maker's patched Solr did when it indexed one
 * (that build cannot be had). At its start it loads the concept cache from core0, as the patched
 * Solr's start did (ConceptManager through IndexConceptTask, refreshed every five minutes by
 * knowledge.job.CronJobTrigger). For the document it registers the uuid with DocManager, runs the
 * text through the IK tokenizer, MarkFilterFactory's filter and SKOSFilter, prints the tokens with
 * their SKOS payloads, hands the document's tokens on and waits until the marks are posted to the
 * service's /createOntology/wordMark.
 *
 * Run (Solr and the service started, concepts indexed into core0):
 *   mvn -q compile exec:java -Dexec.mainClass=org.apache.solr.handler.MarkExample -Dexec.args="UUID TEXT"
 */
package org.apache.solr.handler;

import com.torlenia.semantic.knowledge.job.CronJobTrigger;
import com.torlenia.semantic.knowledge.task.IndexConceptTask;
import com.torlenia.semantic.mark.filter.MarkFilterFactory;
import com.torlenia.semantic.skos.filter.SKOSFilter;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.PayloadAttribute;
import org.apache.solr.core.SolrCore;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.wltea.analyzer.lucene.IKTokenizer;

public class MarkExample {

	public static void main(String[] args) throws Exception {
		// the service's settings: the Solr URLs on this machine
		FileSystemXmlApplicationContext settings = new FileSystemXmlApplicationContext("src/main/webapp/WEB-INF/applicationContext.xml");
		IndexConceptTask.getInstance().doStart();
		CronJobTrigger.getInstance().doCronJob();
		try {
			System.out.println(mark(args[0], args[1]));
		} finally {
			CronJobTrigger.getInstance().getScheduler().shutdown();
			settings.close();
		}
	}

	/**
	 * analyses one document and posts its marks; answers its tokens, the SKOS expansions as term/TYPE
	 */
	public static String mark(String uuid, String text) throws Exception {
		DocManager.setDocUuid(uuid);
		Map<String, String> factoryArgs = new HashMap<String, String>();
		factoryArgs.put("luceneMatchVersion", "4.7");
		TokenStream stream = new SKOSFilter(new MarkFilterFactory(factoryArgs).create(new IKTokenizer(new StringReader(text), true)));
		CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
		PayloadAttribute payload = stream.addAttribute(PayloadAttribute.class);
		StringBuilder tokens = new StringBuilder();
		stream.reset();
		while (stream.incrementToken()) {
			tokens.append(term);
			if (payload.getPayload() != null) {
				tokens.append('/').append(payload.getPayload().utf8ToString());
			}
			tokens.append(' ');
		}
		stream.end();
		stream.close();
		DocManager.saveTokens();
		SolrCore.close();
		return tokens.toString().trim();
	}
}
