package com.torlenia.semantic.knowledge.indexing;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds clinical fields to Document. The list fields stay null until the first add call or a
 * setter, so their getters can return null.
 */
public class Disease extends Document {

	private List<String> semiotics;
	private String clinicalFeature;
	private List<String> operations;
	private List<String> examines;
	private String treatment;
	private List<String> medicines;
	
	public Disease() {

	}

	/**
	 * @param clinicalFeature the clinicalFeature to set
	 */
	public void setClinicalFeature(String clinicalFeature) {
		this.clinicalFeature = clinicalFeature;
	}

	/**
	 * @return the clinicalFeature
	 */
	public String getClinicalFeature() {
		return clinicalFeature;
	}
	
	/**
	 * @param examine the examine to add
	 */
	public void addExamine(String examine) {
		// Creates the list on first use; repeated values are kept, in call order.
		if (this.examines == null)
			this.examines = new ArrayList<String>();
		this.examines.add(examine);
	}

	/**
	 * @return the examines
	 */
	public List<String> getExamines() {
		return examines;
	}

	/**
	 * @param examines the examines to set
	 */
	public void setExamines(List<String> examines) {
		// Keeps the caller's list itself, so later addExamine calls append to it, and an
		// unmodifiable list makes those calls throw.
		this.examines = examines;
	}

	/**
	 * @param operation the operation to add
	 */
	public void addOperation(String operation) {
		if (this.operations == null)
			this.operations = new ArrayList<String>();
		this.operations.add(operation);
	}

	/**
	 * @return the operations
	 */
	public List<String> getOperations() {
		return operations;
	}

	/**
	 * @param operations the operations to set
	 */
	public void setOperations(List<String> operations) {
		// Passing null here resets the list; the next addOperation starts a new one.
		this.operations = operations;
	}

	/**
	 * @param semiotic the semiotic to add
	 */
	public void addSemiotic(String semiotic) {
		if (this.semiotics == null)
			this.semiotics = new ArrayList<String>();
		this.semiotics.add(semiotic);
	}

	/**
	 * @return the semiotics
	 */
	public List<String> getSemiotics() {
		return semiotics;
	}

	/**
	 * @param semioticList the semiotics to set
	 */
	public void setSemiotics(List<String> semioticList) {
		this.semiotics = semioticList;
	}

	/**
	 * @param medicine the medicine to add
	 */
	public void addMedicine(String medicine) {
		if (this.medicines == null)
			this.medicines = new ArrayList<String>();
		this.medicines.add(medicine);
	}

	/**
	 * @return the medicines
	 */
	public List<String> getMedicines() {
		return medicines;
	}

	/**
	 * @param medicines the medicines to set
	 */
	public void setMedicines(List<String> medicines) {
		this.medicines = medicines;
	}

	/**
	 * @param treatment the treatment to set
	 */
	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	/**
	 * @return the treatment
	 */
	public String getTreatment() {
		return treatment;
	}
	
	private String text;

	/**
	 * @param prefText the text to set
	 */
	public void setText(String prefText) {
		this.text = prefText;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	
	/**
	 * Plain values with no checks; setting null clears them.
	 */
	private String indication;
	private String principle;
	private String sideEffect;
	private String restriction;

	/**
	 * @param indication the indication to set
	 */
	public void setIndication(String indication) {
		this.indication = indication;
	}

	/**
	 * @return the indication
	 */
	public String getIndication() {
		return indication;
	}

	/**
	 * @param principle the principle to set
	 */
	public void setPrinciple(String principle) {
		this.principle = principle;
	}

	/**
	 * @return the principle
	 */
	public String getPrinciple() {
		return principle;
	}

	/**
	 * @param sideEffect the sideEffect to set
	 */
	public void setSideEffect(String sideEffect) {
		this.sideEffect = sideEffect;
	}

	/**
	 * @return the sideEffect
	 */
	public String getSideEffect() {
		return sideEffect;
	}

	/**
	 * @param restriction the restriction to set
	 */
	public void setRestriction(String restriction) {
		this.restriction = restriction;
	}

	/**
	 * @return the restriction
	 */
	public String getRestriction() {
		return restriction;
	}
	
}
