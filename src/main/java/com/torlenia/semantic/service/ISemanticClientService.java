package com.torlenia.semantic.service;

import com.torlenia.semantic.ontology.model.WordWithSKOSDetail;

/**
 * 知识库服务
 *
 */
public interface ISemanticClientService {
	/**
	 * 系统维护知识库同步时候调用
	 * @param type
	 * @return
	 */
	int handSync(int type);
	/**
	 * 载入导航分类和概念关系
	 */
	void initWordWithSKOSMap();
	/**
	 * 通过概念id 获取概念详细信息
	 * 获取 概念关系数据 三层关系 展示
	 * @param id
	 * @return
	 */
	WordWithSKOSDetail getWordWithSKOSDetail(String id);
	/**
	 * Same lookup as getWordWithSKOSDetail, but broader and related concepts are not expanded into
	 * details.
	 */
	WordWithSKOSDetail getWordWithSKOSDetailS(String id);
}
