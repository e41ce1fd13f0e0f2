/*
 * Serializable list of chapters, marked as a JAXB root element; it starts empty and grows through
 * addChapter in call order.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ChapterList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Chapter> chapters = new ArrayList<Chapter>();

	public void addChapter(Chapter chapter) {
		chapters.add(chapter);
	}

	public List<Chapter> getChapters() {
		return chapters;
	}
}
