/*
 * SimpleDateFormat patterns for 24-hour time and for the full month, day and weekday name.
 */
package com.fentalix.util;

public enum TimeFormat {
	EHourMinute("HH:mm"), EMonthDateWeek("MMMM d, EEEE");

	final String pattern;

	TimeFormat(String pattern) {
		this.pattern = pattern;
	}
}
