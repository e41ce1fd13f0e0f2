/*
 * XML root bean adding to the Biblio fields an xpath string, stored and returned as given.
 */
package com.torlenia.semantic.rest.dto;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 节类
 */
@XmlRootElement
public class Section extends Biblio {
	private static final long serialVersionUID = 1L;
	private String xpath;

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}
}
