/*
 * Collects Examine objects under BaseObjectList. The list is null until the first addExamine or
 * setExamines call. setExamines keeps the passed list itself, so later adds append to it.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.BaseObjectList;

import java.util.ArrayList;
import java.util.List;

public class ExamineList extends BaseObjectList {
	private List<Examine> examines;

	public void addExamine(Examine examine) {
		if (null == this.examines) {
			this.examines = new ArrayList<Examine>();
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
