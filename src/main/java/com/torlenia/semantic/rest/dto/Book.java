/*
 * Book transfer object, marked as a JAXB root element, holding volume and chapter lists. Both
 * lists start null. addVolume and addChapter create a list on first use, and setters replace it
 * outright, so a book without volumes reports null rather than an empty list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 书类
 */
@XmlRootElement
public class Book extends Biblio {
	private static final long serialVersionUID = 1L;
	private List<Volume> volumes;
	private List<Chapter> chapters;

	public void addVolume(Volume volume) {
		if (this.volumes == null) {
			this.volumes = new ArrayList<>();
		}
		this.volumes.add(volume);
	}

	public void setVolumes(List<Volume> volumes) {
		this.volumes = volumes;
	}

	public List<Volume> getVolumes() {
		return volumes;
	}

	public void addChapter(Chapter chapter) {
		if (this.chapters == null) {
			this.chapters = new ArrayList<>();
		}
		this.chapters.add(chapter);
	}

	public void setChapters(List<Chapter> chapters) {
		this.chapters = chapters;
	}

	public List<Chapter> getChapters() {
		return chapters;
	}
}
