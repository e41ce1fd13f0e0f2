/*
 * Checked exception type with no fields or constructors of its own.
 */
package com.torlenia.semantic.skos.thread;

/**
 * 线程任务处理异常
 */
public class ThreadException extends Exception {
	private static final long serialVersionUID = 1L;
}
