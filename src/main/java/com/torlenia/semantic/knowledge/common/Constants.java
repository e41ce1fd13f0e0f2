/*
 * Holds a static map from type words to integer codes, seeded with one entry.
 */
package com.torlenia.semantic.knowledge.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 知识库常量类
 */
public class Constants {
	
	public static final Map<String,Integer> eTypesMap = new HashMap<String,Integer>();
	
	static{
		eTypesMap.put("是", 1);
	}
	
	
}
