/*
 * Holds an operation term on top of WordWithSKOS with indication, step and notice texts. Each
 * stays null until its setter runs, and the getters return the stored values unchanged.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.WordWithSKOS;

public class Operation extends WordWithSKOS {
	private String indication;
	private String step;
	private String notice;
	
	public void setIndication(String indication) {
		this.indication = indication;
	}
	public String getIndication() {
		return indication;
	}
	
	public void setStep(String step) {
		this.step = step;
	}
	public String getStep() {
		return step;
	}
	
	public void setNotice(String notice) {
		this.notice = notice;
	}
	
	public String getNotice() {
		return this.notice;
	}
}
