/*
 * List of volumes with the inherited state and total; it starts empty, and setVolumes replaces it
 * by reference.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class VolumeList extends BaseObjectList {
	private List<Volume> volumes = new ArrayList<Volume>();

	public List<Volume> getVolumes() {
		return volumes;
	}

	public void setVolumes(List<Volume> volumes) {
		this.volumes = volumes;
	}
}
