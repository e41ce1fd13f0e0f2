/*
 * List of metadata entries with the inherited state and total; it starts empty, and setMetas
 * replaces it.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class MetaList extends BaseObjectList {
	private List<Meta> metas = new ArrayList<Meta>();

	public List<Meta> getMetas() {
		return metas;
	}

	public void setMetas(List<Meta> metas) {
		this.metas = metas;
	}
}
