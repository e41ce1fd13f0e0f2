/*
 * Immutable value for one term produced by SKOS expansion: its text, whether it came from a
 * preferred or an alternative label, and its language, all fixed at construction.
 */
package com.torlenia.semantic.skos.filter;

import com.torlenia.semantic.skos.attribute.SKOSAttribute.SKOSType;

/**
 * SKOS扩展出的词：词文本及其SKOS类型
 */
public class ExpandedTerm {
	private final String term;
	private final SKOSType termType;
	// 词的语言
	private final String lang;

	public ExpandedTerm(String term, SKOSType termType, String lang) {
		this.term = term;
		this.termType = termType;
		this.lang = lang;
	}

	public String getTerm() {
		return term;
	}

	public SKOSType getTermType() {
		return termType;
	}
}
