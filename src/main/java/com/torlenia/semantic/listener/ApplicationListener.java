/*
 * Before Spring's context loads, sets the system property webapp.root to the web app's real
 * directory, always ending in a slash (e.g. /srv/app becomes /srv/app/), so configuration read
 * during startup can use it.
 */
package com.torlenia.semantic.listener;

import javax.servlet.ServletContextEvent;

import org.springframework.web.context.ContextLoaderListener;

public class ApplicationListener extends ContextLoaderListener {
	public void contextInitialized(ServletContextEvent sce) {	
		String webAppRootKey = sce.getServletContext().getRealPath("/");
	    if (!webAppRootKey.endsWith("/")) {
	    	webAppRootKey += "/";
	    }
	    System.setProperty("webapp.root", webAppRootKey);
	    super.contextInitialized(sce);
	}
	

}
