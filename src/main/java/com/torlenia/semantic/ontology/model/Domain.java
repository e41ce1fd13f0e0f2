/*
 * Models an ontology graph node as a domain: label, node id, broader and narrower id lists, and a
 * related map. The lists start null. addBroader and addNarrower create a list on first use, and
 * the setters replace it outright.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 领域（本体图节点）模型
 * 
 */
public class Domain extends BaseObject {
	// 标签
	private String label;
	// 在本体图中的节点ID
	private String nodeId;
	private List<String> broaders;
	private List<String> narrowers;
	/**
	 * Related entries map one string to another; this class only sets and returns the whole map.
	 */
	private Map<String, String> relateds;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public List<String> getBroaders() {
		return broaders;
	}

	public void setBroaders(List<String> broaders) {
		this.broaders = broaders;
	}

	public void addBroader(String broader) {
		// Because the list is created lazily, a domain that never receives a broader reports null
		// rather than an empty list; duplicates are kept.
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
}
