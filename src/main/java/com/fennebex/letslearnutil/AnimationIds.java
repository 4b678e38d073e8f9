/*
 * Integer identifiers for animation resources, one named constant per animation, for lookup by
 * field name.
 */
package com.fennebex.letslearnutil;

public final class AnimationIds
{
	public static final int llu_alpha = 2130968576;
	public static final int llu_cycle_2 = 2130968577;
	public static final int llu_fadein = 2130968578;
	public static final int llu_rotate_fade_seq = 2130968579;
	public static final int llu_shake_view = 2130968580;
}
