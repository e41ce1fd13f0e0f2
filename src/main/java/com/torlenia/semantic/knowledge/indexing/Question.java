/*
 * Holds one question record from the index: id, name, kind code, text, the id of the question it
 * belongs to, and lists of context, answer, related, domain and contained references. Most fields
 * can only be written here; only id and contains have getters.
 */
package com.torlenia.semantic.knowledge.indexing;

import java.util.List;

/**
 * 索引中的试题
 **/
public class Question {
	private String id;
	private String name;
	// 试题类型 0：试题，1：题干上下文，2：题头，3：答案
	private Integer qsType;
	// 文本
	private String text;
	// 所属试题
	private String isPartOf;
	private List<String> contexts;
	private List<String> answers;
	private List<String> relateds;
	private List<String> domains;
	private List<String> contains;

	/**
	 * Kind codes follow the field note: 0 question, 1 stem context, 2 heading, 3 answer; null
	 * leaves the kind unset.
	 */
	public void setQsType(Integer qsType) {
		this.qsType = qsType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setIsPartOf(String isPartOf) {
		this.isPartOf = isPartOf;
	}

	public void setContexts(List<String> contexts) {
		this.contexts = contexts;
	}

	public void setAnswers(List<String> answers) {
		this.answers = answers;
	}

	public void setRelateds(List<String> relateds) {
		this.relateds = relateds;
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	public List<String> getContains() {
		return contains;
	}

	public void setContains(List<String> contains) {
		this.contains = contains;
	}
}
