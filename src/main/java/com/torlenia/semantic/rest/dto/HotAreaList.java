/*
 * Wraps a list of HotArea objects as a JAXB root element on top of BaseObjectList.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class HotAreaList extends BaseObjectList {
	private List<HotArea> hotAreas;

	/**
	 * Creates the list on the first add, so getHotAreas returns null until a HotArea is added or a
	 * list is set.
	 */
	public void addHotArea(HotArea hotArea) {
		if (this.hotAreas == null) {
			this.hotAreas = new ArrayList<>();
		}
		this.hotAreas.add(hotArea);
	}

	public void setHotAreas(List<HotArea> hotAreas) {
		this.hotAreas = hotAreas;
	}

	public List<HotArea> getHotAreas() {
		return hotAreas;
	}
}
