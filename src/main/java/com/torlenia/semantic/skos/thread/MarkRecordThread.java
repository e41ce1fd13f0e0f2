/*
 * Worker that enriches each WordMark with surrounding text from the document tokens held by
 * DocManager, then posts it as JSON to the knowledge server's createOntology/wordMark endpoint.
 * supplySelectionContext first runs parseEType, which sets eType to 1 and records a predicate span
 * when the mark's speech is "key" and a paragraph token starts 1 to 4 positions past the mark's
 * end. After that, eType 0 builds a window sentence through getKeyWordSentence and eType 1 builds
 * a tagged explanation through getExplainSentence.
 */
package com.torlenia.semantic.skos.thread;

import com.torlenia.semantic.knowledge.indexing.MarkDetail;
import com.torlenia.semantic.ontology.model.WordMark;
import com.torlenia.semantic.skos.util.JSONConvertor;
import com.torlenia.semantic.skos.util.URLConnectionUtil;

import java.util.List;

import net.sf.json.JSONObject;

import org.apache.solr.handler.DocManager;

public class MarkRecordThread extends MarkBaseThread {
	
	private int threadId;

	private String threadGroupName;

	/**
	 * The base URL comes from the knowledgeServerUrl system property, read once when the class
	 * loads, with a local default.
	 */
	private static String knowledgeServerUrl = System.getProperty("knowledgeServerUrl", "http://127.0.0.1:8080/semantic_index_server");
    /**
     * <em> marks the keyword in a key sentence, while <s> and <p> mark the subject and predicate
     * in an explanation sentence.
     */
    private static final String DEFAULT_PRE_TAG = "<em>";
    private static final String DEFAULT_POST_TAG = "</em>";
    
    private static final String SUBJECT_PRE_TAG = "<s>";
    private static final String SUBJECT_POST_TAG = "</s>";
    
    private static final String PREDICATE_PRE_TAG = "<p>";
    private static final String PREDICATE_POST_TAG = "</p>";

	public MarkRecordThread(int threadId, String threadGroupName) {
		this.threadId = threadId;
		this.threadGroupName = threadGroupName;
	}
	
	public String getThreadName() {
		return getThreadGroupName() + "-thread-" + getThreadId();
	}

	public int getThreadId() {
		return threadId;
	}
	
	public String getThreadGroupName() {
		return threadGroupName;
	}
	
	@Override
	protected void processMark(WordMark wordMark) throws ThreadException {
		supplySelectionContext(wordMark);
		String url = knowledgeServerUrl + "/createOntology/wordMark";
		String params = JSONConvertor.bean2Json(wordMark);
		logger.debug("调用标引添加接口，添加内容【" + params + "】");		
		// Only the response's state field is logged, and the result is not inspected any further.
		String result =URLConnectionUtil.doPost(url, params).getData();
		JSONObject rsJson = JSONObject.fromObject(result);
		logger.info(rsJson.get("state"));

	}

	/**
	 * 此方法：用来获取选取内容上下文、上下句
	 * @param wordMark
	 */
	 public void supplySelectionContext(WordMark wordMark) {
	        String uuid = wordMark.getExtractedFrom();
	        List<WordMark> tokens = DocManager.getTokens(uuid);
	        //supply some info to wordMark
	        parseEType(wordMark);
	        switch (wordMark.geteType()) {
			case 0:
				getKeyWordSentence(wordMark, tokens);
				break;
			case 1:
				getExplainSentence(wordMark, tokens);
				break;

			default:
				break;
			}
	    }
	
	/**
	 * 此方法用来获取关键句
	 * 
	 * @param wordMark
	 * @param tokens
	 */
	public void getKeyWordSentence(WordMark wordMark, List<WordMark> tokens){
		// Keeps every token lying wholly inside [start-50, end+50], clamped at 0, and wraps the
		// token that exactly matches the mark in <em>. For example, a mark at 491–495 takes tokens
		// within 441–545. The loop stops at the first token that starts past the window, so tokens
		// must be in start order.
		int startPos = wordMark.getStart();
		int endPos = wordMark.getEnd();
		// 获取前后范围
		int selectionStartPos = startPos - DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
		int selectionEndPos = endPos + DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
        if(selectionStartPos<0){
        	selectionStartPos=0;
        }
		StringBuffer bf = new StringBuffer();
		// 遍历语句节点，确定selection对象在上下文中的位置
		for (WordMark token : tokens) {
			int start = token.getStart();
			int end = token.getEnd();
			if(start>=selectionStartPos && end<=selectionEndPos){
				if (start == startPos && end == endPos) {
					bf.append(DEFAULT_PRE_TAG);
					bf.append(token.getName());
					bf.append(DEFAULT_POST_TAG);
				} else {
					bf.append(token.getName());
				}
			}
			if (start > selectionEndPos) {
				break;
			}
		}
		// sentence becomes the bare mark name, and selectedText becomes the tagged window.
		wordMark.setSentence(wordMark.getName());
		wordMark.setSelectedText(bf.toString());
	}
	
