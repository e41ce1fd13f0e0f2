/*
 * Models a question node: kind code, text, the id of the question it belongs to, and id lists for
 * contexts, answers, related items, domains and contained parts, on top of the shared object
 * fields. Every list starts null and is replaced whole through its setter.
 */
package com.torlenia.semantic.ontology.model;

import java.util.List;

/**
 * 试题模型
 * 
 */
public class Question extends BaseObject {
	// 试题类型 0：试题，1：题干上下文，2：题头，3：答案
	private int qsType;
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
	 * qsType is a primitive int, so a question whose kind was never set reads as 0, the code for a
	 * whole question.
	 */
	public int getQsType() {
		return qsType;
	}

	public void setQsType(int qsType) {
		this.qsType = qsType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Holds the id of the question this part belongs to.
	 */
	public String getIsPartOf() {
		return isPartOf;
	}

	public void setIsPartOf(String isPartOf) {
		this.isPartOf = isPartOf;
	}

	public List<String> getContexts() {
		return contexts;
	}

	public void setContexts(List<String> contexts) {
		this.contexts = contexts;
	}

	public List<String> getAnswers() {
		return answers;
	}

	public void setAnswers(List<String> answers) {
		this.answers = answers;
	}

	public List<String> getRelateds() {
		return relateds;
	}

	public void setRelateds(List<String> relateds) {
		this.relateds = relateds;
	}

	public List<String> getDomains() {
		return domains;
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
