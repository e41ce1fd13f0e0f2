/*
 * Describes one video for XML responses: a title, a uri, and playback and encoding properties. All
 * of these are plain strings, so no unit, number or format is checked or converted here. The metas
 * list of linked metadata starts empty. It grows one entry at a time through addMetas, or setMetas
 * replaces it whole.
 */
package com.torlenia.semantic.rest.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 视频类
 */
@XmlRootElement
public class Video extends BaseObject {
	private static final long serialVersionUID = 1L;
	private String title;
	private String uri;
	// 播放总时长
	private String playingAllTime;
	// 播放开始时间
	private String playingStartTime;
	// 码率
	private String bitrateSize;
	// 编码格式
	private String codeFormat;
	// 视频格式
	private String videoFormat;
	// 分辨率
	private String resolution;
	// 音频编码
	private String audioCoding;
	// 音频采样率
	private String audioFrequency;
	// 关联的元数据
	private List<String> metas = new ArrayList<String>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getPlayingAllTime() {
		return playingAllTime;
	}

	public void setPlayingAllTime(String playingAllTime) {
		this.playingAllTime = playingAllTime;
	}

	public String getPlayingStartTime() {
		return playingStartTime;
	}

	public void setPlayingStartTime(String playingStartTime) {
		this.playingStartTime = playingStartTime;
	}

	public String getBitrateSize() {
		return bitrateSize;
	}

	public void setBitrateSize(String bitrateSize) {
		this.bitrateSize = bitrateSize;
	}

	public String getCodeFormat() {
		return codeFormat;
	}

	public void setCodeFormat(String codeFormat) {
		this.codeFormat = codeFormat;
	}

	public String getVideoFormat() {
		return videoFormat;
	}

	public void setVideoFormat(String videoFormat) {
		this.videoFormat = videoFormat;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getAudioCoding() {
		return audioCoding;
	}

	public void setAudioCoding(String audioCoding) {
		this.audioCoding = audioCoding;
	}

	public String getAudioFrequency() {
		return audioFrequency;
	}

	public void setAudioFrequency(String audioFrequency) {
		this.audioFrequency = audioFrequency;
	}

	/**
	 * Appends to whatever list is current: after setMetas(list) it writes into the caller's list,
	 * and after setMetas(null) it throws NullPointerException.
	 */
	public void addMetas(String meta) {
		metas.add(meta);
	}

	public void setMetas(List<String> metas) {
		this.metas = metas;
	}

	/**
	 * Returns the live list, so changes the caller makes to it show up in this object.
	 */
	public List<String> getMetas() {
		return metas;
	}
}
