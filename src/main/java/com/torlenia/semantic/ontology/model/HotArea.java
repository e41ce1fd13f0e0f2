/*
 * Models a hot area laid over an image: its id in the page, position and size, a comment, linked
 * metadata ids and the path of the image beneath it. The metadata list starts empty and grows
 * through addMetas.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 热区模型，热区位于图片之上
 * 
 */
public class HotArea extends Enhancement {
	// 热区在页面中的ID
	private String id;
	// 位置与大小
	private String posX;
	/**
	 * Position and size are kept as strings, so no numeric check or unit is applied here.
	 */
	private String posY;
	private String width;
	private String height;
	// 描述
	private String comment;
	// 关联的元数据
	private List<String> metas = new ArrayList<String>();
	// 所在图片的路径
	private String parentUri;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPosX() {
		return posX;
	}

	public void setPosX(String posX) {
		this.posX = posX;
	}

	public String getPosY() {
		return posY;
	}

	public void setPosY(String posY) {
		this.posY = posY;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Appends one metadata id in call order; duplicates are kept.
	 */
	public void addMetas(String meta) {
		metas.add(meta);
	}

	public List<String> getMetas() {
		return metas;
	}

	public String getParentUri() {
		return parentUri;
	}
}
