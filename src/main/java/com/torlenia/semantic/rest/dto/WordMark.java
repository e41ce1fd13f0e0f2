/*
 * Records one concept mark found in a text: the concept matched (entityReference), the label it
 * matched under, the source document and xpath, the sentence, the highlighted surrounding text and
 * the character span. JsonIgnoreProperties lets incoming JSON with extra fields bind without
 * error, and those fields are dropped.
 */
package com.torlenia.semantic.rest.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 词标记类（标记线程提交的标记对象中的其余属性略去）
 */
@XmlRootElement
@JsonIgnoreProperties(ignoreUnknown = true)
public class WordMark extends BaseObject {
	private static final long serialVersionUID = 1L;
	// 选中文本的上下文
	private String selectedText;
	private String entityLabel;
	// 标记的概念
	private String entityReference;
	// 抽取自
	private String extractedFrom;
	private String xpath;
	// 标记所在的句子
	private String sentence;
	/**
	 * Boxed Integers, so an offset that was never set stays null instead of reading as 0.
	 */
	private Integer start;
	private Integer end;

	public String getSelectedText() {
		return selectedText;
	}

	public void setSelectedText(String selectedText) {
		this.selectedText = selectedText;
	}

	public String getEntityLabel() {
		return entityLabel;
	}

	public void setEntityLabel(String entityLabel) {
		this.entityLabel = entityLabel;
	}

	public String getEntityReference() {
		return entityReference;
	}

	public void setEntityReference(String entityReference) {
		this.entityReference = entityReference;
	}

	public String getExtractedFrom() {
		return extractedFrom;
	}

	public void setExtractedFrom(String extractedFrom) {
		this.extractedFrom = extractedFrom;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}
}
