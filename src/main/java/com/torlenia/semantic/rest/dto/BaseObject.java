/*
 * Serializable base for transfer objects, carrying id, name, type, owning textbook id and parent
 * id. Unlike the ontology model base, type is a string here and there is no operation code or JSON
 * builder.
 */
package com.torlenia.semantic.rest.dto;

import java.io.Serializable;

/**
 * 数据传输对象的基类
 */
public class BaseObject implements Serializable {
	/**
	 * A fixed serialVersionUID lets serialized forms be read back across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	// 对象ID
	private String objectId;
	// 名称
	private String name;
	// 类型
	private String type;
	// 所属教材ID
	private String about;
	// 上级对象ID
	private String parent;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}
}
