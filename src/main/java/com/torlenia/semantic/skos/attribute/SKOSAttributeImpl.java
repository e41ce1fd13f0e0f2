/*
 * Per-token storage for the SKOS label type. clear resets it to null between tokens, so a token
 * that sets nothing carries no type, and copyTo passes the value on to another attribute instance.
 */
package com.torlenia.semantic.skos.attribute;

import org.apache.lucene.util.AttributeImpl;

/**
 * SKOSAttribute的实现，Lucene按名称找到它
 */
public class SKOSAttributeImpl extends AttributeImpl implements SKOSAttribute {
	private SKOSType skosType;

	@Override
	public void setSKOSType(SKOSType skosType) {
		this.skosType = skosType;
	}

	@Override
	public SKOSType getSKOSType() {
		return skosType;
	}

	@Override
	public void clear() {
		skosType = null;
	}

	/**
	 * The target must implement SKOSAttribute, or the cast throws ClassCastException.
	 */
	@Override
	public void copyTo(AttributeImpl target) {
		((SKOSAttribute) target).setSKOSType(skosType);
	}
}
