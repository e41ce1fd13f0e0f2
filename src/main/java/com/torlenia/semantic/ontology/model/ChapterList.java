/*
 * List of chapters with the inherited state and total; it starts empty, and setChapters replaces
 * it by reference.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class ChapterList extends BaseObjectList {
	private List<Chapter> chapters = new ArrayList<Chapter>();

	public List<Chapter> getChapters() {
		return chapters;
	}

	public void setChapters(List<Chapter> chapters) {
		this.chapters = chapters;
	}
}
