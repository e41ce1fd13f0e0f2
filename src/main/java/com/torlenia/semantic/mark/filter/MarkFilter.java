/*
 * Lucene token filter that passes tokens through unchanged while recording them as WordMark
 * objects. For each token it saves a plain mark (text, offsets and type) through DocManager, saves
 * it a second time when the type is exs, and looks the text up with SKOSHandler. When a concept
 * matches, recordMark builds a fuller mark with the concept id, the current document uuid and the
 * first node id as domain, and hands it to SolrCore.addMarkToThread.
 */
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
import org.apache.lucene.analysis.tokenattributes.TypeAttribute;
import org.apache.lucene.util.AttributeSource;
import org.apache.solr.core.SolrCore;
import org.apache.solr.handler.DocManager;

/**
 * 概念标记filter
 * <p>Title: MarkFilter</p>
 */
public class MarkFilter extends TokenFilter {

	private final CharTermAttribute termAtt;
	private final OffsetAttribute offsetAtt;
	private final TypeAttribute typeAtt;
	/**
	 * Holds token states read ahead from the input; with bufferSize 1 at most one is held, so each
	 * call reads one input token and emits it.
	 */
	private Queue<AttributeSource.State> buffer;

	private int bufferSize = 1;

	private final static int DEFAULT_SELECTION_CONTEXT_PREFIX_SUFFIX_SIZE = 50;

	/**
	 * 日志对象-
	 */
	private static Logger logger = Logger.getLogger(MarkFilter.class.getName());

	public MarkFilter(TokenStream in) {
		super(in);
		buffer = new LinkedList<AttributeSource.State>();
		this.termAtt = addAttribute(CharTermAttribute.class);
		this.offsetAtt = addAttribute(OffsetAttribute.class);
		this.typeAtt = addAttribute(TypeAttribute.class);
	}

	@Override
	public boolean incrementToken() throws IOException {

		while (buffer.size() < bufferSize && input.incrementToken()) {
			/* captureState()：捕获当前正在消耗的令牌的状态。 */
			buffer.add(input.captureState());
		}

		// The stream ends only when the input is exhausted and nothing is buffered.
		if (buffer.isEmpty()) {
			return false;
		}
		/* restoreState(buffer.peek());将此属性Source从给定的状态。 */
		restoreState(buffer.peek());

		// restoreState has loaded the head token into termAtt, offsetAtt and typeAtt, so the label
		// and offsets below describe the token about to be emitted.
		String label = termAtt.toString();

		System.out.println("Mark label===================" + label);
		
		int start = offsetAtt.startOffset();

		int end = offsetAtt.endOffset();

		WordMark wordMark = new WordMark();
		wordMark.setName(label);
		wordMark.setStart(start);
		wordMark.setEnd(end);
		wordMark.setSpeech(typeAtt.type());

		DocManager.saveTokenTemp(wordMark);
		
		if(wordMark.getSpeech().equals("exs")){
			logger.debug(wordMark.getStart());
			logger.debug(wordMark.getEnd());
			DocManager.savePtokenTemp(wordMark);
		}
		

		// SKOS只能根据label去获取某一个概念
		
		  Document concept =
		  SKOSHandler.getInstance().getConcept(label);
		  
		  System.out.println(concept);
		  // recordMark rereads the attributes, so it has to run before buffer.remove and before
		  // the next input read changes the current token.
		  recordMark(concept);
		 
		// The head is removed only now so that the next call reads a fresh token; returning true
		// emits the restored token as it is.
		buffer.remove();
		return true;

	}

	private String getUUID() {
		System.out.println("DocManager.getDocUuid===================" + DocManager.getDocUuid());
		return DocManager.getDocUuid();
	}

	/**
	 * Prints the count of stored temp tokens and each one's name and offsets, then returns an
	 * empty string.
	 */
	public String getSelectionContext(int selectionStartPos, int selectionEndPos) {

		System.out.println("tokens.size()========================" + DocManager.getTokensTemp().size());

		for (WordMark token : DocManager.getTokensTemp()) {
			System.out.println("token:" + token.getName() + ";pos:" + token.getStart() + "," + token.getEnd());
		}

		return "";
	}

	/**
	 * 
	 * <p>Title: recordMark</p>
	 * <p>Description:记录标记</p>
	 */
	private void recordMark(Document concept) {
		// Tokens with no matching concept get no mark here; their plain mark was already saved in
		// incrementToken.
		if (concept == null) {
			return;
		}
		
		WordMark wordMark = new WordMark();
		String label = termAtt.toString();
		wordMark.setName(label);
		logger.debug("label====================" + label);
		wordMark.setEntityLabel(label);

		wordMark.setEntityReference(concept.getId());

		wordMark.setSpeech(typeAtt.type());

		wordMark.setStart(offsetAtt.startOffset());
		wordMark.setEnd(offsetAtt.endOffset());

		// Ties the mark to the document uuid that DocManager holds at this moment.
		wordMark.setExtractedFrom(getUUID());
		
		// Only the first node id is kept as the domain.
		if(concept.getNodeIds()!=null){
			wordMark.setDomain(concept.getNodeIds().get(0));
		}

		getSelectionContext(wordMark.getStart(), wordMark.getEnd());

		logger.debug("wordMark====================" + concept.getId());
		SolrCore.addMarkToThread(wordMark);
	}

}
