/*
 * Plain bean for one marked word or sentence span: its id, name, selected text, entity label and
 * reference, source, sentence, domain, start and end positions, and two type codes. Its properties
 * carry the same names as the fields the mark overload of IndexCreateClient.createIndex writes,
 * with id in place of uuid.
 */
package com.torlenia.semantic.knowledge.indexing;

/**
 * 类描述:重点句子和词语
 **/

public class MarkDetail {

	private String id;
	private String name;
	/**
	 * Boxed Integer, so the value may be null; passing a null into the int parameters of
	 * createIndex would throw NullPointerException during unboxing.
	 */
	private Integer start;
	private Integer end;
	private String selectedText;
	private String entityLabel;
	private String entityReference;
	private String extractedFrom;
	private String sentence;
	private String domain;

	/**
	 * Also boxed and nullable, like start and end.
	 */
	private Integer eType;
	private Integer wType;
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	
	/**
	 * JavaBeans introspection keeps a name whose first two letters are upper case as is, so this
	 * getter exposes a property named EType rather than eType; the same holds for WType.
	 */
	public Integer getEType() {
		return eType;
	}

	public void setEType(Integer eType) {
		this.eType = eType;
	}

	public Integer getWType() {
		return wType;
	}

	public void setWType(Integer wType) {
		this.wType = wType;
	}

	public String getSelectedText() {
		return selectedText;
	}

	public void setSelectedText(String selectedText) {
		this.selectedText = selectedText;
	}
	
	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getDomain() {
		return domain;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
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

}
