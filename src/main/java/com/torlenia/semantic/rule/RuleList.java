/*
 * XML root holder of Rule objects, appended in call order to a list that starts empty and returned
 * live.
 */
package com.torlenia.semantic.rule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 推理规则列表
 */
@XmlRootElement
public class RuleList {
	private List<Rule> rules = new ArrayList<Rule>();

	public void addRule(Rule rule) {
		rules.add(rule);
	}

	public List<Rule> getRules() {
		return rules;
	}
}
