/*
 * Abstract base for static-content annotations on a book's text. It holds positions, speech, type
 * flags, the sentence and xpath where the content sits, and the selected text with entity label
 * and reference; subclasses add their own data and JSON output. Every member here is a plain
 * getter or setter with no checks.
 */
package com.torlenia.semantic.ontology.model;

/**
 * 静态内容的抽象类，所有静态内容的语义模型都需要继承
 * 
 * 
 */
public abstract class Enhancement extends BaseObject {
	
	//对于文本
	//对于字 1
		//对于 词，因为词一般会出现在句子中，所以需要知道出现的句子 2
		//对于 句，句出现在段中 所以需要知道出现的段
		/**
		 * 3. 段始位置
		 */
		private Integer start;

		/**
		 * 4. 段终位置
		 */
		private Integer end;

		/**
		 * 5. 语音
		 */
		private String speech;
	
	//单引号文本、双引号文本
	//关键字、新字词
	//以上几种文本是在xhtml中找不到关联关系
	/**
	 * 文本标识 1:单引号文本，2：双引号文本
	 */
	private Integer eType=0;
	
	//新字新词、关键字
	//以上几种文本是在xhtml中找到对应关系
	private Integer wType = 0;
	
	//句，可能存在多个句子对应一个词
	/**
	 * 对于词出现在的句子的文本
	 */
	private String sentence;
	//段，此处是上面句的上一层，句在段中
	/**
	 * 对于句子，分别表示句子起始\结束的offset，但是因为句子都是在段落中
	 * 且各层标记都是 start 在前 end 在后，因此还需要知道句子所在的段落xpath
	 */
	private Integer pStart;
	/**
	 * End offset paired with pStart. Both are boxed Integers, so null means unset rather than 0,
	 * unlike eType and wType, which start at 0.
	 */
	private Integer pEnd;
	/**
	 * 对于句子或者段落，可以知道这个句子或段落的xpath，
	 * 这个xpath就是这个标记内容所对应的xhmtl文件的xpath，需要把这个xpath关联起来在标记列表页面就可以点击跳转到xhtml对应内容里面
	 */
	private String xpath;
	
	private String selectedText;
	
	private String entityLabel;
	
	private String entityReference;
	
	/** 抽取自 */
	private String extractedFrom;

	public Integer getpStart() {
		return pStart;
	}

	public void setpStart(Integer pStart) {
		this.pStart = pStart;
	}

	public Integer getpEnd() {
		return pEnd;
	}

	public void setpEnd(Integer pEnd) {
		this.pEnd = pEnd;
	}
	
	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}
	
	/**
	 * Image overrides getXpath and setXpath with its own field, so for an Image this field stays
	 * unset and only the subclass's copy is read and written.
	 */
	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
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

	public String getSpeech() {
		return speech;
	}

	public void setSpeech(String speech) {
		this.speech = speech;
	}

	/**
	 * Returns 0 until seteType is called, since the field is initialised to 0; seteType(null)
	 * makes it null.
	 */
	public Integer geteType() {
		return eType;
	}

	public void seteType(Integer eType) {
		this.eType = eType;
	}

	public Integer getwType() {
		return wType;
	}

	public void setwType(Integer wType) {
		this.wType = wType;
	}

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
	
	
	
}
