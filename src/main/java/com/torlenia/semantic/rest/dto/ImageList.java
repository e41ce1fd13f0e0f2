/*
 * XML root wrapper gathering Image items for a response: addImage appends in call order, and
 * getImages returns the same live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ImageList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Image> images = new ArrayList<Image>();

	public void addImage(Image image) {
		images.add(image);
	}

	public List<Image> getImages() {
		return images;
	}
}
