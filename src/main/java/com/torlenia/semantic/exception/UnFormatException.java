/*
 * Declares a checked exception for format errors that carries only a message.
 */
package com.torlenia.semantic.exception;

/**
 * 格式异常类
 */
public class UnFormatException extends Exception {

	public UnFormatException(String message) {
		super(message);
	}
}
