/*
 * Integer identifiers for dimension resources, such as margins, title padding, text size and
 * height, kept as named constants.
 */
package com.fennebex.letslearnutil;

public final class DimenIds
{
	public static final int activity_horizontal_margin = 2131034114;
	public static final int llu_title_padding = 2131034115;
	public static final int llu_title_text_size = 2131034116;
	public static final int ma_activity_horizontal_margin = 2131034112;
	public static final int ma_activity_vertical_margin = 2131034113;
	public static final int llu_title_height = 2131034117;
}
