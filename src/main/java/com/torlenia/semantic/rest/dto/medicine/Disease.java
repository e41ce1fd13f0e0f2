/*
 * Describes a disease on top of WordWithSKOS with free-text clinical feature, treatment and text
 * fields. It also holds four String lists naming symptoms, operations, examinations and medicines.
 * Each list stays null until its add method or setter is first called. The add methods create an
 * ArrayList on demand and append in call order, keeping duplicates and nulls. The setters replace
 * the whole list with the one given, including null.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.WordWithSKOS;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 疾病
 */
@XmlRootElement
public class Disease extends WordWithSKOS {
	// 常见症状
	private List<String> semiotics;

	// 临床特征
	private String clinicalFeature;

	// 常用手术
	private List<String> operations;

	// 常用检查
	private List<String> examines;

	// 治疗
	private String treatment;

	// 常用药物
	private List<String> medicines;

	private String text;

	public void setClinicalFeature(String clinicalFeature) {
		this.clinicalFeature = clinicalFeature;
	}

	public String getClinicalFeature() {
		return this.clinicalFeature;
	}

	/**
	 * After setExamines(list), later addExamine calls append to that same list object, so the
	 * caller's list changes too, and an unmodifiable list throws UnsupportedOperationException.
	 */
	public void addExamine(String examine) {
		if (this.examines == null) {
			this.examines = new ArrayList<>();
		}
		this.examines.add(examine);
	}

	public List<String> getExamines() {
		return this.examines;
	}

	public void setExamines(List<String> examines) {
		this.examines = examines;
	}

	public void addOperation(String operation) {
		if (this.operations == null) {
			this.operations = new ArrayList<>();
		}
		this.operations.add(operation);
	}

	public List<String> getOperations() {
		return this.operations;
	}

	public void setOperations(List<String> operations) {
		this.operations = operations;
	}

	public void addSemiotic(String semiotic) {
		if (this.semiotics == null) {
			this.semiotics = new ArrayList<>();
		}
		this.semiotics.add(semiotic);
	}

	public List<String> getSemiotics() {
		return this.semiotics;
	}

	public void setSemiotics(List<String> semiotics) {
		this.semiotics = semiotics;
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
	 * Passing null drops every medicine; the next addMedicine then starts a fresh ArrayList.
	 */
	public void setMedicines(List<String> medicines) {
		this.medicines = medicines;
	}

	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	public String getTreatment() {
		return this.treatment;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}
}
