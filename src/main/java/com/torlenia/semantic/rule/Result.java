package com.torlenia.semantic.rule;

/**
 * 规则的结果，与条件同为一个三元组(s p o)
 */
public class Result extends Condition {
}
