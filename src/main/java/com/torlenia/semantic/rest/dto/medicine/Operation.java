/*
 * Adds indication, step and notice text fields to WordWithSKOS. Each setter stores its argument
 * unchanged, so null clears a field, and unset fields read back as null.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.WordWithSKOS;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Operation extends WordWithSKOS {
	// 适应证
	private String indication;

	// 步骤
	private String step;

	// 注意
	private String notice;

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

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getNotice() {
		return this.notice;
	}
}
