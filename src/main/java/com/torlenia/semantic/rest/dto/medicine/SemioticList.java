/*
 * Wraps a list of Semiotic objects as a JAXB root element on top of BaseObjectList.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.BaseObjectList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SemioticList extends BaseObjectList {
	private List<Semiotic> semiotics;

	/**
	 * Creates the list on the first add, so getSemiotics returns null until a Semiotic is added or
	 * a list is set; entries keep call order and duplicates.
	 */
	public void addSemiotic(Semiotic semiotic) {
		if (this.semiotics == null) {
			this.semiotics = new ArrayList<>();
		}
		this.semiotics.add(semiotic);
	}

	public void setSemiotics(List<Semiotic> semiotics) {
		this.semiotics = semiotics;
	}

	public List<Semiotic> getSemiotics() {
		return this.semiotics;
	}
}
