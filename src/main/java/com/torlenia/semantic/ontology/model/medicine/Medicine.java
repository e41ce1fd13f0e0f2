/*
 * Holds a medicine term on top of WordWithSKOS with four medication-guidance texts: indication,
 * principle, side effects and restrictions. All start null and are read and written through plain
 * getters and setters that do no checking, so null or empty values pass straight through.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.WordWithSKOS;

public class Medicine extends WordWithSKOS {
	// 用药指南
	private String indication;
	private String principle;
	private String sideEffect;
	private String restriction;
	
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
