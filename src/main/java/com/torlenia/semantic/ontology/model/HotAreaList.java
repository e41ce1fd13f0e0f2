/*
 * Collects hot areas taken from an xhtml page into one list and renders their object ids as a JSON
 * status payload. The list is created on the first addHotArea, so getHotAreas returns null until
 * something is added or set. Unlike the keyed maps in the other models, duplicates are kept, in
 * insertion order.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 热区列表。主要用于将xhtml页面中的多个热区抽取放在一个热区列表中。<br/>
 * 同时将各个热区描述与xhtml页面的关系隐藏。
 *
 */
public class HotAreaList extends BaseObjectList {
	
	// 热区列表
	private List<HotArea> hotAreas;

	/**
	 * @param hotArea 添加热区
	 */
	public void addHotArea(HotArea hotArea) {
		if(hotAreas == null){
			hotAreas = new ArrayList<HotArea>();
		}
		hotAreas.add(hotArea);
	}

	/**
	 * @param hotAreas设置热区列表
	 */
	public void setHotAreas(List<HotArea> hotAreas) {
		// Stores the caller's list itself, so later changes through either reference affect the
		// same list; passing null returns it to the unset state.
		this.hotAreas = hotAreas;
	}

	/**
	 * @return 返回热区列表
	 */
	public List<HotArea> getHotAreas() {
		return hotAreas;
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
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"HotArea\"";
		// 处理hotAreas
		if(getHotAreas() != null && getHotAreas().size() > 0){
			json+=",\"hotAreas\":[";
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
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"HotArea\"}";
		switch (status) {
		case 1:
			// Status 1 is the one specific failure here; any other nonzero status gets the generic
			// state -1 payload.
			json = "{\"state\":1, \"desc\":\"创建本体描述失败，imageObjectId未传递\",\"type\":\"HotArea\"}";
			break;
		default:
			break;
		}
		return json;
	}
	
}
