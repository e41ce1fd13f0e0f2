/*
 * Gathers videos from an xhtml page into one list and renders their object ids as a JSON status
 * payload typed "Video". The list exists only after the first addVideo or a setVideos call, so
 * getVideos can return null. Duplicates stay, in insertion order.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表。主要用于将xhtml页面中的多个视频抽取放在一个视频列表中。<br/>
 * 同时将视频描述与xhtml页面的关系隐藏。
 * 
 * 
 */
public class VideoList extends BaseObjectList {

	// 视频列表
	private List<Video> videos;

	/**
	 * @param video添加视频
	 */
	public void addVideo(Video video) {
		if(videos == null){
			videos = new ArrayList<Video>();
		}
		videos.add(video);
	}

	/**
	 * @param videos设置视频列表
	 */
	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	/**
	 * @return 返回视频列表
	 */
	public List<Video> getVideos() {
		return videos;
	}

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
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Video\"";
		// 处理videos
		if(getVideos() != null && getVideos().size() > 0){
			json+=",\"videos\":[";
			for (Video video : getVideos()) {
				json+="{\"objectId\":\""+video.getObjectId()+"\"},";
			}
			// Cuts the trailing comma from the last entry before closing the array. For videos v1
			// and v2 the array is [{"objectId":"v1"},{"objectId":"v2"}].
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
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Video\"}";
		return json;
	}
}
