/*
 * STAND-IN for the one member the maker's patched Solr added to org.apache.solr.core.SolrCore:
 * addMarkToThread(WordMark), called by MarkFilter for each concept it marks. That build cannot be
 * had and the real SolrCore has no such member. As there, each mark is handed to a started
 * MarkRecordMultiThread, whose threads post it to the knowledge service. close() lets a host wait
 * until the marks it made are posted.
 */
package org.apache.solr.core;

import com.torlenia.semantic.ontology.model.WordMark;
import com.torlenia.semantic.skos.thread.MarkBaseThread;
import com.torlenia.semantic.skos.thread.MarkRecordMultiThread;

public class SolrCore {
	private static MarkRecordMultiThread markThreads;

	public static synchronized void addMarkToThread(WordMark wordMark) {
		if (markThreads == null) {
			markThreads = new MarkRecordMultiThread(2);
			markThreads.start();
		}
		markThreads.addMark(wordMark);
	}

	/** waits until every mark is taken and posted, then stops the mark threads */
	public static synchronized void close() throws InterruptedException {
		// Solr's own close() closes one core; this static one only drains marks.
		if (markThreads == null) {
			return;
		}
		while (markThreads.getMarkQueue().size() > 0) {
			Thread.sleep(100);
		}
		for (MarkBaseThread thread : markThreads.getThreadPool().getThread()) {
			thread.stopThread();
		}
		for (MarkBaseThread thread : markThreads.getThreadPool().getThread()) {
			thread.join();
		}
		markThreads = null;
	}
}
