/*
 * Holds a chapter node as a JAXB root element: a Biblio with a uri and an ordered list of Section
 * children.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 章类
 */
@XmlRootElement
public class Chapter extends Biblio {
	private String uri;

	private List<Section> childs;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Creates the list on the first add, so getChilds returns null until a Section is added or a
	 * list is set.
	 */
	public void addChild(Section section) {
		if (this.childs == null) {
			this.childs = new ArrayList<>();
		}
		this.childs.add(section);
	}

	public void setChilds(List<Section> childs) {
		this.childs = childs;
	}

	public List<Section> getChilds() {
		return childs;
	}
}
