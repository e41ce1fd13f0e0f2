/*
 * At web app start, calls doCronJob on the imported CronJobTrigger singleton and logs any
 * exception, then calls SemanticClientService.handSync(2). That second call sits outside the try,
 * so it runs even when the job start fails. Shutdown does nothing.
 */
package com.torlenia.semantic.listener;

import com.torlenia.semantic.job.CronJobTrigger;
import com.torlenia.semantic.service.impl.SemanticClientService;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IndexListener implements ServletContextListener {
	private Log logger = LogFactory.getLog(IndexListener.class);

	@Override
	public void contextInitialized(ServletContextEvent arg0) {
		// 应用上下文启动后，开始执行定时任务。
		try {
			CronJobTrigger.getInstance().doCronJob();
		} catch (Exception e) {
			logger.error("知识库索引定时任务启动失败,原因【" + e.getMessage() + "】");
		}
		SemanticClientService.getInstance().handSync(2);
	}

	@Override
	public void contextDestroyed(ServletContextEvent arg0) {

	}

}
