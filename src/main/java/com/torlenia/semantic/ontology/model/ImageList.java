/*
 * List of images with the inherited state and total; it starts empty, and setImages replaces it by
 * reference.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class ImageList extends BaseObjectList {
	private List<Image> images = new ArrayList<Image>();

	public List<Image> getImages() {
		return images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}
}
