/*
 * Mutable holder of one rule triple as three strings (subject, predicate and object). Each starts
 * null and is set on its own, and Result reuses the same three fields.
 */
package com.torlenia.semantic.rule;

/**
 * 规则的条件，一个三元组(s p o)
 */
public class Condition {
	private String subject;
	private String predicate;
	private String object;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String predicate) {
		this.predicate = predicate;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}
}
