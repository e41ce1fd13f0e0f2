/*
 * XML root wrapper gathering Disease items for a response: addDisease appends in call order to a
 * list that starts empty, and getDiseases returns that live list.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.BaseObjectList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DiseaseList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Disease> diseases = new ArrayList<Disease>();

	public void addDisease(Disease disease) {
		diseases.add(disease);
	}

	public List<Disease> getDiseases() {
		return diseases;
	}
}
