/*
 * Pairs a list of Condition triples with one Result. Conditions build up in call order on a list
 * that starts empty, and the result stays null until set.
 */
package com.torlenia.semantic.rule;

import java.util.ArrayList;
import java.util.List;

/**
 * 推理规则：条件 -> 结果
 */
public class Rule {
	private List<Condition> conditions = new ArrayList<Condition>();
	private Result result;

	public void addCondition(Condition condition) {
		conditions.add(condition);
	}

	public List<Condition> getConditions() {
		return conditions;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
