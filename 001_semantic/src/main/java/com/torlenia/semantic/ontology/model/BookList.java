package com.torlenia.semantic.ontology.model;

import java.util.ArrayList;
import java.util.List;

public class BookList extends BaseObjectList {
	private List<Book> books = new ArrayList<Book>();

	public void addBook(Book book) {
		books.add(book);
	}

	public List<Book> getBooks() {
		return books;
	}

	public void setBooks(List<Book> books) {
		this.books = books;
	}
}
