/*
 * Carries one page of concept search results: start row, maximum row count, total row count, and
 * the page's documents, which addDocument appends in call order. The document list starts empty,
 * and startRow has a setter but no getter.
 */
package com.torlenia.semantic.knowledge.indexing;

import java.util.ArrayList;
import java.util.List;

/**
 * 概念查询结果，带分页信息
 **/
public class SearchResult {
	private long startRow;
	private long maxRow;
	private long totleRow;
	private List<Document> documents = new ArrayList<Document>();

	public void setStartRow(long startRow) {
		this.startRow = startRow;
	}

	public long getMaxRow() {
		return maxRow;
	}

	public void setMaxRow(long maxRow) {
		this.maxRow = maxRow;
	}

	public long getTotleRow() {
		return totleRow;
	}

	public void setTotleRow(long totleRow) {
		this.totleRow = totleRow;
	}

	public void addDocument(Document document) {
		documents.add(document);
	}

	public List<Document> getDocuments() {
		return documents;
	}
}
