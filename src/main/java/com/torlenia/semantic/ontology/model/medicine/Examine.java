/*
 * Holds an examination term on top of WordWithSKOS with indication and step texts, both null until
 * their setters run.
 */
package com.torlenia.semantic.ontology.model.medicine;

import com.torlenia.semantic.ontology.model.WordWithSKOS;

public class Examine extends WordWithSKOS {
	private String indication;
	private String step;
	
	public void setIndication(String indication) {
		this.indication = indication;
	}
	
	public String getIndication() {
		return this.indication;
	}
	
	public void setStep(String step){
		this.step = step;
	}
	
	public String getStep() {
		return this.step;
	}
}
