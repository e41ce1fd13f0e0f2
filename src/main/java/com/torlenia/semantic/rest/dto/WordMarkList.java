/*
 * XML root wrapper gathering WordMark items for a response: addWord appends in call order, and
 * getWords returns the same live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class WordMarkList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<WordMark> words = new ArrayList<WordMark>();

	public void addWord(WordMark wordMark) {
		words.add(wordMark);
	}

	public List<WordMark> getWords() {
		return words;
	}
}
