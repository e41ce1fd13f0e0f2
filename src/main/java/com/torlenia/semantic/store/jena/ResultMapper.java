/*
 * Turns a Jena query ResultSet into a map of T keys to V values.
 */
package com.torlenia.semantic.store.jena;

import com.hp.hpl.jena.query.ResultSet;

import java.util.Map;

public interface ResultMapper<T,V> {
	public Map<T, V> select(ResultSet rs);
}
