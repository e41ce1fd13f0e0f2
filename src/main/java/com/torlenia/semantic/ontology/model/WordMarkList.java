/*
 * List of word marks with the inherited state and total; it starts empty, and setWords replaces it
 * by reference.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class WordMarkList extends BaseObjectList {
	private List<WordMark> words = new ArrayList<WordMark>();

	public List<WordMark> getWords() {
		return words;
	}

	public void setWords(List<WordMark> words) {
		this.words = words;
	}
}
