/*
 * Base for list results: a short query state code and a long total count, both zero until set.
 */
package com.torlenia.semantic.ontology.model;

/**
 * 语义模型列表的基类
 * 
 */
public class BaseObjectList {
	// 查询状态
	private short state;
	// 总条数
	private long totle;

	public short getState() {
		return state;
	}

	public void setState(short state) {
		this.state = state;
	}

	public long getTotle() {
		return totle;
	}

	public void setTotle(long totle) {
		this.totle = totle;
	}
}
