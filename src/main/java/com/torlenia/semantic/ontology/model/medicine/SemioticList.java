/*
 * Collects Semiotic objects under BaseObjectList. The list stays null until the first addSemiotic
 * or setSemiotics call, and setSemiotics keeps the caller's list as is.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.BaseObjectList;

import java.util.ArrayList;
import java.util.List;

public class SemioticList extends BaseObjectList {
	private List<Semiotic> semiotics;

	public void addSemiotic(Semiotic semiotic) {
		if (semiotics == null) {
			semiotics = new ArrayList<Semiotic>();
		}
		semiotics.add(semiotic);
	}

	public void setSemiotics(List<Semiotic> semiotics) {
		this.semiotics = semiotics;
	}

	public List<Semiotic> getSemiotics() {
		return this.semiotics;
	}
}
