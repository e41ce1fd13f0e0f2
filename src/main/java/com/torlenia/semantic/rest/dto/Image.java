/*
 * Image transfer object, marked as a JAXB root element, holding a uri, an xpath and child hot
 * areas. The child list starts null, the first addChild creates it, and setChilds replaces it.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 图片类
 */
@XmlRootElement
public class Image extends BaseObject {
	private static final long serialVersionUID = 1L;
	private String uri;
	private String xpath;
	private List<HotArea> childs;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	/**
	 * An image with no hot areas therefore reports null children rather than an empty list.
	 */
	public void addChild(HotArea hotArea) {
		if (this.childs == null) {
			this.childs = new ArrayList<>();
		}
		this.childs.add(hotArea);
	}

	public void setChilds(List<HotArea> childs) {
		this.childs = childs;
	}

	public List<HotArea> getChilds() {
		return childs;
	}
}
