/*
 * Base for tasks whose work runs in doStart, with a logger named after the runtime subclass.
 */
package com.torlenia.semantic.knowledge.task;

import org.apache.log4j.Logger;

public abstract class BaseTask {
	
	protected final Logger logger = Logger.getLogger(getClass());
	
	public abstract void doStart();

}
