/*
 * Adds two free-text fields, indication and step, to WordWithSKOS. Both setters store their
 * argument unchanged, so null clears a field, and unset fields read as null.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.WordWithSKOS;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Examine extends WordWithSKOS {
	// 适应证
	private String indication;

	// 步骤
	private String step;

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public String getIndication() {
		return this.indication;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public String getStep() {
		return this.step;
	}
}
