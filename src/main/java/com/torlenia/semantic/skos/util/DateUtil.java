/*
 * Formats and parses date text, using yyyy-MM-dd HH:mm:ss in the JVM's default time zone unless a
 * pattern is given.
 */
package com.torlenia.semantic.skos.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtil {
	private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 按默认格式输出时间
	 */
	public static String getDateTime(Date date) {
		// Builds a new SimpleDateFormat on every call, so concurrent callers share no formatter
		// state.
		return new SimpleDateFormat(DEFAULT_PATTERN).format(date);
	}

	/**
	 * 按给定格式输出时间，格式以Z结尾时为UTC时间
	 */
	public static String getDateTime(Date date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Only a quoted literal Z, as in yyyy-MM-dd'T'HH:mm:ss'Z', switches to UTC. A pattern
		// ending in an unquoted Z keeps the default zone.
		if (pattern.endsWith("'Z'")) {
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
		}
		return format.format(date);
	}

	/**
	 * 解析默认格式的时间
	 */
	public static Date parseTime(String time) throws ParseException {
		return new SimpleDateFormat(DEFAULT_PATTERN).parse(time);
	}
}
