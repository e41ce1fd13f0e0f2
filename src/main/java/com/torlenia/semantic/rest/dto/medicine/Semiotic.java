/*
 * Extends WordWithSKOS with cause and treatment text and a list of medicine names. The list is
 * created on the first addMedicine call, and until then, or until setMedicines assigns one, it
 * stays null.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.WordWithSKOS;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 症状
 */
@XmlRootElement
public class Semiotic extends WordWithSKOS {

	// 病因
	private String cause;

	// 治疗
	private String treatment;

	// 推荐药物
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
		if (this.medicines == null) {
			this.medicines = new ArrayList<>();
		}
		this.medicines.add(medicine);
	}

	public List<String> getMedicines() {
		return this.medicines;
	}

	/**
	 * Replaces the list outright, so names added earlier through addMedicine are dropped.
	 */
	public void setMedicines(List<String> medicines) {
		this.medicines = medicines;
	}
}
