/*
 * Keeps a volume's chapters in a map sorted by chapter id and renders a JSON status string for
 * creating its ontology description. With status 0 the JSON lists each chapter's id, and under
 * "childs" the ids of that chapter's sections. Any other status gives a failure JSON instead.
 */
package com.torlenia.semantic.ontology.model;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

public class Volume extends Biblio {
	private String uri; // 所在的知识库
	/**
	 * TreeMap orders chapters by id string, so getChapters yields e.g. "10" before "9".
	 */
	private SortedMap<String, Chapter> chapters;

	public Volume() {
		this.chapters = new TreeMap<String, Chapter>();
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * 添加章，以章的ID为键
	 * 
	 * @param chapter
	 */
	public void addChapter(Chapter chapter) {
		// A chapter with an id already present replaces the earlier entry.
		this.chapters.put(chapter.getObjectId(), chapter);
	}

	public Chapter getChapter(String id) {
		return this.chapters.get(id);
	}

	/**
	 * 按ID排序的
	 * 
	 * @return
	 */
	public Collection<Chapter> getChapters() {
		return this.chapters.values();
	}

	@Override
	public String getJsonRes(int status) {
		String json = getJsonResSuccess();
		// Any non-zero status returns the failure text in place of the success JSON.
		if(0 != status) {
			json = getJsonResFail(status);
		}
		return json;
	}
	
	private String getJsonResSuccess() {
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Volume\"";
		
		json += ",\"objectId\":\"" + this.getObjectId() + "\"";
		if(null != this.getChapters() 
				&& this.getChapters().size() > 0) {
			json += ",\"childs\":[";
			for (Chapter chapter : this.getChapters()) {
				json += "{\"objectId\":\"" + chapter.getObjectId() + "\"";
				if(null != chapter.getSections()
						&& chapter.getSections().size() > 0) {
					json += ",\"childs\":[";
					for (Section section : chapter.getSections()) {
						json += "{\"objectId\":\"" + section.getObjectId() + "\"},";
					}
					// Cuts the trailing comma after the last section and closes the array. This is
					// only reached when at least one section was written.
					json = json.substring(0, json.length() - 1) + "]";
				}
				json += "},";
			}
			// Same trim for the chapter array. The size check above guarantees at least one "},"
			// to cut.
			json = json.substring(0, json.length() - 1) + "]";
		}
		json += "}";
		return json;
	}
	
	private String getJsonResFail(int status) {
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Volume\"}";
		// Status 1 reports a missing bookObjectId. Every other non-zero status keeps the generic
		// state -1 message.
		switch (status) {
		case 1:
			json ="{\"state\":1, \"desc\":\"创建本体描述失败，bookObjectId未传递\",\"type\":\"Volume\"}";
			break;
		default:
			break;
		}
		return json;
	}
}
