/*
 * Re-exports layout resource ids from the generated R class, one public static final int per
 * layout file. Each field equals the R.layout entry of the same name. These are the ids that
 * Android's setContentView and LayoutInflater.inflate take to build a view tree from a layout
 * file. The class has no methods and no state of its own.
 */
package com.fennebex.letslearnutil;

/**
 * Final and made only of static fields, so callers use LayoutIds.name without creating an
 * instance.
 */
public final class LayoutIds
{
   /**
    * As with the drawables, R here resolves to this package's generated class. A missing or
    * renamed layout file makes the matching line fail to compile.
    */
   public static final int dragdropviewma                    = R.layout.dragdropviewma;
   public static final int llu_activity_addition             = R.layout.llu_activity_addition;
   public static final int llu_activity_alphabets            = R.layout.llu_activity_alphabets;
   public static final int llu_activity_arrange_alphabets    = R.layout.llu_activity_arrange_alphabets;
   public static final int llu_activity_arrange_days         = R.layout.llu_activity_arrange_days;
   public static final int llu_activity_arrange_months       = R.layout.llu_activity_arrange_months;
   public static final int llu_activity_arrange_numbers      = R.layout.llu_activity_arrange_numbers;
   public static final int llu_activity_count_the_items      = R.layout.llu_activity_count_the_items;
   public static final int llu_activity_count_the_money      = R.layout.llu_activity_count_the_money;
   public static final int llu_activity_division             = R.layout.llu_activity_division;
   /**
    * Field names are copied verbatim from the layout file names, so each field mirrors exactly
    * what appears as R.layout.name elsewhere. The spacing before the equals sign is alignment
    * only.
    */
   public static final int llu_activity_group_alphabets_items= R.layout.llu_activity_group_alphabets_items;
   public static final int llu_activity_group_the_items      = R.layout.llu_activity_group_the_items;
   public static final int llu_activity_identify_object      = R.layout.llu_activity_identify_object;
   public static final int llu_activity_identify_the_alphabet= R.layout.llu_activity_identify_the_alphabet;
   public static final int llu_activity_jig_saw              = R.layout.llu_activity_jig_saw;
   public static final int llu_activity_learn_tables         = R.layout.llu_activity_learn_tables;
   public static final int llu_activity_main_menu            = R.layout.llu_activity_main_menu;
   public static final int llu_activity_make_sentences       = R.layout.llu_activity_make_sentences;
   public static final int llu_activity_match_the_case       = R.layout.llu_activity_match_the_case;
   public static final int llu_activity_multiplication       = R.layout.llu_activity_multiplication;
   public static final int llu_activity_multiplication_patterns = R.layout.llu_activity_multiplication_patterns;
   /**
    * Adding a layout means adding a field whose name matches the new file. Removing a layout means
    * removing its field here as well, or the build stops.
    */
   public static final int llu_activity_option_screen = R.layout.llu_activity_option_screen;
   public static final int llu_activity_pattern_in_alphabets = R.layout.llu_activity_pattern_in_alphabets;
   public static final int llu_activity_patterns_in_series   = R.layout.llu_activity_patterns_in_series;
   public static final int llu_activity_play_screen = R.layout.llu_activity_play_screen;
   public static final int llu_activity_shape_matching       = R.layout.llu_activity_shape_matching;
   public static final int llu_activity_size_compare         = R.layout.llu_activity_size_compare;
   public static final int llu_activity_splash_screen        = R.layout.llu_activity_splash_screen;
   public static final int llu_activity_subtraction          = R.layout.llu_activity_subtraction;
   public static final int llu_activity_temp_main            = R.layout.llu_activity_temp_main;
   public static final int llu_activity_unscramble_word      = R.layout.llu_activity_unscramble_word;
   public static final int llu_activity_weight_compare       = R.layout.llu_activity_weight_compare;
   public static final int llu_activity_whats_the_time       = R.layout.llu_activity_whats_the_time;
   public static final int llu_activity_whats_the_weight     = R.layout.llu_activity_whats_the_weight;
   public static final int llu_activity_word_building        = R.layout.llu_activity_word_building;
   public static final int llu_activity_words_that_rhyme     = R.layout.llu_activity_words_that_rhyme;
   /**
    * Dialog layouts share the same R.layout id space as the activity layouts. Nothing in the id
    * marks which kind a layout is, so the caller decides how to inflate and show it.
    */
   public static final int llu_custom_dialog                 = R.layout.llu_custom_dialog;
   public static final int llu_custom_dialog_only_image      = R.layout.llu_custom_dialog_only_image;
   /**
    * The value is whatever the resource build assigns. Code should compare against this field and
    * never against a stored number.
    */
   public static final int llu_title_layout                  = R.layout.llu_title_layout;
}
