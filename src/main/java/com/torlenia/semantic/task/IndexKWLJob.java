/*
 * Scheduled job that runs the shared knowledge-base indexing task each time Quartz fires it.
 */
package com.torlenia.semantic.task;

/**
 *  知识库对SKOS描述信息分析定时任务实现类
 */
public class IndexKWLJob extends BaseTaskJob {

	@Override
	public void doStart() {
		getIndexTask().doStart();
	}
	
	public BaseTask getIndexTask() {
		return IndexKWLTask.getInstance();
	}
}
