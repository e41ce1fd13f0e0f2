/*
 * Serializable list of domains, marked as a JAXB root element; it starts empty and grows through
 * addDomain in call order.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DomainList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Domain> domains = new ArrayList<Domain>();

	public void addDomain(Domain domain) {
		domains.add(domain);
	}

	public List<Domain> getDomains() {
		return domains;
	}
}
