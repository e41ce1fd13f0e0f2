/*
 * Marks one concept found in text, carrying the mark id and the concept's domain on top of the
 * inherited fields.
 */
package com.torlenia.semantic.ontology.model;

/**
 * 词标记模型：文本中标记出的一个概念
 * 
 */
public class WordMark extends Enhancement {
	// 标记ID
	private String id;
	// 概念所属的领域
	private String domain;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
}
