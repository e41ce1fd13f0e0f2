/*
 * Factory that wraps each incoming token stream in a new MarkFilter, so every field analysed with
 * it gets marked. The constructor requires luceneMatchVersion through assureMatchVersion, and
 * inform loads nothing.
 */
package com.torlenia.semantic.mark.filter;

import java.io.IOException;
import java.util.Map;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.util.ResourceLoader;
import org.apache.lucene.analysis.util.ResourceLoaderAware;
import org.apache.lucene.analysis.util.TokenFilterFactory;

public class MarkFilterFactory extends TokenFilterFactory implements ResourceLoaderAware {

	public MarkFilterFactory(Map<String, String> args) {

		super(args);
		this.assureMatchVersion();

	}

	@Override
	public TokenStream create(TokenStream input) {
		return new MarkFilter(input);
	}

	@Override
	public void inform(ResourceLoader loader) throws IOException {

	}

}
