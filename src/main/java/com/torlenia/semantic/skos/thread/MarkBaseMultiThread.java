/*
 * Base for a group of worker threads that share one MarkQueue. Subclasses create the queue and
 * pool, start the workers and replace dead ones, while addMark feeds marks into the queue the
 * workers read. The inner Checker thread wakes every few minutes, logs the queue size and
 * live-thread count, and calls restartDeadThread when fewer threads are alive than poolSize.
 */
package com.torlenia.semantic.skos.thread;

import com.torlenia.semantic.ontology.model.WordMark;

import org.apache.log4j.Logger;

public abstract class MarkBaseMultiThread {
	protected final Logger logger = Logger.getLogger(getClass());

	protected MarkQueue queue;
	
	/**
	 * Defaults to 5. ThreadPool copies this int when it is built, so changing it later alters the
	 * start loop and the Checker threshold but not the pool's capacity.
	 */
	protected int poolSize=5;
	
	protected IThreadPool<MarkBaseThread> threadPool;
	
	public abstract void start() ;
	
	public abstract void restartDeadThread();
	
	public abstract String getThreadGroupName();


	public MarkQueue getMarkQueue() {
		return queue;
	}
	
	public int getPoolSize() {
		return poolSize;
	}

	public void setPoolSize(int poolSize) {
		this.poolSize = poolSize;
	}
	
	
	public IThreadPool<MarkBaseThread> getThreadPool() {
		return threadPool;
	}

	public int getActiveThreadCount() {
		return threadPool.getActiveThreadCount();
	}
	
	public void addMark(WordMark wordMark) {
			queue.addMessage(wordMark);
	}
	

	/**
	 * Periodically logs the queue state and restarts dead threads of the pool.
	 */
	class Checker extends Thread{
		/**
		 * Five minutes in milliseconds: 1000*60*5 = 300000.
		 */
		private long sleepTime=1000*60*5;
		
		public Checker(){
			this.setDaemon(true);
		}
		
		@Override
		public void run() {
			while(true){
				try {
					int queueSize=getMarkQueue().size();
					String threadGroupName=getThreadGroupName();
					int activeThreadCount=getActiveThreadCount();
					logger.info("当前队列长度: " + queueSize + "; 当前活动线程数: " + activeThreadCount + "; 线程组名: " + threadGroupName);
					if(activeThreadCount<getPoolSize()){
						logger.error("线程池部分线程宕掉！重新启动宕掉的线程，线程组名: " + threadGroupName);
						restartDeadThread();
					}
					if(queueSize>=getMarkQueue().getMaxQueueSize()){
						logger.warn("队列消息堆积过多！当前队列长度: " + queueSize + "; 线程组名: " + threadGroupName);
					}
				} catch (Exception e) {
					logger.error("线程池检查异常，线程组名: " + getThreadGroupName(), e);
				}
				try {
					sleep(sleepTime);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		
		public long getSleepTime() {
			return sleepTime;
		}

		public void setSleepTime(long sleepTime) {
			this.sleepTime = sleepTime;
		}

	}
}
