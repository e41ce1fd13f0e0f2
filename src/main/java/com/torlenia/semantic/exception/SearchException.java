/*
 * Declares a checked exception for search failures that carries only a message.
 */
package com.torlenia.semantic.exception;

/**
 * 搜索异常类
 */
public class SearchException extends Exception {

	public SearchException(String msg) {
		super(msg);
	}

}
