/*
 * Small string helpers: int-to-text conversion and a blank test.
 */
package com.fennebex.util;

public class Strings {

	public static String intToString(int value) {
	
		String result = "";
		
		try {
			result = String.valueOf(value);
		}
		catch (Exception e) {
		}
		return result;
	}
	
	public static boolean isBlank(String string) {
		
		// True for null, empty or whitespace-only text, since trim strips leading and trailing
		// characters up to the space.
		return (string == null) ? true : (string.trim().equalsIgnoreCase(""));
	}
}
