/*
 * Job whose doStart runs the IndexQuestionTask singleton obtained through getIndexTask.
 */
package com.torlenia.semantic.task;

/**
 * 执行问题索引任务的作业
 */
public class IndexQuestionJob extends BaseTaskJob{

	@Override
	public void doStart() {
		this.getIndexTask().doStart();
	}

	public BaseTask getIndexTask() {
		return IndexQuestionTask.getInstance();
	}
}
