/*
 * Looks up a named bean in the Spring web application context registered for the current thread's
 * class loader.
 */
package com.torlenia.semantic.util;

import org.springframework.web.context.ContextLoader;

/**
 * 从Spring根上下文（由ApplicationListener启动）取bean
 */
public class BeanFactoryUtil {
	public static Object getBean(String name) {
		return ContextLoader.getCurrentWebApplicationContext().getBean(name);
	}
}
