/*
 * Stores a book's descriptive metadata as named fields, plus a map for any extra named values, and
 * renders only its object id in a JSON status payload. Most string setters ignore null or empty
 * input through StringUtils.isEmpty, so a value already set survives a later empty one. The
 * setters for dimensions, binding, prtcnt and pubcnt, and the numeric setters, store whatever they
 * get. Extra values go through putMeta and getMeta, which share the lazily built properties map.
 */
package com.torlenia.semantic.ontology.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 书籍的Meta信息中科普系统需要的相关的字段保存在这里，其他字段保存到properties中
 * 
 */
public class Meta extends BaseObject {


	// 图书ID
	private String identifier;

	// 书籍的isbn号
	private String isbn;
	// 书名
	private String title;
	// 创建者
	private String creator;
	// 日期
	private String date;
	// 出版者
	private String publisher;
	// 封面url
	private String cover;
	// 来源
	private String source;
	// 主题词（学科名称）
	private String subject;
	// 图书简要描述
	private String description;
	
	//科普以下为增加内容
	//分类号
	private String cbclass;
	// 正文字数
	private String words;
	// 定价
	private float pprice;
	// 字顺题名
	private String alphabetTitle;
	// 页数
	private int pages;
	// 尺寸
	private String dimensions;
	// 装订
	private String binding;
	// 出版公司印刷册数
	private String prtcnt;
	// 出版公司销量册数
	private String pubcnt;
	
	/**
	 * 其他节点Properties，以便提供动态扩展字段。
	 */
	private Map<String, Object> properties;
	/**
	 * Creates the HashMap on the first call and returns the same instance afterwards, so callers
	 * may add to it directly and never see null.
	 */
	public Map<String, Object> getProperties() {
		if (properties == null) {
			properties = new HashMap<String, Object>();
		}
		return properties;
	}
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		// StringUtils.isEmpty is true only for null and "", so " " is stored while null leaves the
		// previous identifier. For example, setIdentifier("a") followed by setIdentifier(null)
		// keeps "a".
		if (StringUtils.isEmpty(identifier)) {
			return;
		}
		this.identifier = identifier;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		if (StringUtils.isEmpty(title)) {
			return;
		}
		this.title = title;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		if (StringUtils.isEmpty(isbn)) {
			return;
		}
		this.isbn = isbn;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		if (StringUtils.isEmpty(creator)) {
			return;
		}
		this.creator = creator;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		if (StringUtils.isEmpty(date)) {
			return;
		}
		this.date = date;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		if (StringUtils.isEmpty(subject)) {
			return;
		}
		this.subject = subject;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		if (StringUtils.isEmpty(description)) {
			return;
		}
		this.description = description;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		if (StringUtils.isEmpty(publisher)) {
			return;
		}
		this.publisher = publisher;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		if (StringUtils.isEmpty(source)) {
			return;
		}
		this.source = source;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		if (StringUtils.isEmpty(cover)) {
			return;
		}
		this.cover = cover;
	}

	public String getCbclass() {
		return cbclass;
	}

	public void setCbclass(String cbclass) {
		if (StringUtils.isEmpty(cbclass)) {
			return;
		}
		this.cbclass = cbclass;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		if (StringUtils.isEmpty(words)) {
			return;
		}
		this.words = words;
	}

	public String getAlphabetTitle() {
		return alphabetTitle;
	}

	public void setAlphabetTitle(String alphabetTitle) {
		if (StringUtils.isEmpty(alphabetTitle)) {
			return;
		}
		this.alphabetTitle = alphabetTitle;
	}

	/**
	 * Primitive int, so an unset page count reads 0 rather than null; pprice likewise reads 0.0.
	 */
	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public String getDimensions() {
		return dimensions;
	}

	/**
	 * Unlike the setters above, this one and the ones for binding, prtcnt and pubcnt assign null
	 * or empty values too, replacing what was there.
	 */
	public void setDimensions(String dimensions) {
		this.dimensions = dimensions;
	}

	public String getBinding() {
		return binding;
	}

	public void setBinding(String binding) {
		this.binding = binding;
	}

	public float getPprice() {
		return pprice;
	}

	public void setPprice(float pprice) {
		this.pprice = pprice;
	}

	public String getPrtcnt() {
		return prtcnt;
	}

	public void setPrtcnt(String prtcnt) {
		this.prtcnt = prtcnt;
	}

	public String getPubcnt() {
		return pubcnt;
	}

	public void setPubcnt(String pubcnt) {
		this.pubcnt = pubcnt;
	}
	
	/**
	 * Looks up an extra value by name. It returns null both for an absent name and for a name
	 * stored with null, since HashMap permits null values.
	 */
	public Object getMeta(String name) {
		return getProperties().get(name);
	}
	
	public void putMeta(String name,Object value){
		getProperties().put(name, value);
	}
	
	/**
	 * Only the object id is written on success; none of the descriptive fields or properties
	 * appear in the payload. Status 1 gives a state 1 failure naming the missing book id, and
	 * other nonzero values give state -1.
	 */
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
		String json = "{\"state\":0, \"desc\":\"创建本体描述成功\",\"type\":\"Meta\"";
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
		String json = "{\"state\":-1, \"desc\":\"创建本体描述失败，\",\"type\":\"Meta\"}";
		switch (status) {
		case 1:
			json = "{\"state\":1, \"desc\":\"创建本体描述失败，bookObjectId未传递\",\"type\":\"Meta\"}";
			break;
		default:
			break;
		}
		return json;
	}
}
