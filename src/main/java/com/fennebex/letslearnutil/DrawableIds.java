/*
 * Re-exports drawable resource ids from the generated R class as public static final int fields.
 * Each field holds exactly the value of the R.drawable entry of the same name. Callers can pass
 * these ints anywhere Android expects a drawable resource id. The class has no methods and no
 * state beyond these fields, so there is no call order to respect.
 */
package com.fennebex.letslearnutil;

/**
 * Declared final, so it cannot be subclassed. All members are static, so callers write
 * DrawableIds.name and never need an instance.
 */
public final class DrawableIds
{
   /**
    * R is used without an import, so it must be the R generated in this same package. Each line
    * compiles only while a drawable with exactly that name exists in the resources. Renaming or
    * deleting a drawable breaks the matching line here, and adding a drawable means adding a line
    * of the same form.
    */
   public static final int dragviewnormal      = R.drawable.dragviewnormal;
   public static final int dragviewselected    = R.drawable.dragviewselected;
   /**
    * The integer values are assigned by the resource build, so code should refer to these fields
    * rather than copy their numbers, which can change from one build to the next.
    */
   public static final int ic_launcher         = R.drawable.ic_launcher;
   public static final int llu_activity_place_holder         = R.drawable.llu_activity_place_holder;
   public static final int llu_addition_icon = R.drawable.llu_addition_icon;
   public static final int llu_alphabets_icon = R.drawable.llu_alphabets_icon;
   /**
    * Each field is only an int. What kind of drawable lies behind it is decided by the resource
    * file, not by anything in this class, so the caller must know what it is loading.
    */
   public static final int llu_anim_correct = R.drawable.llu_anim_correct;
   public static final int llu_anim_error = R.drawable.llu_anim_error;
   public static final int llu_anim_frog_eat = R.drawable.llu_anim_frog_eat;
   public static final int llu_anim_frog_normal = R.drawable.llu_anim_frog_normal;
   public static final int llu_anim_normal = R.drawable.llu_anim_normal;
   public static final int llu_animals         = R.drawable.llu_animals;
   public static final int llu_animated_question = R.drawable.llu_animated_question;
   public static final int llu_app_name = R.drawable.llu_app_name;
   public static final int llu_arrange_alphabets_icon = R.drawable.llu_arrange_alphabets_icon;
   public static final int llu_arrange_days_icon = R.drawable.llu_arrange_days_icon;
   public static final int llu_arrange_months_icon = R.drawable.llu_arrange_months_icon;
   public static final int llu_arrange_numbers_icon = R.drawable.llu_arrange_numbers_icon;
   public static final int llu_background = R.drawable.llu_background;
   public static final int llu_background_blow = R.drawable.llu_background_blow;
   public static final int llu_background_butterfly = R.drawable.llu_background_butterfly;
   /**
    * Each bill and coin value gets its own separate field, and there is no array or map here. Code
    * that needs them by amount must build its own mapping from amount to field.
    */
   public static final int llu_bill_1 = R.drawable.llu_bill_1;
   public static final int llu_bill_10 = R.drawable.llu_bill_10;
   public static final int llu_bill_100 = R.drawable.llu_bill_100;
   public static final int llu_bill_5 = R.drawable.llu_bill_5;
   public static final int llu_bill_50 = R.drawable.llu_bill_50;
   public static final int llu_blue_alert_dialog = R.drawable.llu_blue_alert_dialog;
   public static final int llu_button_background = R.drawable.llu_button_background;
   public static final int llu_button_red_background = R.drawable.llu_button_red_background;
   public static final int llu_circle_box = R.drawable.llu_circle_box;
   public static final int llu_clock = R.drawable.llu_clock;
   public static final int llu_clock_background        = R.drawable.llu_clock_background;
   public static final int llu_coin_1 = R.drawable.llu_coin_1;
   public static final int llu_coin_10 = R.drawable.llu_coin_10;
   public static final int llu_coin_25 = R.drawable.llu_coin_25;
   public static final int llu_coin_5 = R.drawable.llu_coin_5;
   public static final int llu_coin_50 = R.drawable.llu_coin_50;
   public static final int llu_compare_weight_icon = R.drawable.llu_compare_weight_icon;
   public static final int llu_complete_the_pattern_icon = R.drawable.llu_complete_the_pattern_icon;
   public static final int llu_cone_box = R.drawable.llu_cone_box;
   public static final int llu_count_the_items_icon = R.drawable.llu_count_the_items_icon;
   public static final int llu_counting_money_icon = R.drawable.llu_counting_money_icon;
   public static final int llu_cube_box = R.drawable.llu_cube_box;
   public static final int llu_cylinder_box = R.drawable.llu_cylinder_box;
   public static final int llu_division_icon = R.drawable.llu_division_icon;
   public static final int llu_group_the_items_icon = R.drawable.llu_group_the_items_icon;
   public static final int llu_horizontal_scroll_bar = R.drawable.llu_horizontal_scroll_bar;
   public static final int llu_identify_the_object_icon = R.drawable.llu_identify_the_object_icon;
   public static final int llu_jigsaw_icon = R.drawable.llu_jigsaw_icon;
   public static final int llu_learn_tables_icon = R.drawable.llu_learn_tables_icon;
   public static final int llu_make_sentences_icon = R.drawable.llu_make_sentences_icon;
   public static final int llu_match_the_case_icon = R.drawable.llu_match_the_case_icon;
   /**
    * Field order has no runtime effect. The fields are listed roughly by name, and a new one can
    * go anywhere in the class body.
    */
   public static final int llu_fennebex_splash  = R.drawable.llu_fennebex_splash;
   public static final int llu_multiplication_icon = R.drawable.llu_multiplication_icon;
   /**
    * The on and off drawables are two independent ids. Switching between them to show a state is
    * left entirely to the calling code.
    */
   public static final int llu_music_button_off = R.drawable.llu_music_button_off;
   public static final int llu_music_button_on = R.drawable.llu_music_button_on;
   public static final int llu_num_background          = R.drawable.llu_num_background;
   public static final int llu_pb_housefly = R.drawable.llu_pb_housefly;
   public static final int llu_pb_padlock = R.drawable.llu_pb_padlock;
   public static final int llu_pencil = R.drawable.llu_pencil;
   public static final int llu_roundbutton = R.drawable.llu_roundbutton;
   public static final int llu_rounddialog             = R.drawable.llu_rounddialog;
   public static final int llu_scales = R.drawable.llu_scales;
   public static final int llu_shape_matching_icon = R.drawable.llu_shape_matching_icon;
   public static final int llu_share_button            = R.drawable.llu_share_button;
   public static final int llu_size_compare_icon = R.drawable.llu_size_compare_icon;
   /**
    * Like the music pair above, these two ids are unrelated ints as far as this class is
    * concerned, and neither is derived from the other.
    */
   public static final int llu_sound_button_off = R.drawable.llu_sound_button_off;
   public static final int llu_sound_button_on = R.drawable.llu_sound_button_on;
   public static final int llu_spring                  = R.drawable.llu_spring;
   public static final int llu_subtraction_icon = R.drawable.llu_subtraction_icon;
   public static final int llu_twinie_normal = R.drawable.llu_twinie_normal;
   public static final int llu_unscramble_icon = R.drawable.llu_unscramble_icon;
   public static final int llu_what_comes_next_eng_icon = R.drawable.llu_what_comes_next_eng_icon;
   public static final int llu_what_comes_next_math_icon = R.drawable.llu_what_comes_next_math_icon;
   public static final int llu_whats_the_time_icon     = R.drawable.llu_whats_the_time_icon;
   public static final int llu_whats_the_weight_icon = R.drawable.llu_whats_the_weight_icon;
   public static final int llu_word_building_icon = R.drawable.llu_word_building_icon;
   public static final int llu_words_that_rhyme_icon = R.drawable.llu_words_that_rhyme_icon;
   public static final int llu_words_that_start_with_icon = R.drawable.llu_words_that_start_with_icon;
   /**
    * Entries without the llu_ prefix follow the same rule: the field name must equal the resource
    * name, or R has no such member and compilation fails.
    */
   public static final int ma_wheelview_bg = R.drawable.ma_wheelview_bg;
   public static final int ma_wheelview_center = R.drawable.ma_wheelview_center;
   public static final int mindantsplash       = R.drawable.mindantsplash;
}
