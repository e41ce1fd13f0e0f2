/*
 * Expanded concept view: labels by language, broader and narrower concepts as WordWithSKOS
 * objects, related concepts mapped to a relation kind, and nested detail objects for broader and
 * related concepts, plus domains, keywords and a comment. The collections filled by add methods
 * start null and are created on the first add, while the label maps and domains are only set
 * whole. Nesting detail objects inside details lets a caller build several levels of broader and
 * related concepts.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识词详情：上位、下位与相关概念以概念对象给出
 * 
 */
public class WordWithSKOSDetail extends BaseObject {
	private Map<String, String> prefLabels;
	private Map<String, String> altLabels;
	private List<WordWithSKOS> broaders;
	private List<WordWithSKOS> narrowers;
	// 相关概念->关系种类
	private Map<WordWithSKOS, String> relateds;
	// 上位概念详情
	private List<WordWithSKOSDetail> broaderDetails;
	// 相关概念详情->关系种类
	private Map<WordWithSKOSDetail, String> relatedDetails;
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
	 * Appends in call order and keeps duplicates.
	 */
	public void addBroader(WordWithSKOS broader) {
		if (broaders == null) {
			broaders = new ArrayList<WordWithSKOS>();
		}
		broaders.add(broader);
	}

	public List<WordWithSKOS> getNarrowers() {
		return narrowers;
	}

	public void addNarrower(WordWithSKOS narrower) {
		if (narrowers == null) {
			narrowers = new ArrayList<WordWithSKOS>();
		}
		narrowers.add(narrower);
	}

	public Map<WordWithSKOS, String> getRelateds() {
		return relateds;
	}

	/**
	 * Neither WordWithSKOS nor its base overrides equals or hashCode, so keys compare by identity,
	 * and two separate objects for the same concept become two entries.
	 */
	public void addRelated(WordWithSKOS related, String kind) {
		if (relateds == null) {
			relateds = new HashMap<WordWithSKOS, String>();
		}
		relateds.put(related, kind);
	}

	public List<WordWithSKOSDetail> getBroaderDetails() {
		return broaderDetails;
	}

	/**
	 * Appends one nested detail in call order; duplicates are kept.
	 */
	public void addBroaderDetail(WordWithSKOSDetail broader) {
		if (broaderDetails == null) {
			broaderDetails = new ArrayList<WordWithSKOSDetail>();
		}
		broaderDetails.add(broader);
	}

	public Map<WordWithSKOSDetail, String> getRelatedDetails() {
		return relatedDetails;
	}

	/**
	 * Keys compare by identity here too, so adding the same detail object again only replaces its
	 * kind.
	 */
	public void addRelatedDetail(WordWithSKOSDetail related, String kind) {
		if (relatedDetails == null) {
			relatedDetails = new HashMap<WordWithSKOSDetail, String>();
		}
		relatedDetails.put(related, kind);
	}

	public List<String> getDomains() {
		return domains;
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	/**
	 * keywords has no setter, so it can only be filled through this method.
	 */
	public void addKeyword(String keyword) {
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		keywords.add(keyword);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
