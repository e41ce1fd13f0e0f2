/*
 * Extends the paged concept result with matched questions, appended in call order to a list that
 * starts empty.
 */
package com.torlenia.semantic.knowledge.indexing;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题查询结果
 **/
public class SearchResultQuestion extends SearchResult {
	private List<Question> questions = new ArrayList<Question>();

	public void addQuestion(Question question) {
		questions.add(question);
	}

	public List<Question> getQuestions() {
		return questions;
	}
}
