/*
 * Models a section whose xpath locates content within a book's html page, and renders only its
 * object id as a JSON status payload. Status 0 gives success, status 1 a state 1 failure, and any
 * other value a state -1 failure.
 */
package com.torlenia.semantic.ontology.model;

/**
 * 节模型。<br/>
 * 重要字段为xpath，xpath用于定位图书中html页面中内容的位置。
 * 
 * 
 */
public class Section extends Biblio {

	// xpath
	private String xpath;

	public String getXpath() {
		return xpath;
	}

	/**
	 * The xpath is stored as given, without any check.
	 */
	public void setXpath(String xpath) {
		this.xpath = xpath;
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
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Section\"";
		// 处理objectId
		json+=",\"objectId\":\""+getObjectId()+"\"";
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
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Section\"}";
		switch (status) {
		case 1:
			json = "{\"state\":1, \"desc\":\"创建本体描述失败，bookObjectId未传递\",\"type\":\"Section\"}";
			break;
		default:
			break;
		}
		return json;
	}
}
