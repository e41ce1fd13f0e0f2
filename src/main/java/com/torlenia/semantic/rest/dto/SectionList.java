/*
 * XML root wrapper gathering Section items for a response: addSection appends in call order, and
 * getSections returns the same live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SectionList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Section> sections = new ArrayList<Section>();

	public void addSection(Section section) {
		sections.add(section);
	}

	public List<Section> getSections() {
		return sections;
	}
}