	/**
	 * 此方法用来获取解释句（将关键词用p标签括起来）
	 * @param wordMark
	 * @param tokens
	 */
	public void getExplainSentence(WordMark wordMark, List<WordMark> tokens){
		// Builds the text in three passes. header holds tokens inside the left window that end
		// before the mark. bf starts at the mark, tags the subject and predicate spans, and copies
		// tokens up to the first other token with speech "bd". ender then takes tokens that start
		// after that token's end and lie within 50 past it.
		int startPos = wordMark.getStart();
		int endPos = wordMark.getEnd();
		// 获取前后范围
		int selectionStartPos = startPos - DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
		int selectionEndPos = endPos + DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
        if(selectionStartPos<0){
        	selectionStartPos=0;
        }
        StringBuffer header = new StringBuffer();
		StringBuffer bf = new StringBuffer();
		StringBuffer ender = new StringBuffer();
		// 遍历语句节点，确定selection对象在上下文中的位置
		for (WordMark token : tokens) {
			int start = token.getStart();
			int end = token.getEnd();
			if(start>=selectionStartPos && end<startPos){
				header.append(token.getName());
			}
			// Stops once a token reaches the mark, so only the prefix is scanned.
			if (end >= startPos) {
				break;
			}
		}
		for (WordMark token : tokens) {
			int start = token.getStart();
			int end = token.getEnd();
			String speech = token.getSpeech();
			if(start<startPos){
				continue;
			}
			if (start == startPos && end == endPos) {
				bf.append(SUBJECT_PRE_TAG);
				bf.append(token.getName());
				bf.append(SUBJECT_POST_TAG);
			} else if(start==wordMark.getpStart() && end==wordMark.getpEnd()){
					bf.append(PREDICATE_PRE_TAG);
					bf.append(token.getName());
					bf.append(PREDICATE_POST_TAG);
			}else {
				if(speech.equals("bd")){
					// Re-aims the window at the 50 positions after the bd token for the ender
					// pass, and the bd token itself is left out of bf.
					selectionStartPos = end;
					selectionEndPos = end + DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
				    break;
				}
				bf.append(token.getName());
			}
		}
		for (WordMark token : tokens) {
			int start = token.getStart();
			int end = token.getEnd();
			if(start>selectionStartPos && end<=selectionEndPos){
				ender.append(token.getName());
			}
		}
		String selectedText = header.toString() + bf.toString() + ender.toString();
		// sentence is the tagged middle alone, while selectedText adds the prefix and suffix.
		wordMark.setSentence(bf.toString());
		wordMark.setSelectedText(selectedText);
	}
	
	/**
	 * 此方法用来判断标引词类型是关键句还是解释句
	 * @param wordMark
	 */
	 public void parseEType(WordMark wordMark) {
		 String uuid = wordMark.getExtractedFrom();
		//获取段落集合（用来判断关键词是解释关键词还是关键句）
		List<WordMark> ptokens = DocManager.getPTokens(uuid);
		 logger.debug("ptokens=========================================");
		 logger.debug(ptokens);
		 // A later paragraph token that also fits overwrites an earlier one, so the last match
		 // wins. The speech test does not depend on ptoken, so a non-key mark is never changed.
		 for(WordMark ptoken : ptokens){
			 int pStart = ptoken.getStart();
			 int pEnd = ptoken.getEnd();
			 int wEnd = wordMark.getEnd();
			 String speech = wordMark.getSpeech();
			 if(speech.equals("key")){
				 if(pStart>wEnd && pStart<wEnd+5){
					 wordMark.seteType(1);
					 wordMark.setpStart(pStart);
					 wordMark.setpEnd(pEnd);
				 }
			 }
		 }
	 }
	 
	 public static void main(String[] args) {
		 MarkDetail markDetail= new MarkDetail();
			markDetail.setName("机车修理");
			markDetail.setSelectedText("机车轻大修、大修和段修是<em>机车修理<em>中互相衔接的组成部分，机车轻大修要为段修打好基础");
			markDetail.setExtractedFrom("urn:book-90166f87-914b-448a-9c97-6afc3719d362");
			markDetail.setStart(491);
			markDetail.setEnd(495);
			markDetail.setEType(0);
			markDetail.setWType(1);
			markDetail.setSentence("机车修理");

	}

}
