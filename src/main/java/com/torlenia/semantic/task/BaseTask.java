/*
 * Base for the indexing tasks: a subclass puts its work in doStart, and can use the shared SKOS
 * reasoner or write a Jena model to a log file as abbreviated RDF/XML.
 */
package com.torlenia.semantic.task;

import com.torlenia.semantic.reasoner.IReasoner;
import com.torlenia.semantic.reasoner.SKOSReasoner;
import com.torlenia.semantic.util.FileUtils;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

public abstract class BaseTask {
	protected final Logger logger = Logger.getLogger(getClass());

	public abstract void doStart();

	/**
	 * Hands out the reasoner's singleton instead of building a reasoner for each task.
	 */
	public IReasoner getSKOSReasoner() {
		return SKOSReasoner.getInstance();
	}
	
	/**
	 * 记录jena原本的log
	 */
	public void recordJenaOrignalLog(Model model) {
		// If the log file cannot be opened, the FileNotFoundException is caught and nothing is
		// written; the finally block closes the stream only when it was actually opened.
		OutputStream out = null;
		try {
			out = FileUtils.getLogOrignalFile();
			model.write(out, "RDF/XML-ABBREV");
			
		} catch (FileNotFoundException e) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 记录jena推理出的log
	 * @param infModel 推理模型
	 */
	public void recordJenaInferLog(InfModel infModel) {
		// Same handling as the plain-model log, but the inference model goes to the separate
		// inference log file.
		OutputStream out = null;
		try {
			out = FileUtils.getLogInferFile();
			infModel.write(out, "RDF/XML-ABBREV");
			
		} catch (FileNotFoundException e) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
