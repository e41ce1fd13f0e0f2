/*
 * Models a knowledge word as a SKOS concept: index id, preferred and alternative labels keyed by
 * language, broader and narrower concepts, a related map from concept to relation kind, domains,
 * keywords, occurrence xpaths, a comment and a modified time. Every collection starts null, and
 * each add method creates its collection on first call, so a getter returns null until something
 * is added or set. Setters replace a collection by reference, and later adds go into the list or
 * map that was passed in.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识词（SKOS概念）模型
 * 
 */
public class WordWithSKOS extends BaseObject {
	// 索引ID
	private String id;
	// 首选标签 语言->标签
	private Map<String, String> prefLabels;
	// 替代标签 语言->标签
	private Map<String, String> altLabels;
	// 上位概念
	private List<String> broaders;
	// 下位概念
	private List<String> narrowers;
	// 相关概念 概念->关系种类(contain、depend、related)
	private Map<String, String> relateds;
	// 所属领域
	private List<String> domains;
	// 关键字
	private List<String> keywords;
	// 出现位置
	private List<String> xpaths;
	// 描述
	private String comment;
	// 修改时间
	private String modifiedTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<String, String> getPrefLabels() {
		return prefLabels;
	}

	public void setPrefLabels(Map<String, String> prefLabels) {
		this.prefLabels = prefLabels;
	}

	/**
	 * Keeps one label per language: addPrefLabel("en", "A") followed by addPrefLabel("en", "B")
	 * leaves only "B".
	 */
	public void addPrefLabel(String lang, String label) {
		if (prefLabels == null) {
			prefLabels = new HashMap<String, String>();
		}
		prefLabels.put(lang, label);
	}

	public Map<String, String> getAltLabels() {
		return altLabels;
	}

	public void setAltLabels(Map<String, String> altLabels) {
		this.altLabels = altLabels;
	}

	public void addAltLabel(String lang, String label) {
		if (altLabels == null) {
			altLabels = new HashMap<String, String>();
		}
		altLabels.put(lang, label);
	}

	public List<String> getBroaders() {
		return broaders;
	}

	public void setBroaders(List<String> broaders) {
		this.broaders = broaders;
	}

	/**
	 * The list keeps duplicates in call order, so adding the same broader twice stores it twice.
	 */
	public void addBroader(String broader) {
		if (broaders == null) {
			broaders = new ArrayList<String>();
		}
		broaders.add(broader);
	}

	public List<String> getNarrowers() {
		return narrowers;
	}

	public void setNarrowers(List<String> narrowers) {
		this.narrowers = narrowers;
	}

	public void addNarrower(String narrower) {
		if (narrowers == null) {
			narrowers = new ArrayList<String>();
		}
		narrowers.add(narrower);
	}

	public Map<String, String> getRelateds() {
		return relateds;
	}

	public void setRelateds(Map<String, String> relateds) {
		this.relateds = relateds;
	}

	/**
	 * Each related concept is a unique key, so adding it again with another kind replaces the
	 * kind; the field note lists contain, depend and related.
	 */
	public void addRelated(String related, String kind) {
		if (relateds == null) {
			relateds = new HashMap<String, String>();
		}
		relateds.put(related, kind);
	}

	public List<String> getDomains() {
		return domains;
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	public void addDomain(String domain) {
		if (domains == null) {
			domains = new ArrayList<String>();
		}
		domains.add(domain);
	}

	public List<String> getKeywords() {
		return keywords;
	}

	/**
	 * keywords has no setter, so this method is the only way to fill the list.
	 */
	public void addKeyword(String keyword) {
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		keywords.add(keyword);
	}

	public List<String> getXpaths() {
		return xpaths;
	}

	public void setXpaths(List<String> xpaths) {
		this.xpaths = xpaths;
	}

	/**
	 * Records one place where the word occurs; duplicates are kept in call order.
	 */
	public void addXpath(String xpath) {
		if (xpaths == null) {
			xpaths = new ArrayList<String>();
		}
		xpaths.add(xpath);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	/**
	 * Stored as a plain string; no date format is enforced here.
	 */
	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
}
