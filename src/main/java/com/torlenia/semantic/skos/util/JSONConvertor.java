/*
 * Turns a bean into a JSON string with json-lib, leaving out properties whose value is null.
 */
package com.torlenia.semantic.skos.util;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.PropertyFilter;

/**
 * 对象与JSON的转换
 */
public class JSONConvertor {

	/**
	 * 对象转为JSON，值为null的属性略去（json-lib默认把null的字符串写成""）
	 */
	public static String bean2Json(Object bean) {
		JsonConfig config = new JsonConfig();
		config.setJsonPropertyFilter(new PropertyFilter() {
			@Override
			public boolean apply(Object source, String name, Object value) {
				// Returning true tells json-lib to skip the property, so only null values are left
				// out; empty strings and zeros stay.
				return value == null;
			}
		});
		return JSONObject.fromObject(bean, config).toString();
	}
}
