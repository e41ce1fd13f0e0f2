/*
 * Records an image on a page: its relative path, its own xpath, and its hot areas keyed by object
 * id in a sorted map, where a repeated id replaces the earlier hot area. getJsonRes lists the
 * image's objectId with its hot areas as "childs" for status 0, and returns a fixed state -1
 * payload for any other status.
 */
package com.torlenia.semantic.ontology.model;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 动态图片模型<br/>
 * 记录动态图片对应于页面上的哪张图片，即记录相应图片的path，同时记录图片相应的热区列表
 * 
 * 
 */
public class Image extends Enhancement {
	//图片相对路径
	private String uri;
	//xpath定位
	private String xpath;
	//图片下包括的热区列表
	private SortedMap<String, HotArea> hotAreas = new TreeMap<String, HotArea>();

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * Overrides the inherited accessors with this class's own field, so the xpath stored in
	 * Enhancement is never set for an Image.
	 */
	@Override
	public String getXpath() {
		return xpath;
	}

	@Override
	public void setXpath(String xpath) {
		this.xpath = xpath;
	}
	public void addHotArea(HotArea hotArea) {
		hotAreas.put(hotArea.getObjectId(), hotArea);
	}

	public HotArea getHotArea(String id) {
		return hotAreas.get(id);
	}

	public Collection<HotArea> getHotAreas() {
		return hotAreas.values();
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
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Image\"";
		// 处理objectId
		json+=",\"objectId\":\""+getObjectId()+"\"";
		// 处理hotAreas
		if(getHotAreas() != null && getHotAreas().size() > 0){
			json+=",\"childs\":[";
			for (HotArea hotArea : getHotAreas()) {
				json+="{\"objectId\":\""+hotArea.getObjectId()+"\"},";
			}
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
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Image\"}";
		return json;
	}
}
