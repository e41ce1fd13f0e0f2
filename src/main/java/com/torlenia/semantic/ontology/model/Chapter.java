/*
 * Models a chapter with an xhtml path and its sections, kept in a map keyed by section object id.
 * A repeated id overwrites the earlier section, and iteration runs in ascending string order of
 * ids. getJsonRes emits the chapter's objectId with its sections as "childs" when status is 0.
 * Status 1 gives a state 1 failure, and any other nonzero value a state -1 failure.
 */
package com.torlenia.semantic.ontology.model;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 章节模型
 * 
 */
public class Chapter extends Biblio {

	// 对应该章节的xhtml文件路径
	private String uri;
	// 章节下包括的节
	private SortedMap<String, Section> sections = new TreeMap<String, Section>();

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void addSection(Section section) {
		sections.put(section.getObjectId(), section);
	}

	public Collection<Section> getSections() {
		return sections.values();
	}
	@Override
	public String getJsonRes(int status) {
		String json = getJsonResSuccess();
		if (status != 0) {
			json = getJsonResFail(status);
		}
		return json;
	}
	/**
	 * 无错误的返回json
	 * @return
	 */
	private String getJsonResSuccess(){
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Chapter\"";
		// 处理objectId
		json+=",\"objectId\":\""+getObjectId()+"\"";
		// 处理sections
		if(getSections() != null && getSections().size() > 0){
			json+=",\"childs\":[";
			for (Section section : getSections()) {
				json+="{\"objectId\":\""+section.getObjectId()+"\"},";
			}
			// This cut relies on the size check above, which guarantees at least one entry was
			// written with a trailing comma.
			json = json.substring(0, json.length() - 1) + "]";
		}
		// 返回
		json+="}";
		return json;
	}
	
	/**
	 * 有错误的情况下返回json
	 * @param status
	 * @return
	 */
	private String getJsonResFail(int status) {
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Chapter\"}";
		switch (status) {
		case 1:
			json = "{\"state\":1, \"desc\":\"创建本体描述失败，bookObjectId未传递\",\"type\":\"Chapter\"}";
			break;
		default:
			break;
		}
		return json;
	}
}
