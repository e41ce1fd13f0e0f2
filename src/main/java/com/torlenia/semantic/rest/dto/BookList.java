/*
 * Serializable list of books, marked as a JAXB root element; it starts empty and grows through
 * addBook in call order.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BookList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Book> books = new ArrayList<Book>();

	public void addBook(Book book) {
		books.add(book);
	}

	public List<Book> getBooks() {
		return books;
	}
}
