/*
 * List of domains with the inherited state and total; it starts empty, and setDomains replaces it
 * by reference.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class DomainList extends BaseObjectList {
	private List<Domain> domains = new ArrayList<Domain>();

	public List<Domain> getDomains() {
		return domains;
	}

	public void setDomains(List<Domain> domains) {
		this.domains = domains;
	}
}
