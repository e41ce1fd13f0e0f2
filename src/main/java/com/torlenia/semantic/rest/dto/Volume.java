/*
 * Holds a volume node as a JAXB root element: a Biblio with a uri and an ordered list of Chapter
 * children.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 册类
 */
@XmlRootElement
public class Volume extends Biblio {
	private String uri;

	private List<Chapter> childs;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Creates the list on the first add, so getChilds returns null until a Chapter is added or a
	 * list is set.
	 */
	public void addChild(Chapter chapter) {
		if (this.childs == null) {
			this.childs = new ArrayList<>();
		}
		this.childs.add(chapter);
	}

	public void setChilds(List<Chapter> childs) {
		this.childs = childs;
	}

	public List<Chapter> getChilds() {
		return childs;
	}
}
