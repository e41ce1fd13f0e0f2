/*
 * Maps constant values to their description text, in insertion order; putting an equal value again
 * replaces its earlier description.
 */
package com.torlenia.semantic.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 常量值与其描述的对照表
 */
public class ConstantsMap {
	private Map<Object, String> descs = new LinkedHashMap<Object, String>();

	public void putConstant(Object value, String desc) {
		descs.put(value, desc);
	}

	public String getDescByValue(Object value) {
		return descs.get(value);
	}
}
