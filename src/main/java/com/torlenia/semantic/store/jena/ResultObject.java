/*
 * Turns a Jena query ResultSet into a single object of type T.
 */
package com.torlenia.semantic.store.jena;

import com.hp.hpl.jena.query.ResultSet;

public interface ResultObject<T> {
	public T select(ResultSet rs);
}
