/*
 * Feeds analysed tokens into DocManager under a document uuid, then calls
 * MarkRecordThread.supplySelectionContext on a mark extracted from that uuid and checks what it
 * sets: eType, sentence, selected text and the span of the explaining token. The last test stops a
 * pooled MarkRecordMultiThread thread and checks that restartDeadThread replaces it.
 */
package com.torlenia.semantic.skos.thread;

import static org.junit.Assert.assertEquals;

import com.torlenia.semantic.ontology.model.WordMark;

import org.apache.solr.handler.DocManager;
import org.junit.Test;

/**
 * The rules the marking rests on: whether a mark is a keyword or an explained word, and the
 * sentence and context given to each.
 */
public class MarkRecordThreadTest {
	/**
	 * Never started; only its methods are called.
	 */
	private final MarkRecordThread thread = new MarkRecordThread(0, "test");

	private static WordMark token(String name, int start, int end, String speech) {
		WordMark token = new WordMark();
		token.setName(name);
		token.setStart(start);
		token.setEnd(end);
		token.setSpeech(speech);
		return token;
	}

	/** a document analysed by the host: its tokens, the "exs" ones also as paragraph tokens */
	private static void analysed(String uuid, WordMark... tokens) {
		// The uuid is set first so the tokens saved next belong to this document.
		DocManager.setDocUuid(uuid);
		for (WordMark token : tokens) {
			DocManager.saveTokenTemp(token);
			if (token.getSpeech().equals("exs")) {
				DocManager.savePtokenTemp(token);
			}
		}
		DocManager.saveTokens();
	}

	/**
	 * extractedFrom ties the mark to the analysed document with that uuid.
	 */
	private static WordMark mark(String uuid, String name, int start, int end, String speech) {
		WordMark mark = token(name, start, end, speech);
		mark.setExtractedFrom(uuid);
		return mark;
	}

	@Test
	public void keywordFollowedByAnExplanationIsAnExplainedWord() {
		analysed("doc-e", token("前文", 0, 2, "n"), token("水", 3, 4, "key"), token("，", 4, 5, "w"),
				token("是", 5, 6, "exs"), token("液体", 6, 8, "n"), token("。", 8, 9, "bd"), token("后文", 10, 12, "n"));
		WordMark water = mark("doc-e", "水", 3, 4, "key");
		thread.supplySelectionContext(water);
		// eType 1 marks an explained word; pStart and pEnd are the span of 是, 5 to 6.
		assertEquals(Integer.valueOf(1), water.geteType());
		assertEquals(Integer.valueOf(5), water.getpStart());
		assertEquals(Integer.valueOf(6), water.getpEnd());
		// The sentence runs from the keyword up to the token before 。 and tags keyword and
		// explanation.
		assertEquals("<s>水</s>，<p>是</p>液体", water.getSentence());
		assertEquals("前文<s>水</s>，<p>是</p>液体后文", water.getSelectedText());
	}

	@Test
	public void wordWithoutAnExplanationNearbyIsAKeyword() {
		// the explanation starts too far behind the keyword, and a word that is no keyword is never explained
		analysed("doc-k", token("水", 0, 1, "key"), token("很", 1, 2, "d"), token("重要", 2, 4, "a"),
				token("的", 4, 5, "u"), token("是", 6, 7, "exs"), token("液体", 7, 9, "n"));
		WordMark water = mark("doc-k", "水", 0, 1, "key");
		WordMark important = mark("doc-k", "重要", 2, 4, "a");
		thread.supplySelectionContext(water);
		thread.supplySelectionContext(important);
		assertEquals(Integer.valueOf(0), water.geteType());
		assertEquals(Integer.valueOf(0), important.geteType());
		assertEquals("水", water.getSentence());
		// A keyword's context marks it with em instead of s and p tags.
		assertEquals("<em>水</em>很重要的是液体", water.getSelectedText());
		assertEquals("水很<em>重要</em>的是液体", important.getSelectedText());
	}

	@Test
	public void keywordContextIsLimitedToFiftyCharactersAround() {
		analysed("doc-w", token("远", 0, 1, "n"), token("近", 50, 51, "n"), token("词", 60, 61, "n"),
				token("后", 110, 111, "n"), token("外", 112, 113, "n"));
		WordMark word = mark("doc-w", "词", 60, 61, "n");
		thread.supplySelectionContext(word);
		// 近 starts 10 before 词 and 后 starts 49 after its end at 61, so both are kept; 远, 60
		// before, and 外, 51 after, fall outside the fifty characters.
		assertEquals("近<em>词</em>后", word.getSelectedText());
	}

	@Test
	public void deadMarkThreadIsReplaced() throws Exception {
		MarkRecordMultiThread threads = new MarkRecordMultiThread(1);
		threads.start();
		MarkBaseThread first = threads.getThreadPool().getThread().get(0);
		// Stopping and joining leaves the only thread dead, so the active count drops to 0.
		first.stopThread();
		first.join();
		assertEquals(0, threads.getActiveThreadCount());
		threads.restartDeadThread();
		assertEquals(1, threads.getActiveThreadCount());
		// Stops the replacement so it does not outlive the test.
		threads.getThreadPool().getThread().get(0).stopThread();
	}
}
