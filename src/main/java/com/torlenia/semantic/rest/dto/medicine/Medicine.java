/*
 * Extends WordWithSKOS with four free-text strings for indication, principle, side effect and
 * restriction. Each is stored exactly as passed, null included, with no validation or trimming.
 */
package com.torlenia.semantic.rest.dto.medicine;

import com.torlenia.semantic.rest.dto.WordWithSKOS;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Medicine extends WordWithSKOS {

	// 适应证
	private String indication;

	// 作用方式
	private String principle;

	// 副作用
	private String sideEffect;

	// 禁忌
	private String restriction;

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public String getIndication() {
		return this.indication;
	}

	public void setPrinciple(String principle) {
		this.principle = principle;
	}

	public String getPrinciple() {
		return this.principle;
	}

	public void setSideEffect(String sideEffect) {
		this.sideEffect = sideEffect;
	}

	public String getSideEffect() {
		return this.sideEffect;
	}

	/**
	 * Each setter overwrites the whole field, so setRestriction(null) removes the old text instead
	 * of merging with it.
	 */
	public void setRestriction(String restriction) {
		this.restriction = restriction;
	}

	public String getRestriction() {
		return this.restriction;
	}
}
