/*
 * Base for ontology model objects, holding id, name, owning textbook id, parent id, a numeric type
 * and an operation code. getJsonRes turns an outcome code into a status JSON string labelled with
 * the runtime subclass name, so every subclass reports through the same method.
 */
package com.torlenia.semantic.ontology.model;

/**
 * 语义模型的基类
 * 
 */
public abstract class BaseObject {
	// 对象ID
	private String objectId;
	// 名称
	private String name;
	// 所属教材ID
	private String about;
	// 上级对象ID
	private String parent;
	// 类型
	private int type;
	// 操作类型 0：新增，1：更新
	private int opType;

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getOpType() {
		return opType;
	}

	public void setOpType(int opType) {
		this.opType = opType;
	}

	/**
	 * 创建结果的json
	 * @param status 0：成功
	 * @return
	 */
	public String getJsonRes(int status) {
		// getClass returns the concrete subclass, so for a Video instance the type field reads
		// "Video".
		String type = getClass().getSimpleName();
		// Any nonzero status gives the failure JSON with state -1 and no objectId; only 0 gives
		// state 0 with the objectId.
		if (status != 0) {
			return "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"" + type + "\"}";
		}
		// A null objectId appears as the literal text null inside the quotes.
		return "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"" + type + "\",\"objectId\":\"" + getObjectId() + "\"}";
	}
}
