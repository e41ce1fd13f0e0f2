/*
 * Serializable base for list transfer objects, holding a short query state and a long total count,
 * both zero until set.
 */
package com.torlenia.semantic.rest.dto;

import java.io.Serializable;

/**
 * 数据传输对象列表的基类
 */
public class BaseObjectList implements Serializable {
	private static final long serialVersionUID = 1L;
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
