/*
 * Holds a disease term on top of WordWithSKOS. Related symptoms, operations, examinations and
 * medicines are kept as lists of strings, beside free-text fields for clinical features,
 * treatment, a description and medication guidance. Each add method creates its list on first use,
 * so a getter returns null until an add or set call has happened for that list. Setters adopt the
 * given list reference outright, so later add calls append to the caller's list.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.WordWithSKOS;

import java.util.ArrayList;
import java.util.List;

public class Disease extends WordWithSKOS {
	// 症候学
	private List<String> semiotics; // 关联症候
	private String clinicalFeature;
	// 其他
	private List<String> operations; // 关联的手术操作
	private List<String> examines; // 关联的检测项目
	private String treatment;
	private List<String> medicines;	// 关联药物列表
	private String text;	// 有关中医疾病的描述
	
	/**
	 * These four guidance texts mirror the fields of Medicine.
	 */
	private String indication;	// 适应症
	private String principle;	// 用药原则
	private String sideEffect;	// 副作用信息
	private String restriction;	// 禁忌信息

	public void setClinicalFeature(String clinicalFeature) {
		this.clinicalFeature = clinicalFeature;
	}

	public String getClinicalFeature() {
		return clinicalFeature;
	}

	/**
	 * Duplicates are kept, since the list is a plain ArrayList appended in call order.
	 */
	public void addExamine(String examine) {
		if (examines == null) {
			examines = new ArrayList<String>();
		}
		examines.add(examine);
	}

	public List<String> getExamines() {
		return this.examines;
	}

	/**
	 * Passing null clears the list, and the next addExamine then starts a fresh one.
	 */
	public void setExamines(List<String> examines) {
		this.examines = examines;
	}

	/**
	 * Same lazy creation as addExamine. Two calls with "x" store "x" twice.
	 */
	public void addOperation(String operation) {
		if (operations == null) {
			operations = new ArrayList<String>();
		}
		operations.add(operation);
	}

	public List<String> getOperations() {
		return this.operations;
	}

	public void setOperations(List<String> operations) {
		this.operations = operations;
	}

	/**
	 * Creates the symptom list on first use, so getSemiotics stays null until then.
	 */
	public void addSemiotic(String semiotic) {
		if (semiotics == null) {
			semiotics = new ArrayList<String>();
		}
		semiotics.add(semiotic);
	}

	public List<String> getSemiotics() {
		return this.semiotics;
	}

	public void setSemiotics(List<String> semiotics) {
		this.semiotics = semiotics;
	}

	/**
	 * Lazy creation again. Note that setMedicines(null) followed by this call gives a one-element
	 * list.
	 */
	public void addMedicine(String medicine) {
		if (medicines == null) {
			medicines = new ArrayList<String>();
		}
		medicines.add(medicine);
	}

	public List<String> getMedicines() {
		return medicines;
	}

	public void setMedicines(List<String> medicines) {
		this.medicines = medicines;
	}

	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	public String getTreatment() {
		return treatment;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public String getIndication() {
		return indication;
	}

	public void setPrinciple(String principle) {
		this.principle = principle;
	}

	public String getPrinciple() {
		return principle;
	}

	public void setSideEffect(String sideEffect) {
		this.sideEffect = sideEffect;
	}

	public String getSideEffect() {
		return sideEffect;
	}

	public void setRestriction(String restriction) {
		this.restriction = restriction;
	}

	public String getRestriction() {
		return restriction;
	}
	
}
