/*
 * Shared tag strings for android.util.Log calls; the fields are not final.
 */
package com.fennebex.util;

public class LogTags {

	public static String errorTag     = "ERROR";
	public static String exceptionTag = "EXCEPTION";
}
