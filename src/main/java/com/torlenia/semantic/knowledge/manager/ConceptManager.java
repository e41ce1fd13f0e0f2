/*
 * Caches every concept document from the search index in memory and resolves text labels to them.
 * initConcepts reads all documents and maps each id to its document. It also maps the preferred
 * and alternative labels in zh, en and py, plus the lemmas of each keyword, to that id. getConcept
 * then follows label to id to document. Both maps are static, so all callers share one cache.
 */
package com.torlenia.semantic.knowledge.manager;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.knowledge.indexing.IndexSearchClient;
import com.torlenia.semantic.knowledge.indexing.SearchResult;
import com.torlenia.semantic.skos.util.SegmentUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 
 * <p>Title: ConceptManager</p>
 * <p>Description: solr知识库数据缓存</p>
 */
public class ConceptManager {
	private static Logger logger = Logger.getLogger(ConceptManager.class.getName());

	/**
	 * Keyed by concept id and filled together with conceptNameMap in initConcepts.
	 */
	private static final Map<String, Document> conceptMap = new HashMap<String, Document>();
	// 这里对象缓存 key为概念库中的label
	private static final Map<String, String> conceptNameMap = new HashMap<String, String>();

	// 定义锁
	private static Object dataLock = new Object();

	private static class ConceptManagerHolder {
		static ConceptManager instance = new ConceptManager();
	}

	public static ConceptManager buildSingleton() {
		return ConceptManagerHolder.instance;
	}

	public static ConceptManager getInstance() {
		return ConceptManagerHolder.instance;
	}

	/**
	 * Entries are only added or overwritten, never removed, so a rerun keeps labels of concepts
	 * absent from the new result. When two concepts share a label or lemma, the one read later
	 * keeps it. On SearchException the maps keep whatever was stored before the failure.
	 */
	public synchronized void initConcepts() throws IOException {

		SearchResult conceptResult = null;
		List<Document> concepts = null;

		try {
			conceptResult = IndexSearchClient.getInstance().queryAllDoc(null);
			concepts = conceptResult.getDocuments();
			for (Document concept : concepts) {
				String id = concept.getId();

				logger.debug("id=========================" + id);

				String pref = "";
				pref = concept.getPref("zh");
				if (StringUtils.isNotBlank(pref)) {
					conceptNameMap.put(pref, id);

				}
				logger.debug("pref_zh=========================" + pref);
				pref = concept.getPref("en");
				if (StringUtils.isNotBlank(pref)) {
					conceptNameMap.put(pref, id);
				}
				pref = concept.getPref("py");
				if (StringUtils.isNotBlank(pref)) {
					conceptNameMap.put(pref, id);

				}

				String alt = "";
				alt = concept.getAlt("zh");
				if (StringUtils.isNotBlank(alt)) {
					conceptNameMap.put(alt, id);
				}
				alt = concept.getAlt("en");
				if (StringUtils.isNotBlank(alt)) {
					conceptNameMap.put(alt, id);

				}
				alt = concept.getAlt("py");
				if (StringUtils.isNotBlank(alt)) {
					conceptNameMap.put(alt, id);
				}

				// SegmentUtil splits each keyword into lemmas, and each lemma rather than the
				// whole keyword becomes a lookup key.
				List<String> keywords = concept.getKeywords();
				List<String> keywordLemmas = new ArrayList<String>();
				if (keywords != null) {
					for (String keyword : keywords) {
						List<String> lemmas = SegmentUtil.getLemmas(keyword);
						keywordLemmas.addAll(lemmas);
					}

					for (String keywordLemma : keywordLemmas) {
						conceptNameMap.put(keywordLemma, id);
					}
				}

				// Stored after the label keys, so if an exception stops this concept midway, its
				// labels point to an id with no document and getConcept returns null for them.
				conceptMap.put(id, concept);
			}

			logger.debug(conceptMap);

		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因：" + e.getMessage());
		}

	}

	/**
	 * 
	 * <p>Title: getConcept</p>
	 * <p>Description: 从本地缓存获取单个知识点档案</p>
	 * @param label
	 * @return
	 */
	public Document getConcept(String label) {

		// Two lookups: label to id, then id to document; an unknown label gives a null id, skips
		// the second lookup and returns null.
		String id = conceptNameMap.get(label);
		Document concept = null;
		if (id != null) {
			concept = conceptMap.get(id);

		}
		return concept;
	}

	/**
	 * Returns the shared static map itself, so a caller's changes alter the cache.
	 */
	public Map<String, Document> getConceptMap() {
		return conceptMap;
	}

	public Map<String, String> getConceptNameMap() {
		return conceptNameMap;
	}

}
