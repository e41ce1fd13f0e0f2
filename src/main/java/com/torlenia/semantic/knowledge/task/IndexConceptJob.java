/*
 * Quartz job whose run delegates to the shared IndexConceptTask instance's doStart.
 */
package com.torlenia.semantic.knowledge.task;

public class IndexConceptJob extends BaseTaskJob {

	@Override
	public void doStart() {
		getConceptTask().doStart();
	}
	
	public BaseTask getConceptTask(){
		return IndexConceptTask.getInstance();
	}

}
