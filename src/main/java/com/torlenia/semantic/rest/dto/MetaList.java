/*
 * XML root wrapper gathering Meta items for a response: addMeta appends in call order, and
 * getMetas returns the same live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MetaList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Meta> metas = new ArrayList<Meta>();

	public void addMeta(Meta meta) {
		metas.add(meta);
	}

	public List<Meta> getMetas() {
		return metas;
	}
}
