/*
 * Thrown when no pooled thread has the requested name.
 */
package com.torlenia.semantic.skos.thread;

public class ThreadNotFoundException extends Exception {
    public ThreadNotFoundException(String msg) {
        super(msg);
    }
}
