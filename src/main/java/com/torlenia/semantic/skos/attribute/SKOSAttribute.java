/*
 * Lucene token attribute that tags a token with the kind of SKOS label it came from, PREF or ALT.
 */
package com.torlenia.semantic.skos.attribute;

import org.apache.lucene.util.Attribute;

/**
 * 词的SKOS类型属性
 */
public interface SKOSAttribute extends Attribute {

	/**
	 * SKOS类型：首选标签、替代标签
	 */
	public static enum SKOSType {
		PREF, ALT
	}

	public void setSKOSType(SKOSType skosType);

	public SKOSType getSKOSType();
}
