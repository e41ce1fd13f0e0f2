/*
 * Holds a set of descriptive String fields and a Float price as a JAXB root element. Every String
 * setter ignores null and empty input, so a field keeps its current value until a non-empty one
 * replaces it. None of these fields can be cleared through its setter. Only setPprice stores
 * whatever it is given.
 */
package com.torlenia.semantic.rest.dto;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

@XmlRootElement
public class Meta extends BaseObject{

    /**
     * Fixed serialization id; if BaseObject makes this class serializable, changing the id makes
     * streams written with the old id fail to deserialize.
     */
    private static final long serialVersionUID = -312586163516109819L;

    private String identifier;
    private String isbn;
    private String title;
    private String creator;
    /**
     * Kept as raw text; nothing here parses the value or checks its format.
     */
    private String date;
    private String publisher;
    private String cover;
    private String source;
    private String subject;
    private String description;
    //中图分类
    private String cbclass;
    /**
     * A String rather than a number, so any text is accepted as long as it is non-empty.
     */
    private String words;
    //码洋
    private Float pprice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // StringUtils.isEmpty is true for null and "", so setTitle(null) or setTitle("") leaves
        // the old title in place, while a blank " " is not empty and is stored.
        if (StringUtils.isEmpty(title))
            return;

        this.title = title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        if (StringUtils.isEmpty(identifier))
            return;

        this.identifier = identifier;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        if (StringUtils.isEmpty(isbn))
            return;

        this.isbn = isbn;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        if (StringUtils.isEmpty(creator))
            return;

        this.creator = creator;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        if (StringUtils.isEmpty(date))
            return;

        this.date = date;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        if (StringUtils.isEmpty(subject))
            return;

        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        if (StringUtils.isEmpty(description))
            return;

        this.description = description;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        if (StringUtils.isEmpty(publisher))
            return;

        this.publisher = publisher;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        if (StringUtils.isEmpty(source))
            return;

        this.source = source;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        if (StringUtils.isEmpty(cover))
            return;

        this.cover = cover;
    }

	public String getCbclass() {
		return cbclass;
	}

	/**
	 * Follows the same rule as the other String setters: null or "" is dropped, and any other
	 * text, including whitespace, overwrites the field.
	 */
	public void setCbclass(String cbclass) {
        if (StringUtils.isEmpty(cbclass))
            return;

		this.cbclass = cbclass;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
        if (StringUtils.isEmpty(words))
            return;

		this.words = words;
	}

	public Float getPprice() {
		return pprice;
	}

	/**
	 * Unlike the String setters this one has no guard, so setPprice(null) clears a previously set
	 * price.
	 */
	public void setPprice(Float pprice) {
		this.pprice = pprice;
	}
	
}
