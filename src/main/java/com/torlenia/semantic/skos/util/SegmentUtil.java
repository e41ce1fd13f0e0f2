/*
 * Splits a text into word tokens with the IK Chinese segmenter and returns the token texts in the
 * order the segmenter emits them.
 */
package com.torlenia.semantic.skos.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.wltea.analyzer.core.IKSegmenter;
import org.wltea.analyzer.core.Lexeme;

public class SegmentUtil {

	public static List<String> getLemmas(String text) throws IOException {

		StringReader sR = new StringReader(text);
		
		// The true flag selects the segmenter's smart mode.
		IKSegmenter ik = new IKSegmenter(sR, true);

		List<String> lemmas = new ArrayList<String>();

		Lexeme lexeme = null;
		
		while ((lexeme = ik.next()) != null) {

			lemmas.add(lexeme.getLexemeText());

		}
		
		return lemmas;

	}

}
