/*
 * Bounded buffer that hands WordMark objects from producers to consumer threads: adding never
 * blocks, and taking waits up to a timeout.
 */
package com.torlenia.semantic.skos.thread;

import com.torlenia.semantic.ontology.model.WordMark;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 标记消息队列：分析文档时记下的标记，由线程池中的线程取出处理
 */
public class MarkQueue {
	private static final int MAX_QUEUE_SIZE = 10000;

	private BlockingQueue<WordMark> messages = new LinkedBlockingQueue<WordMark>(MAX_QUEUE_SIZE);

	/**
	 * offer does not wait: when 10000 marks are already queued it returns false, and this mark is
	 * not stored.
	 */
	public void addMessage(WordMark wordMark) {
		messages.offer(wordMark);
	}

	/**
	 * 取一条消息，等待至多timeout毫秒，无消息时返回null
	 */
	public WordMark getMessage(long timeout) throws InterruptedException {
		return messages.poll(timeout, TimeUnit.MILLISECONDS);
	}

	public int size() {
		return messages.size();
	}

	public int getMaxQueueSize() {
		return MAX_QUEUE_SIZE;
	}
}
