package com.torlenia.semantic.mark.filter;

import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.ontology.model.WordMark;
import com.torlenia.semantic.skos.handler.SKOSHandler;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;
import org.apache.solr.core.SolrCore;
import org.apache.solr.handler.DocManager;

public class MarkFilter extends TokenFilter {
	
	private final CharTermAttribute termAtt;
	private final OffsetAttribute offsetAtt;

    private Queue<State> buffer = new LinkedList<State>();
    private int bufferSize = 1;
    
    private static final int DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE = 50;
    
    private static Logger logger = Logger.getLogger(MarkFilter.class.getName());

	public MarkFilter(TokenStream in) {
		super(in);
		termAtt = (CharTermAttribute) addAttribute(CharTermAttribute.class);
		offsetAtt = (OffsetAttribute) addAttribute(OffsetAttribute.class);
    }
	
	@Override
	public boolean incrementToken() throws IOException {
		while(buffer.size() < bufferSize && input.incrementToken()){
    		buffer.add(input.captureState());
    	}
		if(buffer.isEmpty()){
    		return false;
    	}
		//恢复到queue头对应的状态token属性，并getAttribute返回  
    	restoreState(buffer.peek());
    	String label=termAtt.toString();
    	System.out.println("Mark label===================" + label);
    	Document concept = SKOSHandler.getInstance().getConcept(label);
    	System.out.println(concept);
		recordMark(concept);
		//移出buffer头并return true   
    	buffer.remove();
		return true;
	}
	
	private String getUUID(){
		return DocManager.getDocUuid();
	}

	public String getSelectionContext(int selectionStartPos, int selectionEndPos) {
		if(getUUID()==null){
			return "";
		}
		int beginPos;
		if(selectionStartPos <= DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE) {
			beginPos = 0;
		} else {
			beginPos = selectionStartPos - DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
			int wordStartIndex = DocManager.getDocContent().indexOf(' ', beginPos);
			if(wordStartIndex<0 || wordStartIndex>=selectionStartPos){
				beginPos += 0;
			}else{
				beginPos = wordStartIndex;
			}
		}
		int endPos;
		if((selectionEndPos + DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE) >= DocManager.getDocContent().length()) {
			endPos = DocManager.getDocContent().length();
		} else {
			endPos = selectionEndPos + DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE;
			int wordEndIndex = DocManager.getDocContent().lastIndexOf(' ', endPos);
			if(wordEndIndex>selectionEndPos){
				endPos = wordEndIndex;
			}else{
				endPos += 0;
			}
		}
		return DocManager.getDocContent().substring(beginPos, endPos);
	}

	private void recordMark(Document concept) {
		if(concept==null){
			return ;
		}
		WordMark wordMark = new WordMark();
		String label=termAtt.toString();
		wordMark.setName(label);
		wordMark.setEntityLabel(label);
		wordMark.setEntityReference(concept.getId());
		wordMark.setStart(offsetAtt.startOffset());
		wordMark.setEnd(offsetAtt.endOffset());
		wordMark.setExtractedFrom(getUUID());
		wordMark.setSelectedText(getSelectionContext(wordMark.getStart(),wordMark.getEnd()));
		logger.debug("wordMark====================" + concept.getId());
		SolrCore.addMarkToThread(wordMark);
	}
}
