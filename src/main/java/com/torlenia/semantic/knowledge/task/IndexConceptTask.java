/*
 * Reloads the concept cache only when the search server answers. doStart takes host and port from
 * IndexSearchClient's configured URL and tries a TCP connect with a one-second limit. Only when
 * that succeeds does it call ConceptManager.initConcepts.
 */
package com.torlenia.semantic.knowledge.task;

import com.torlenia.semantic.knowledge.indexing.IndexSearchClient;
import com.torlenia.semantic.knowledge.manager.ConceptManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class IndexConceptTask extends BaseTask {
	private static class IndexConceptTaskHolder {
		static IndexConceptTask instance = new IndexConceptTask();
	}

	public static IndexConceptTask getInstance() {
		return IndexConceptTaskHolder.instance;
	}

	@Override
	public void doStart() {
		try {
			URL solr = new URL(IndexSearchClient.getSolrKWLUrl());
			// URL.getPort() returns -1 when the URL has no explicit port; InetSocketAddress
			// rejects that value, the probe returns false, and no reload happens.
			if (isReachable(solr.getHost(), String.valueOf(solr.getPort()), 1000)) {
				ConceptManager.getInstance().initConcepts();

			}
		} catch (IOException e) {
			logger.error("init Concept fail");
		}
	}

	/**
	 * Any failure, such as a non-numeric port or a timeout, is logged and reported as false; the
	 * socket is closed either way.
	 */
	private boolean isReachable(String host, String port, int timeOutMillis) {
		boolean reachable = false;
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, Integer.parseInt(port)), timeOutMillis);
			reachable = true;
		} catch (Exception e) {
			logger.error(e.getMessage());
		} finally {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
			}
		}
		return reachable;
	}

	/**
	 * <p>Title: main</p>
	 * <p>Description:物理机调试 </p>
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(IndexConceptTask.getInstance().isReachable("10.130.29.26", "9001", 1000));

	}
}
