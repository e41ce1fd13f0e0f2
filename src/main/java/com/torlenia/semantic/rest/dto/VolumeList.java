/*
 * XML root wrapper gathering Volume items for a response: addVolume appends in call order to a
 * list that starts empty, and getVolumes returns that live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VolumeList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Volume> volumes = new ArrayList<Volume>();

	public void addVolume(Volume volume) {
		volumes.add(volume);
	}

	public List<Volume> getVolumes() {
		return volumes;
	}
}
