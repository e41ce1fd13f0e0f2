/*
 * List of diseases with the inherited state and total; the list starts empty, addDisease appends
 * in call order, and there is no setter.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.BaseObjectList;
import java.util.ArrayList;
import java.util.List;

public class DiseaseList extends BaseObjectList {
	private List<Disease> diseases = new ArrayList<Disease>();

	public void addDisease(Disease disease) {
		diseases.add(disease);
	}

	public List<Disease> getDiseases() {
		return diseases;
	}
}
