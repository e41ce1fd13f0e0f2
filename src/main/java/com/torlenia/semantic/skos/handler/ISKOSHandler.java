package com.torlenia.semantic.skos.handler;

import com.torlenia.semantic.knowledge.indexing.Disease;
import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.knowledge.indexing.SearchResult;

/**
 * SKOS概念处理接口
 */
public interface ISKOSHandler {
	/**
	 * 分页查询概念
	 */
	public SearchResult getConcepts(String label, int start, int maxrow, String xpath);

	/**
	 * 根据标签取概念
	 */
	public Document getConcept(String label);

	/**
	 * 取原始的疾病
	 */
	public Disease getOriShowDisease(String id);
}
