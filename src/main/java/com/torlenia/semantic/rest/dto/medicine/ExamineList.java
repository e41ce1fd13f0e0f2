/*
 * Wraps a list of Examine objects as a JAXB root element on top of BaseObjectList.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.BaseObjectList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ExamineList extends BaseObjectList {
	private List<Examine> examines;

	/**
	 * Creates the list lazily, so getExamines returns null for a wrapper that was never filled;
	 * null entries and duplicates are appended as given.
	 */
	public void addExamine(Examine examine) {
		if (examines == null) {
			examines = new ArrayList<>();
		}
		this.examines.add(examine);
	}

	public void setExamines(List<Examine> examines) {
		this.examines = examines;
	}

	public List<Examine> getExamines() {
		return this.examines;
	}
}
