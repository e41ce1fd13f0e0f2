/*
 * Abstract base for book structure nodes that adds a level string, a play order (0 until set) and
 * the metadata object of the containing book to the shared object fields.
 */
package com.torlenia.semantic.ontology.model;

/**
 * 图书结构（册、章、节）的基类
 * 
 */
public abstract class Biblio extends BaseObject {
	// 层级
	private String level;
	// 播放顺序
	private int playOrder;
	// 所属图书的元数据
	private Meta meta;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public int getPlayOrder() {
		return playOrder;
	}

	public void setPlayOrder(int playOrder) {
		this.playOrder = playOrder;
	}

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}
}
