/*
 * XML root wrapper gathering WordWithSKOS items for a response: addWord appends in call order to a
 * list that starts empty, and getWords returns that live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class WordWithSKOSList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<WordWithSKOS> words = new ArrayList<WordWithSKOS>();

	public void addWord(WordWithSKOS wordWithSKOS) {
		words.add(wordWithSKOS);
	}

	public List<WordWithSKOS> getWords() {
		return words;
	}
}
