/*
 * Extends the paged concept result with a list of mark details that starts empty and grows in call
 * order.
 */
package com.torlenia.semantic.knowledge.indexing;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记查询结果
 **/
public class SearchResultMark extends SearchResult {
	private List<MarkDetail> markDetails = new ArrayList<MarkDetail>();

	public void addMarkDetail(MarkDetail markDetail) {
		markDetails.add(markDetail);
	}

	public List<MarkDetail> getMarkDetails() {
		return markDetails;
	}
}
