/*
 * Expanded form of a SKOS concept in which broader, narrower and related concepts are full
 * WordWithSKOS objects instead of strings. Labels, domains and comment are set directly. Broaders,
 * narrowers, relateds and keywords are only built up through add methods, each of which creates
 * its collection on the first call. So each of those getters returns null until its first add.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 知识词详情类：上位、下位与相关概念以概念对象给出
 */
@XmlRootElement
public class WordWithSKOSDetail extends BaseObject {
	private static final long serialVersionUID = 1L;
	private Map<String, String> prefLabels;
	private Map<String, String> altLabels;
	private List<WordWithSKOS> broaders;
	private List<WordWithSKOS> narrowers;
	// 相关概念->关系种类
	private Map<WordWithSKOS, String> relateds;
	private List<String> domains;
	private List<String> keywords;
	private String comment;

	public Map<String, String> getPrefLabels() {
		return prefLabels;
	}

	public void setPrefLabels(Map<String, String> prefLabels) {
		this.prefLabels = prefLabels;
	}

	public Map<String, String> getAltLabels() {
		return altLabels;
	}

	public void setAltLabels(Map<String, String> altLabels) {
		this.altLabels = altLabels;
	}

	public List<WordWithSKOS> getBroaders() {
		return broaders;
	}

	/**
	 * Duplicates are kept, and order follows the calls; addNarrower behaves the same way.
	 */
	public void addBroader(WordWithSKOS broader) {
		if (this.broaders == null) {
			this.broaders = new ArrayList<>();
		}
		this.broaders.add(broader);
	}

	public List<WordWithSKOS> getNarrowers() {
		return narrowers;
	}

	public void addNarrower(WordWithSKOS narrower) {
		if (this.narrowers == null) {
			this.narrowers = new ArrayList<>();
		}
		this.narrowers.add(narrower);
	}

	/**
	 * Null until the first addRelated call.
	 */
	public Map<WordWithSKOS, String> getRelateds() {
		return relateds;
	}

	/**
	 * Concept objects are the keys. Putting a key the map already holds replaces its kind, so each
	 * related concept keeps one kind, such as contain, depend or related.
	 */
	public void addRelated(WordWithSKOS related, String kind) {
		if (this.relateds == null) {
			this.relateds = new HashMap<>();
		}
		this.relateds.put(related, kind);
	}

	public List<String> getDomains() {
		return domains;
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	public void addKeyword(String keyword) {
		if (this.keywords == null) {
			this.keywords = new ArrayList<>();
		}
		this.keywords.add(keyword);
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
