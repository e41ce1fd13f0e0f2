/*
 * List of books with the inherited state and total; it starts empty and has no setter.
 */
package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class BookList extends BaseObjectList {
	private List<Book> books = new ArrayList<Book>();

	public List<Book> getBooks() {
		return books;
	}
}
