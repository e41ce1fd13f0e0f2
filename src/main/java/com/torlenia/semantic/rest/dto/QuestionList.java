/*
 * XML root wrapper gathering Question items for a response: addQuestion appends in call order to a
 * list that starts empty, and getQuestions returns that live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class QuestionList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Question> questions = new ArrayList<Question>();

	public void addQuestion(Question question) {
		questions.add(question);
	}

	public List<Question> getQuestions() {
		return questions;
	}
}
