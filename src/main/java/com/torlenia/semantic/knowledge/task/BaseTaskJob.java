/*
 * Adapts tasks to Quartz: execute ignores the context and calls doStart. As a StatefulJob, Quartz
 * never runs two executions of the same job detail at once.
 */
package com.torlenia.semantic.knowledge.task;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.StatefulJob;

public abstract class BaseTaskJob implements StatefulJob {
	
	protected final Logger logger = Logger.getLogger(getClass());

	public void execute(JobExecutionContext ctx) throws JobExecutionException {
		doStart();
		
	}
	
	protected abstract void doStart(); 

}
