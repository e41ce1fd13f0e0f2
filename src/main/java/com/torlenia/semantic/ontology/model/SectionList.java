/*
 * List of sections with the inherited state and total; it starts empty, and setSections replaces
 * it by reference.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class SectionList extends BaseObjectList {
	private List<Section> sections = new ArrayList<Section>();

	public List<Section> getSections() {
		return sections;
	}

	public void setSections(List<Section> sections) {
		this.sections = sections;
	}
}
