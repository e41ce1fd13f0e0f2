/*
 * Hot area transfer object, marked as a JAXB root element, holding an id, position and size
 * strings, a comment, metadata ids and the uri of the image it lies over. The metadata list starts
 * empty, addMetas appends to it, and setMetas replaces it by reference.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 热区类
 */
@XmlRootElement
public class HotArea extends BaseObject {
	private static final long serialVersionUID = 1L;
	private String id;
	private String posX;
	private String posY;
	private String width;
	private String height;
	private String comment;
	private List<String> metas = new ArrayList<>();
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
	 * Needs the list to be non-null, which holds unless setMetas was given null; duplicates are
	 * kept in call order.
	 */
	public void addMetas(String meta) {
		this.metas.add(meta);
	}

	public void setMetas(List<String> metas) {
		this.metas = metas;
	}

	public List<String> getMetas() {
		return metas;
	}

	public String getParentUri() {
		return parentUri;
	}

	/**
	 * Ties this hot area to the path of the image it is drawn over.
	 */
	public void setParentUri(String parentUri) {
		this.parentUri = parentUri;
	}
}
