/*
 * Holds one concept entry from the index: id, type, preferred and alternative labels keyed by
 * language, broader, narrower, related and domain references, ontology node ids, keywords and a
 * comment. The label maps start empty, and addPref and addAlt keep one label per language. The
 * other lists stay null until a setter assigns them, except nodeIds, which is created by the first
 * addNodeId.
 */
package com.torlenia.semantic.knowledge.indexing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 索引中的一个概念文档
 **/
public class Document {
	private String id;
	private Integer type;
	// 首选标签 语言->标签
	private Map<String, String> prefs = new HashMap<String, String>();
	// 替代标签 语言->标签
	private Map<String, String> alts = new HashMap<String, String>();
	private List<String> broaders;
	private List<String> narrowers;
	private List<String> relateds;
	private List<String> domains;
	// 领域在本体图中的节点
	private List<String> nodeIds;
	private List<String> keywords;
	private String comment;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * A second call with the same language overwrites the earlier preferred label, e.g. "zh" then
	 * "zh" again leaves only the later one.
	 */
	public void addPref(String lang, String label) {
		this.prefs.put(lang, label);
	}

	public String getPref(String lang) {
		return prefs.get(lang);
	}

	/**
	 * Returns the live map, so changes made through it alter this document.
	 */
	public Map<String, String> getPrefs() {
		return prefs;
	}

	public void addAlt(String lang, String label) {
		this.alts.put(lang, label);
	}

	public String getAlt(String lang) {
		return alts.get(lang);
	}

	public Map<String, String> getAlts() {
		return alts;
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

	public List<String> getRelateds() {
		return relateds;
	}

	public void setRelateds(List<String> relateds) {
		this.relateds = relateds;
	}

	public List<String> getDomains() {
		return domains;
	}

	public void setDomains(List<String> domains) {
		this.domains = domains;
	}

	/**
	 * Creates the list on first use, so getNodeIds returns null until this has been called once;
	 * duplicate ids are kept in call order.
	 */
	public void addNodeId(String nodeId) {
		if (this.nodeIds == null)
			this.nodeIds = new ArrayList<String>();
		this.nodeIds.add(nodeId);
	}

	public List<String> getNodeIds() {
		return nodeIds;
	}

	public List<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
