/*
 * Schedules five index jobs with Quartz. The constructor obtains a scheduler from a
 * StdSchedulerFactory. doCronJob builds one JobDetail and one CronTrigger per job from the cron
 * fields, registers each pair and starts the scheduler. handReasonerJob fires one of those jobs at
 * once, looking it up by the same name and group strings, so it relies on doCronJob having
 * registered them. Cron expressions and the scheduler must be set before doCronJob, which reads
 * them only then.
 */
package com.torlenia.semantic.job;

import com.torlenia.semantic.task.IndexKWLJob;
import com.torlenia.semantic.task.IndexMarkJob;
import com.torlenia.semantic.task.IndexMedicineJob;
import com.torlenia.semantic.task.IndexOriMedicineJob;
import com.torlenia.semantic.task.IndexQuestionJob;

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

/**
 * 定时任务调度模块
 *
 */
public class CronJobTrigger {	
	
	private static Logger logger = Logger.getLogger(CronJobTrigger.class.getName());
	
	/**
	 * Holder idiom: the shared instance is created on the first getInstance call, and JVM class
	 * initialisation makes that creation happen once. The constructor is still public, so other
	 * instances can exist, as main shows.
	 */
	private static class CronJobTriggerHolder {
		static CronJobTrigger instance = new CronJobTrigger();
	}

	public static CronJobTrigger getInstance() {
        return CronJobTriggerHolder.instance;
    }
	
	/**
	 * for java schedule job executor;
	 */
	public CronJobTrigger() {
		// On failure the error is only logged and sched stays null, so doCronJob returns without
		// doing anything.
		try {
			sf = new StdSchedulerFactory();
            sched = sf.getScheduler();
		} catch (SchedulerException e) {
			logger.error("定时任务初始化失败，异常：" + e);
		}
	}
	
	/**
	 * Field initialisers run before the constructor body, even though they appear after it, so
	 * these null defaults do not overwrite the scheduler set in the constructor.
	 */
	private SchedulerFactory sf = null;
    private Scheduler sched = null;
	private JobDetail indexKWLTaskJob = null;
	private JobDetail indexMarkTaskJob = null;
	private JobDetail indexQuestionTaskJob = null;
	private JobDetail indexOriMedicineTaskJob = null;
	private JobDetail indexMedicineTaskJob = null;
	
	private CronTrigger indexKWLTaskTrigger = null;
	private CronTrigger indexMarkTaskTrigger = null;
	private CronTrigger indexQuestionTaskTrigger = null;
	private CronTrigger indexMedicineTaskTrigger = null;
	private CronTrigger indexOriMedicineTaskTrigger = null;
	
	
	/**
	 * Quartz cron fields are seconds, minutes, hours, day-of-month, month, day-of-week and year.
	 * "0 0 0 ? * * *" fires at 00:00:00 every day of every year.
	 */
	private String cronRegx_KWL = "0 0 0 ? * * *"; // default: 00:00 AM
	private String cronRegx_MARK = "0 0 0 ? * * *";
	private String cronRegx_QUESTION = "0 0 0 ? * * *";
	private String cronRegx_Medicine = "0 0 0 ? * * *";
	private String cronRegx_OriMedicine = "0 0 0 ? * * *";
	
	/**
	 * 立即执行指定类型的索引任务
	 * @param type 0:KWL 1:MARK 2:QUESTION 3:OriMedicine 其他:Medicine
	 * @return 0 成功，1 失败
	 */
	public int handReasonerJob(int type) {
		// Types 0 to 3 pick the KWL, mark, question and ori-medicine jobs. Any other value, such
		// as -1 or 7, fires the medicine job. The result is 0 on success and 1 when Quartz throws
		// SchedulerException.
		int status = 0;
		try {
			if(type == 0){
				sched.triggerJob("indexKWLTaskJob", "indexKWLTaskJobGroup");
			} else if(type == 1) {
				sched.triggerJob("indexMarkTaskJob", "indexMarkTaskJobGroup");
			} else if(type == 2) {
				sched.triggerJob("indexQuestionTaskJob", "indexQuestionTaskJobGroup");
			} else if(type == 3){
				sched.triggerJob("indexOriMedicineTaskJob", "indexOriMedicineTaskJobGroup");
			} else {
				sched.triggerJob("indexMedicineTaskJob", "indexMedicineTaskJobGroup");
			}
			 logger.debug("立即执行定时任务成功");
		} catch (SchedulerException e) {
			logger.error("定时任务立即执行失败，异常：" + e);
			status = 1;
		}
		return status;
	}
	
