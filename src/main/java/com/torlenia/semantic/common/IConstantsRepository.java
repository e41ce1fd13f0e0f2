/*
 * Declares a registry that stores a ConstantsMap per class and looks up maps or descriptions by
 * package and class name.
 */
package com.torlenia.semantic.common;

public interface IConstantsRepository {
	
	public void register(Class clazz, ConstantsMap map);
	public ConstantsMap getConstantsMap(final String packageName, final String className);
	public String getConstantsDesc(final String packageName, final String className, final Object value);
}
