/*
 * Contract for a fixed-capacity pool of worker threads kept by name, where adding past capacity
 * throws and dead threads can be listed for replacement.
 */
package com.torlenia.semantic.skos.thread;

import java.util.List;

public interface IThreadPool<T extends MarkBaseThread> {
	public void addThread(T thread) throws ThreadPoolFullException;
	
	public boolean isFull();
	
	public int getThreadCount();
	
	public int getActiveThreadCount();
	
	public void removeThread(String threadName);
	
	public T getThread(String threadName)  throws ThreadNotFoundException;
	
	public List<T> getDeadThread();
	
	public List<T> getThread();

}
