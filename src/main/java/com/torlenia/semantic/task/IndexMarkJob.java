/*
 * Scheduled job that runs the shared user-markup indexing task each time Quartz fires it.
 */
package com.torlenia.semantic.task;

/**
 *  构建用户词汇索引定时任务实现类
 */
public class IndexMarkJob extends BaseTaskJob {

	@Override
	public void doStart() {
		getIndexTask().doStart();
	}
	
	public BaseTask getIndexTask() {
		return IndexMarkTask.getInstance();
	}
}
