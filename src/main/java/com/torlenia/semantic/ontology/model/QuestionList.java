/*
 * List of questions with the inherited state and total; it starts empty and has no setter, so
 * callers add through the returned list.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class QuestionList extends BaseObjectList {
	private List<Question> questions = new ArrayList<Question>();

	public List<Question> getQuestions() {
		return questions;
	}
}
