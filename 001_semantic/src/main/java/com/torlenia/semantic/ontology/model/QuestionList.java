package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class QuestionList extends BaseObjectList {
	private List<Question> questions = new ArrayList<Question>();

	public void addQuestion(Question question) {
		questions.add(question);
	}

	public List<Question> getQuestions() {
		return questions;
	}

	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}
}
