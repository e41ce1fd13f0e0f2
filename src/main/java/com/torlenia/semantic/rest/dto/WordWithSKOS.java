/*
 * Holds one SKOS concept for the REST layer. Labels are keyed by language, and broader and
 * narrower concepts and domains are given as strings. Related concepts map to their relation kind,
 * alongside keywords, the xpaths where the concept occurs, and a comment. Every collection starts
 * null. Only keywords also has an add method, which creates the list on its first call.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 知识词（SKOS概念）类
 */
@XmlRootElement
public class WordWithSKOS extends BaseObject {
	private static final long serialVersionUID = 1L;
	// 首选标签 语言->标签
	private Map<String, String> prefLabels;
	// 替代标签 语言->标签
	private Map<String, String> altLabels;
	/**
	 * Null until setBroaders is called; the same holds for narrowers, domains and xpaths.
	 */
	private List<String> broaders;
	private List<String> narrowers;
	// 相关概念->关系种类(contain、depend、related)
	private Map<String, String> relateds;
	private List<String> domains;
	private List<String> keywords;
	// 出现位置
	private List<String> xpaths;
	private String comment;

	/**
	 * For the first concept the marking test creates, this is {zh=感冒, en=cold}. A map holds one
	 * label per language, so a second label put for the same language replaces the first.
	 */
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

	public List<String> getBroaders() {
		return broaders;
	}

	public void setBroaders(List<String> broaders) {
		this.broaders = broaders;
	}

	public List<String> getNarrowers() {
		return narrowers;
	}

	public void setNarrowers(List<String> narrowers) {
		this.narrowers = narrowers;
	}

	public Map<String, String> getRelateds() {
		return relateds;
	}

	public void setRelateds(Map<String, String> relateds) {
		this.relateds = relateds;
	}

	public List<String> getDomains() {
		return domains;
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	/**
	 * Creates the list lazily, so getKeywords stays null until the first keyword or a setKeywords
	 * call. Duplicates are kept, in call order.
	 */
	public void addKeyword(String keyword) {
		if (this.keywords == null) {
			this.keywords = new ArrayList<>();
		}
		this.keywords.add(keyword);
	}

	/**
	 * Replacing the list drops any keywords added earlier. A later addKeyword then appends to the
	 * list passed in here.
	 */
	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public List<String> getXpaths() {
		return xpaths;
	}

	public void setXpaths(List<String> xpaths) {
		this.xpaths = xpaths;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
