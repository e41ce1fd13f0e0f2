/*
 * Worker loop that pulls WordMark messages from a shared MarkQueue and hands each one to the
 * subclass's processMark, repeating until stopThread clears the flag.
 */
package com.torlenia.semantic.skos.thread;

import com.torlenia.semantic.ontology.model.WordMark;

import org.apache.log4j.Logger;
import org.apache.solr.handler.DocManager;

public abstract class MarkBaseThread extends Thread {

	protected final Logger logger = Logger.getLogger(getClass());
	private boolean isRunnable = true;
	protected MarkQueue queue;
	protected static final int DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE = 50;

	public void run() {
		WordMark message = null;
		while (isRunnable()) {
			try {
				// A null result means no message arrived, so the loop goes round again and
				// rechecks isRunnable.
				message = queue.getMessage(1000);
				if (message == null) {
					continue;
				}
				logger.info("MarkRecordThread getMessage..." + message.getEntityReference());
				String extractedFrom = message.getExtractedFrom();
				// wait until the document tokens are available
				while (DocManager.getTokens(extractedFrom)==null || DocManager.getPTokens(extractedFrom)==null) {
					logger.info("MarkRecordThread sleep 1000...");
					// Polls once a second with no upper bound, because processMark needs both
					// token lists from DocManager.
					Thread.sleep(1000);
				}
					logger.info("DocManager.getTokens != null...");
					// Failures are logged and swallowed so that one bad mark does not end the
					// thread. An interrupt during the sleep is caught outside and also just
					// restarts the loop.
					try {
						processMark(message);
					} catch (ThreadException e) {
						logger.error("线程[" + getThreadName() + "]任务处理异常：" + e.getMessage());
					} catch (Throwable e) {
						logger.error("线程[" + getThreadName() + "]执行异常!", e);
					}
			} catch (InterruptedException e1) {
			} 
		}
	}

	public abstract String getThreadName();
	
	public void setMarkQueue(MarkQueue queue){
		this.queue=queue;			
	}
	
	public void startThread(){
		isRunnable=true;
	}
	
	public void stopThread(){
		isRunnable=false;
	}

	public boolean isRunnable() {
		return isRunnable;
	}

	protected abstract void processMark(WordMark message) throws ThreadException ;
}
