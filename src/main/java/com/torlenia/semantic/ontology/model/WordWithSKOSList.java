/*
 * List of SKOS words with the inherited state and total; it starts empty and addWord appends,
 * while setWords replaces it by reference, so later adds go into the given list.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class WordWithSKOSList extends BaseObjectList {
	private List<WordWithSKOS> words = new ArrayList<WordWithSKOS>();

	public void addWord(WordWithSKOS wordWithSKOS) {
		words.add(wordWithSKOS);
	}

	public List<WordWithSKOS> getWords() {
		return words;
	}

	public void setWords(List<WordWithSKOS> words) {
		this.words = words;
	}
}
