/*
 * XML root wrapper gathering Video items for a response: addVideo appends in call order, and
 * getVideos returns the same live list.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class VideoList extends BaseObjectList {
	private static final long serialVersionUID = 1L;
	private List<Video> videos = new ArrayList<Video>();

	public void addVideo(Video video) {
		videos.add(video);
	}

	public List<Video> getVideos() {
		return videos;
	}
}
