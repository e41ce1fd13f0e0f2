/*
 * Starts the IndexOriMedicineTask singleton by delegating this job's doStart to it.
 */
package com.torlenia.semantic.task;

public class IndexOriMedicineJob extends BaseTaskJob {

	@Override
	public void doStart() {
		getIndexTask().doStart();
	}

	public BaseTask getIndexTask() {
		return IndexOriMedicineTask.getInstance();
	}

}
