/*
 * Holds a book's metadata, volumes and chapters, keeping each volume and chapter in a map keyed by
 * object id, and renders them as a nested JSON status payload. The objectId tree goes from the
 * book to its volumes, then their chapters, then their sections, followed by the book's own
 * chapter list. Parts must be added with addVolume or addChapter before getJsonRes is called,
 * because the payload reads the maps at call time. Status 0 gives the success payload; any other
 * value gives a fixed failure payload with state -1.
 */
package com.torlenia.semantic.ontology.model;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 数字资源的语义信息模型
 * 
 * 
 */
public class Book extends BaseObject {
	// 书的元数据
	private Meta meta;
	// 书中包含的卷
	private SortedMap<String, Volume> volumes = new TreeMap<String, Volume>();
	// 书中包含的章
	private SortedMap<String, Chapter> chapters = new TreeMap<String, Chapter>();

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	/**
	 * Keys by the volume's object id, so a second volume with the same id replaces the first. The
	 * TreeMap sorts ids as strings, so "10" comes before "2".
	 */
	public void addVolume(Volume volume) {
		volumes.put(volume.getObjectId(), volume);
	}

	public Volume getVolume(String id) {
		return volumes.get(id);
	}

	/**
	 * Returns the TreeMap's live values view in ascending id order, so later adds show up in it.
	 */
	public Collection<Volume> getVolumes() {
		return volumes.values();
	}

	public void addChapter(Chapter chapter) {
		chapters.put(chapter.getObjectId(), chapter);
	}

	public Chapter getChapter(String id) {
		return chapters.get(id);
	}

	public Collection<Chapter> getChapters() {
		return chapters.values();
	}

	@Override
	public String toString() {
		return "";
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
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Book\"";
		// 处理objectId
		json+=",\"objectId\":\""+getObjectId()+"\"";
		// 处理meta
		if(getMeta() != null){
			json+=",\"meta\":{\"objectId\":\""+getMeta().getObjectId()+"\"}";
		}
		// 处理volumes
		if(getVolumes() != null && getVolumes().size() > 0){
			// Each child is written with a trailing comma, then the last character is cut off and
			// "]" appended; for ids a and b this gives [{"objectId":"a"},{"objectId":"b"}]. The
			// size() > 0 checks stop the cut from removing the opening bracket.
			json+=",\"volumes\":[";
			for (Volume volume : getVolumes()) {
				json+="{\"objectId\":\""+volume.getObjectId()+"\"";
				if(volume.getChapters() != null && volume.getChapters().size() > 0){
					json+=",\"childs\":[";
					for (Chapter chapter : volume.getChapters()) {
						json+="{\"objectId\":\""+chapter.getObjectId()+"\"";
						if(chapter.getSections() != null && chapter.getSections().size() > 0){
							json+=",\"childs\":[";
							for (Section section : chapter.getSections()) {
								json+="{\"objectId\":\""+section.getObjectId()+"\"},";
							}
							json = json.substring(0, json.length() - 1) + "]";
						}
						json+="},";
					}
					json = json.substring(0, json.length() - 1) + "]";
				}
				json+="},";
			}
			json = json.substring(0, json.length() - 1) + "]";
		}
		// 处理chapters
		if(getChapters() != null && getChapters().size() > 0){
			json+=",\"chapters\":[";
			for (Chapter chapter : getChapters()) {
				json+="{\"objectId\":\""+chapter.getObjectId()+"\"";
				if(chapter.getSections() != null && chapter.getSections().size() > 0){
					json+=",\"childs\":[";
					for (Section section : chapter.getSections()) {
						json+="{\"objectId\":\""+section.getObjectId()+"\"},";
					}
					json = json.substring(0, json.length() - 1) + "]";
				}
				json+="},";
			}
			json = json.substring(0, json.length() - 1) + "]";
		}
		json+="}";
		return json;
	}
	/**
	 * 有错误的情况下返回json
	 * @param status
	 * @return
	 */
	private String getJsonResFail(int status) {
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Book\"}";
		return json;
	}
}
