/*
 * Holds a Semiotic term on top of WordWithSKOS with cause and treatment texts and a list of
 * medicine strings. addMedicine creates the list lazily, so getMedicines returns null until an add
 * or set call. setMedicines adopts the passed list itself rather than copying it.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.WordWithSKOS;

import java.util.ArrayList;
import java.util.List;

public class Semiotic extends WordWithSKOS {
	private String cause;
	private String treatment;
	private List<String> medicines;
	
	public void setCause(String cause) {
		this.cause = cause;
	}
	
	public String getCause() {
		return this.cause;
	}
	
	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}
	
	public String getTreatment() {
		return this.treatment;
	}
	
	public void addMedicine(String medicine) {
		if (medicines == null) {
			medicines = new ArrayList<String>();
		}
		medicines.add(medicine);
	}
	
	public List<String> getMedicines() {
		return this.medicines;
	}
	
	public void setMedicines(List<String> medicines) {
		this.medicines = medicines;
	}
}
