/*
 * Concrete worker group named "pool-mark". It builds the queue and pool, starts poolSize
 * MarkRecordThreads, and swaps each dead thread for a fresh one with the same id.
 */
package com.torlenia.semantic.skos.thread;

import java.util.List;

public class MarkRecordMultiThread extends MarkBaseMultiThread {
	 
	public MarkRecordMultiThread(int poolSize) {
		this.poolSize=poolSize;
		this.queue = new MarkQueue();
		this.threadPool = new ThreadPool<MarkBaseThread>(getThreadGroupName(), getPoolSize(), queue);
	}
	
	public void start() {
		MarkRecordThread markRecordThread = null;
		for(int i=0; i < getPoolSize(); i++){
			try {
				// Names come out as pool-mark-thread-0, pool-mark-thread-1 and so on, and these
				// are the pool's map keys.
				markRecordThread = new MarkRecordThread(i, getThreadGroupName());
				threadPool.addThread(markRecordThread);
				markRecordThread.start();
			} catch (ThreadPoolFullException e) {
				logger.error("线程池已满！无法插入线程!线程名[" + markRecordThread.getThreadName() + "]");
			}
		}
	}
	
	public void restartDeadThread(){
		List<MarkBaseThread> deadThreads = threadPool.getDeadThread();
		for(MarkBaseThread thread :deadThreads){
			// a thread that has ended cannot start again: a new one takes its place
			MarkRecordThread markRecordThread = new MarkRecordThread(((MarkRecordThread) thread).getThreadId(), getThreadGroupName());
			// Removing the old entry first frees a slot under the capacity check, and it drops the
			// entry whose key the replacement's name will reuse.
			threadPool.removeThread(thread.getThreadName());
			try {
				threadPool.addThread(markRecordThread);
				markRecordThread.start();
			} catch (ThreadPoolFullException e) {
				logger.error("线程池已满！无法插入线程!线程名[" + markRecordThread.getThreadName() + "]");
			}
		}
	}

	public String getThreadGroupName() {
		return "pool-mark";
	};
}
