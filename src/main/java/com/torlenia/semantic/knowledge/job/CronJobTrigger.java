/*
 * Wraps one Quartz scheduler that runs IndexConceptJob on a cron schedule. The constructor builds
 * the scheduler, and doCronJob registers the job and its trigger under fixed names and then starts
 * the scheduler. handConceptJob fires that same job by name at once, so doCronJob must have run on
 * the same scheduler first. The setters can swap the factory or scheduler before doCronJob.
 */
package com.torlenia.semantic.knowledge.job;

import com.torlenia.semantic.knowledge.task.IndexConceptJob;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.impl.StdSchedulerFactory;

public class CronJobTrigger {
	private static Logger logger = Logger.getLogger(CronJobTrigger.class.getName());

	private static class CronJobTriggerHolder {
		static CronJobTrigger instance = new CronJobTrigger();
	}

	public static CronJobTrigger getInstance() {
		return CronJobTriggerHolder.instance;
	}

	/**
	 * Field initialisers below run before this body, so their null defaults do not overwrite these
	 * assignments; on failure sched stays null and doCronJob returns without scheduling.
	 */
	public CronJobTrigger() {
		try {
			this.sf = new StdSchedulerFactory();
			this.sched = sf.getScheduler();

		} catch (SchedulerException e) {
			logger.error("定时任务初始化失败，异常：" + e);
		}
	}

	private SchedulerFactory sf = null;
	private Scheduler sched = null;
	private JobDetail indexConceptTaskJob = null;
	private CronTrigger indexConceptTaskTrigger = null;

	/**
	 * Quartz fields are second, minute, hour, day-of-month, month, day-of-week and year: this
	 * fires at second 0 of minutes 5, 10 ... 55 of every hour, e.g. 10:05:00 through 10:55:00 and
	 * then 11:05:00, giving eleven runs an hour and none at minute 0.
	 */
	private String cronRegx_Concept = "0 5,10,15,20,25,30,35,40,45,50,55 * ? * * *";

	/**
	 * Returns 0 when Quartz accepted the immediate run and 1 when it threw.
	 */
	public int handConceptJob() {
		int status = 0;
		try {
			sched.triggerJob("indexConceptTaskJob", "indexConceptTaskJobGroup");
			logger.debug("立即执行知识库初始化定时任务成功");
		} catch (SchedulerException e) {
			logger.error("定时任务立即执行失败，异常：" + e);
			status = 1;
		}
		return status;
	}

	public void doCronJob() throws SchedulerException, ParseException {
		if (sched == null) {
			return;
		}
		this.indexConceptTaskJob = new JobDetail("indexConceptTaskJob", "indexConceptTaskJobGroup",
				IndexConceptJob.class);

		// The trigger names the job by the same name and group as the JobDetail, and the cron
		// string is parsed here, so a bad expression throws ParseException.
		this.indexConceptTaskTrigger = new CronTrigger("indexConceptTaskTrigger", "indexConceptTaskTriggerGroup",
				"indexConceptTaskJob", "indexConceptTaskJobGroup", cronRegx_Concept);

		sched.scheduleJob(indexConceptTaskJob, indexConceptTaskTrigger);

		Date currentTime = new Date();
		SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		logger.debug("Concept init Job Start At:" + simpleFormat.format(currentTime));
		sched.start();

	}

	public void setSchedulerFactory(SchedulerFactory sf) {
		this.sf = sf;
	}

	public SchedulerFactory getSchedulerFactory() {
		return this.sf;
	}

	public void setScheduler(Scheduler sched) {
		this.sched = sched;
	}

	public Scheduler getScheduler() {
		return this.sched;
	}

	/**
	 * <p>Title: main</p>
	 * <p>Description:物理机调试 </p>
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		CronJobTrigger cronJobTrigger = new CronJobTrigger();
		cronJobTrigger.doCronJob();

	}
}
