/*
 * Keeps one shared registry of ConstantsMap tables keyed by "package.SimpleName". register builds
 * that key from a class, and the lookups rebuild the same key from separate package and class
 * names.
 */
package com.torlenia.semantic.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量对照表的仓库，以常量类的包名和类名登记
 */
public class ConstantsRepository implements IConstantsRepository {
	private static ConstantsRepository instance = new ConstantsRepository();

	private Map<String, ConstantsMap> maps = new HashMap<String, ConstantsMap>();

	public static ConstantsRepository getInstance() {
		return instance;
	}

	@Override
	public void register(Class clazz, ConstantsMap map) {
		// Example: class Foo in package a.b is stored under "a.b.Foo", and registering the same
		// class again replaces its table.
		maps.put(clazz.getPackage().getName() + "." + clazz.getSimpleName(), map);
	}

	@Override
	public ConstantsMap getConstantsMap(final String packageName, final String className) {
		return maps.get(packageName + "." + className);
	}

	@Override
	public String getConstantsDesc(final String packageName, final String className, final Object value) {
		ConstantsMap map = getConstantsMap(packageName, className);
		// Returns null both when no table is registered for the key and when the table has no
		// entry for the value.
		return map == null ? null : map.getDescByValue(value);
	}
}
