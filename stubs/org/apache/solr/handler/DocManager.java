/*
 * STAND-IN for org.apache.solr.handler.DocManager, a class the maker's own patched Solr added
 * (that build cannot be had; the real Solr has no such class). Written from its callers in this
 * project: MarkFilter, MarkBaseThread and MarkRecordThread. It keeps the uuid of the document being
 * analysed, the tokens MarkFilter saves while analysing it, and the tokens and paragraph tokens of
 * each analysed document by uuid, for the mark threads.
 */
package org.apache.solr.handler;

import com.torlenia.semantic.ontology.model.WordMark;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DocManager {
	private static String docUuid;
	private static List<WordMark> tokensTemp = new ArrayList<WordMark>();
	private static List<WordMark> ptokensTemp = new ArrayList<WordMark>();
	private static Map<String, List<WordMark>> tokens = new ConcurrentHashMap<String, List<WordMark>>();
	private static Map<String, List<WordMark>> ptokens = new ConcurrentHashMap<String, List<WordMark>>();

	/** the host starts analysing a document */
	public static synchronized void setDocUuid(String uuid) {
		docUuid = uuid;
		tokensTemp = new ArrayList<WordMark>();
		ptokensTemp = new ArrayList<WordMark>();
	}

	public static synchronized String getDocUuid() {
		return docUuid;
	}

	public static synchronized void saveTokenTemp(WordMark token) {
		tokensTemp.add(token);
	}

	public static synchronized void savePtokenTemp(WordMark ptoken) {
		ptokensTemp.add(ptoken);
	}

	public static synchronized List<WordMark> getTokensTemp() {
		return tokensTemp;
	}

	/** the host has analysed the document: its tokens are handed on under its uuid */
	public static synchronized void saveTokens() {
		ptokens.put(docUuid, ptokensTemp);
		tokens.put(docUuid, tokensTemp);
	}

	public static List<WordMark> getTokens(String uuid) {
		return tokens.get(uuid);
	}

	public static List<WordMark> getPTokens(String uuid) {
		return ptokens.get(uuid);
	}
}
