/*
 * Task whose doStart only asks the SemanticClientService singleton to initialize its SKOS word
 * map; it reads no Jena model itself.
 */
package com.torlenia.semantic.task;

import com.torlenia.semantic.service.impl.SemanticClientService;
import com.torlenia.semantic.store.jena.JenaTemplate;

/**
 * 问题索引任务
 */
public class IndexQuestionTask extends BaseTask{

	/**
	 * This holder class defers building the single instance until getInstance is first called.
	 */
	private static class IndexQuestionTaskHolder {
		static IndexQuestionTask instance = new IndexQuestionTask();
	}

	public static IndexQuestionTask getInstance() {
		return IndexQuestionTaskHolder.instance;
	}

	@Override
	public void doStart() {
		CreateQuestionIndex();
	}
	
	/**
	 * 初始化SKOS词表映射
	 */
	private void CreateQuestionIndex() {

		SemanticClientService.getInstance().initWordWithSKOSMap();
	}

	private static JenaTemplate getJenaTemplate() {
		return JenaTemplate.getInstance();
	}

	public static void main(String[] args) throws Exception {
		IndexKWLTask.getInstance().doStart();
	}
}
