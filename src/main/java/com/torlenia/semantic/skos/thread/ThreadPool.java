/*
 * Keeps worker threads in a Hashtable keyed by getThreadName, caps their number at poolSize, and
 * hands each added thread the pool's shared MarkQueue. Every method locks the pool instance, so
 * counts and dead-thread lists come from one consistent view of the map, though a thread's
 * liveness can change right after.
 */
package com.torlenia.semantic.skos.thread;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ThreadPool<T extends MarkBaseThread> implements IThreadPool<T> {
    private Map<String, T> threadPool = new Hashtable<>();

    private String poolName;
    private int poolSize;
    private MarkQueue queue;

    public ThreadPool(String poolName, int poolSize, MarkQueue queue) {
        this.poolName = poolName;
        this.poolSize = poolSize;
        this.queue = queue;
    }

    public String getPoolName() {
        return poolName;
    }

    public MarkQueue getMarkQueue() {
        return queue;
    }

    @Override
    public synchronized void addThread(T thread) throws ThreadPoolFullException {
        if (thread == null) {
            throw new NullPointerException("加入线程池的线程对象为空");
        }
        // Capacity counts every stored thread, alive or dead, so dead threads must be removed
        // before their replacements fit.
        if (isFull()) {
            throw new ThreadPoolFullException();
        }
        thread.setMarkQueue(getMarkQueue());
        // A thread whose name is already present replaces the old entry, and the count stays the
        // same.
        threadPool.put(thread.getThreadName(), thread);
    }

    @Override
    public synchronized void removeThread(String threadName) {
        if (threadPool.containsKey(threadName)) {
            threadPool.remove(threadName);
        }
    }

    @Override
    public synchronized boolean isFull() {
        if (threadPool.size() >= poolSize) {
            return true;
        }
        return false;
    }

    @Override
    public synchronized int getThreadCount() {
        return threadPool.size();
    }

    @Override
    public synchronized int getActiveThreadCount() {
        // Starts from the stored count and subtracts each thread whose isAlive is false, including
        // threads that were never started.
        int activeThreadCount = getThreadCount();
        for (T thread : threadPool.values()) {
            if (!thread.isAlive()) {
                activeThreadCount--;
            }
        }
        return activeThreadCount;
    }

    @Override
    public synchronized T getThread(String threadName) throws ThreadNotFoundException {
        if (threadPool.containsKey(threadName)) {
            return threadPool.get(threadName);
        } else {
            throw new ThreadNotFoundException("Thread name is: " + threadName);
        }
    }

    @Override
    public synchronized List<T> getDeadThread() {
        // Returns a new list, so callers can remove entries from the pool while iterating over it.
        List<T> list = new ArrayList<>();
        for (T thread : threadPool.values()) {
            if (!thread.isAlive()) {
                list.add(thread);
            }
        }
        return list;
    }

    @Override
    public synchronized List<T> getThread() {
        List<T> list = new ArrayList<>();
        for (T thread : threadPool.values()) {
            list.add(thread);
        }
        return list;
    }
}