	/**
	 * 注册所有索引任务及其触发器并启动调度器
	 * @throws SchedulerException
	 * @throws ParseException
	 */
	public void doCronJob() throws SchedulerException, ParseException {
		// Without a scheduler, nothing is registered or started.
		if (sched == null) return;
        // These name and group strings must match the ones in handReasonerJob and the job
        // references in the triggers below.
        indexKWLTaskJob = new JobDetail("indexKWLTaskJob", "indexKWLTaskJobGroup", IndexKWLJob.class);
        indexMarkTaskJob = new JobDetail("indexMarkTaskJob", "indexMarkTaskJobGroup", IndexMarkJob.class);
        indexQuestionTaskJob = new JobDetail("indexQuestionTaskJob", "indexQuestionTaskJobGroup", IndexQuestionJob.class);
        indexMedicineTaskJob = new JobDetail("indexMedicineTaskJob", "indexMedicineTaskJobGroup", IndexMedicineJob.class);
        indexOriMedicineTaskJob = new JobDetail("indexOriMedicineTaskJob", "indexOriMedicineTaskJobGroup", IndexOriMedicineJob.class);
        
        // Each CronTrigger parses its expression here and throws ParseException when the
        // expression is invalid, before any job is registered.
        indexKWLTaskTrigger = new CronTrigger("indexKWLTaskTrigger", "indexKWLTaskTriggerGroup", "indexKWLTaskJob", "indexKWLTaskJobGroup", cronRegx_KWL);
        indexMarkTaskTrigger = new CronTrigger("indexMarkTaskTrigger", "indexMarkTaskTriggerGroup", "indexMarkTaskJob", "indexMarkTaskJobGroup", cronRegx_MARK);
        indexQuestionTaskTrigger = new CronTrigger("indexQuestionTaskTrigger", "indexQuestionTaskTriggerGroup", "indexQuestionTaskJob", "indexQuestionTaskJobGroup", cronRegx_QUESTION);
        indexOriMedicineTaskTrigger = new CronTrigger("indexOriMedicineTaskTrigger", "indexOriMedicineTaskTriggerGroup", "indexOriMedicineTaskJob", "indexOriMedicineTaskJobGroup", cronRegx_OriMedicine);
        indexMedicineTaskTrigger = new CronTrigger("indexMedicineTaskTrigger", "indexMedicineTaskTriggerGroup", "indexMedicineTaskJob", "indexMedicineTaskJobGroup", cronRegx_Medicine);
      
        // scheduleJob stores each job together with its trigger. Registering the same names again
        // on this scheduler throws ObjectAlreadyExistsException.
        sched.scheduleJob(indexKWLTaskJob, indexKWLTaskTrigger);
        sched.scheduleJob(indexMarkTaskJob, indexMarkTaskTrigger);
        sched.scheduleJob(indexQuestionTaskJob, indexQuestionTaskTrigger);
        sched.scheduleJob(indexOriMedicineTaskJob, indexOriMedicineTaskTrigger);
        sched.scheduleJob(indexMedicineTaskJob, indexMedicineTaskTrigger);
      
        Date currentTime = new Date();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        logger.debug("Knowledge Repository Index Job Start At:" + simpleFormat.format(currentTime));
        // Triggers only fire once the scheduler has started.
        sched.start();
	}

	/**
	 * @param sf the sf to set
	 */
	public void setSchedulerFactory(SchedulerFactory sf) {
		// Only the stored factory changes here; sched is not rebuilt from it.
		this.sf = sf;
	}

	/**
	 * @return the sf
	 */
	public SchedulerFactory getSchedulerFactory() {
		return sf;
	}

	/**
	 * @param sched the sched to set
	 */
	public void setScheduler(Scheduler sched) {
		// Takes effect only for later doCronJob and handReasonerJob calls; jobs already registered
		// stay on the previous scheduler.
		this.sched = sched;
	}

	/**
	 * @return the sched
	 */
	public Scheduler getScheduler() {
		return sched;
	}
	
	/**
	 * @param cronRegx_KWL the cronRegx_KWL to set
	 */
	public void setCronRegx_KWL(String cronRegx_KWL) {
		// The new expression is used only if this is set before doCronJob creates the triggers.
		this.cronRegx_KWL = cronRegx_KWL;
	}
	
	/**
	 * @return the cronRegx_KWL
	 */
	public String getCronRegx_KWL() {
		return cronRegx_KWL;
	}
	
	/**
	 * @param cronRegx_MARK the cronRegx_MARK to set
	 */
	public void setCronRegx_MARK(String cronRegx_MARK) {
		// As with the KWL expression, this only applies before doCronJob runs.
		this.cronRegx_MARK = cronRegx_MARK;
	}

	/**
	 * @return the cronRegx_MARK
	 */
	public String getCronRegx_MARK() {
		return cronRegx_MARK;
	}

	/**
	 * for test
	 * @param args
	 */
	public static void main(String[] args) throws Exception {
		// Builds a separate instance rather than the shared one from getInstance.
		CronJobTrigger cronJobTrigger = new CronJobTrigger();
		cronJobTrigger.doCronJob();
	}
}
