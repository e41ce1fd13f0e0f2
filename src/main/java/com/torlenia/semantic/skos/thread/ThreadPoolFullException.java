/*
 * Thrown by addThread when the pool already holds poolSize threads.
 */
package com.torlenia.semantic.skos.thread;

public class ThreadPoolFullException extends Exception {
}
