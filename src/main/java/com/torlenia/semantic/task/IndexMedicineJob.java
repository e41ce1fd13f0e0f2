/*
 * Scheduled job that passes each Quartz firing to the doStart of the IndexMedicineTask singleton.
 */
package com.torlenia.semantic.task;

/**
 * 定时执行 IndexMedicineTask 的任务实现类
 */
public class IndexMedicineJob extends BaseTaskJob {

	@Override
	public void doStart() {
		getIndexTask().doStart();
	}
	
	public BaseTask getIndexTask() {
		return IndexMedicineTask.getInstance();
	}
}
