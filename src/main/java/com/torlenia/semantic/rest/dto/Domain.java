/*
 * Extends WordWithSKOS with a label string and an int modelId. Neither setter checks its input,
 * and modelId reads 0 until it is set.
 */
package com.torlenia.semantic.rest.dto;

/**
 * 本体图节点
 */
public class Domain extends WordWithSKOS {
	private String label;
	private int modelId;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}
}
