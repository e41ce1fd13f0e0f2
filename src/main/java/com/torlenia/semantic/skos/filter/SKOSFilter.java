/*
 * Expands each token into related labels found through a SKOS concept lookup and emits them as
 * synonyms at the same position. incrementToken reads one token from the wrapped stream into a
 * queue of states and restores it. It then asks SKOSHandler for a concept keyed by the term text
 * and pushes that concept's preferred labels, alternative labels and keyword lemmas onto a stack,
 * saving the token's state in current. The original token is returned first. Each later call pops
 * one label and returns it over the saved state until the stack is empty, after which reading
 * resumes.
 */
package com.torlenia.semantic.skos.filter;

import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.skos.attribute.SKOSAttribute;
import com.torlenia.semantic.skos.attribute.SKOSAttribute.SKOSType;
import com.torlenia.semantic.skos.handler.SKOSHandler;
import com.torlenia.semantic.skos.util.SegmentUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;
import org.apache.lucene.analysis.tokenattributes.PayloadAttribute;
import org.apache.lucene.analysis.tokenattributes.PositionIncrementAttribute;
import org.apache.lucene.util.BytesRef;

public class SKOSFilter extends TokenFilter {

	/**
	 * Number of upstream states to hold in buffer before emitting one; with 1, tokens are read and
	 * emitted one at a time.
	 */
	private int bufferSize = 1;
	private Queue<State> buffer = new LinkedList<State>();

	/**
	 * Labels still to emit for the token saved in current. They pop in LIFO order, so keyword
	 * lemmas come out before alternative labels, and alternative labels before preferred ones.
	 */
	private Stack<ExpandedTerm> termStack;
	/**
	 * Captured state of the last token whose lookup produced labels; every expansion is written
	 * over it.
	 */
	private State current;
	private final CharTermAttribute termAtt;
	private final OffsetAttribute offsetAtt;
	private final PositionIncrementAttribute posIncrAtt;
	private final PayloadAttribute payloadAtt;
	private final SKOSAttribute skosAtt;

	private static Logger logger = Logger.getLogger(SKOSFilter.class.getName());

	public SKOSFilter(TokenStream in) {
		super(in);
		System.out.println("in.toString()===================" + in.toString());
		termStack = new Stack<ExpandedTerm>();
		termAtt = addAttribute(CharTermAttribute.class);
		offsetAtt = addAttribute(OffsetAttribute.class);
		posIncrAtt = addAttribute(PositionIncrementAttribute.class);
		payloadAtt = addAttribute(PayloadAttribute.class);
		skosAtt = addAttribute(SKOSAttribute.class);
	}


	@Override
	public boolean incrementToken() throws IOException {
		// Pending expansions come first, so all labels of one token are emitted before the next
		// input token is read.
		if (termStack.size() > 0) {
			processTermOnStack();
			return true;
		}
		// Fills the queue until it holds bufferSize states or the input runs out; an empty queue
		// afterwards means the stream has ended.
		while(buffer.size() < bufferSize && input.incrementToken()){
			buffer.add(input.captureState());
		}
		if(buffer.isEmpty()){
			return false;
		}
		restoreState(buffer.peek());
		// current is replaced only when the lookup pushed something to expand.
		if (addTermsToStack()) {
			current = captureState();
		}

		// The state is removed only after it has been restored, so the original token stays in the
		// attributes for this call.
		buffer.remove();
		return true;
	}

	

	/**
	 * Pushes the labels of the concept matching the current term text and returns whether the
	 * stack now holds anything. With no concept or only empty label sets, nothing is pushed and
	 * the result is false.
	 */
	public boolean addTermsToStack() throws IOException {
		
		String label=termAtt.toString();
		Document concept = SKOSHandler.getInstance().getConcept(label);

		if(concept !=null){
			Collection<String> prefLabels = concept.getPrefs().values();
			pushLabelsToStack(prefLabels, SKOSType.PREF);

			Collection<String> altLabels = concept.getAlts().values();
			pushLabelsToStack(altLabels, SKOSType.ALT);
			
			// Each keyword is split into lemmas by SegmentUtil, and every lemma is pushed as an
			// alternative label.
			List<String> keywords = concept.getKeywords();
			List<String> keywordLemmas = new ArrayList<String>();
			if(keywords!=null){
				for(String keyword:keywords){
					List<String> lemmas = SegmentUtil.getLemmas(keyword);
					keywordLemmas.addAll(lemmas);
				}
				pushLabelsToStack(keywordLemmas, SKOSType.ALT);
			}
		}
		if (termStack.isEmpty())
			return false;
		else
			return true;
	}

	private void processTermOnStack() {
		ExpandedTerm expandedTerm = termStack.pop();
		String term = expandedTerm.getTerm();
		SKOSType termType = expandedTerm.getTermType();
		logger.debug("termAtt restoreState before:"
				+ termAtt.toString());
		logger.debug("posIncrAtt.getPositionIncrement()before:"
				+ posIncrAtt.getPositionIncrement());
		logger.debug("offsetAtt restoreState before:"
				+ offsetAtt.startOffset() + ";end:" + offsetAtt.endOffset());
		// Restores the source token so the expansion keeps its offsets; the term text is
		// overwritten afterwards.
		restoreState(current);

		logger.debug("termAtt restoreState after:"
				+ termAtt.toString());
		logger.debug("posIncrAtt.getPositionIncrement() after:"
				+ posIncrAtt.getPositionIncrement());
		logger.debug("offsetAtt restoreState after:"
				+ offsetAtt.startOffset() + ";end:" + offsetAtt.endOffset());

		termAtt.setEmpty().append(term);
		logger.debug("termAtt append after:" + termAtt.toString());

		// An increment of 0 puts the label at the source token's position, so it acts as a
		// synonym.
		posIncrAtt.setPositionIncrement(0);
		
		skosAtt.setSKOSType(termType);
		
		String attr = skosAtt.getSKOSType().toString();
		// The payload carries the string form of the SKOS type, such as the one for PREF.
		BytesRef payload = new BytesRef(attr);
		payloadAtt.setPayload(payload);
	}

	/**
	 * A null collection pushes nothing, and a repeated label is pushed once for each occurrence.
	 */
	private void pushLabelsToStack(Collection<String> labels, SKOSType skosType) {
		if(labels!=null){
			for (String label: labels) {
				termStack.push(new ExpandedTerm(label,skosType,null));
			}
		}else{
			return;
		}
	}

}
