/*
 * Integer ids for the app's string resources, used where a screen passes a string by id, as in
 * setMediumTextRes(titleView, StringIds.llu_title_activity_whats_the_time), setHelpText and
 * getString. Each value has to equal the id the resource build gives the string of the same name.
 * A number changed here without the matching resource change makes a lookup return a different
 * string, or throw Resources.NotFoundException from getString.
 */
package com.fennebex.letslearnutil;

public final class StringIds {
    /**
     * General application and screen labels come first.
     */
    public static final int app_name = 2131099648;
    public static final int title_activity_malogin = 2131099649;
    public static final int action_settings = 2131099650;
    public static final int hello_world = 2131099651;
    public static final int llu_app_name = 2131099652;
    /**
     * Dialog titles and messages for correct and wrong answers, followed by the button labels used
     * across screens.
     */
    public static final int llu_CorrectTitle = 2131099653;
    public static final int llu_CorrectMessage = 2131099654;
    public static final int llu_WrongTitle = 2131099655;
    public static final int llu_WrongMessage = 2131099656;
    public static final int llu_Upgrade = 2131099657;
    public static final int llu_Options = 2131099658;
    public static final int llu_Play = 2131099659;
    public static final int llu_Ok = 2131099660;
    public static final int llu_Cancel = 2131099661;
    public static final int llu_About = 2131099662;
    public static final int llu_TermsAndConditions = 2131099663;
    public static final int llu_Back = 2131099664;
    public static final int llu_For = 2131099665;
    public static final int llu_PlayAgain = 2131099666;
    /**
     * The llu_TGGID constants continue the same run of ids as the surrounding strings. Nothing
     * here gives them a separate range.
     */
    public static final int llu_TGGID_TEXTTOSPEACK = 2131099667;
    public static final int llu_TGGID_WORLDITEM = 2131099668;
    public static final int llu_TGGID_ROW = 2131099669;
    public static final int llu_TGGID_COLUMN = 2131099670;
    public static final int llu_TGGID_COMPARE_VAL = 2131099671;
    public static final int llu_TGGID_COMPLETE_EQUATION = 2131099672;
    public static final int llu_TGGID_MATCHED_CASE = 2131099673;
    /**
     * From here on, most activities have a title id and a help id. In every such pair the help id
     * is exactly one above its title id; for example 2131099675 for unscramble_word is followed by
     * 2131099676 for its help.
     */
    public static final int llu_title_activity_temp_main = 2131099674;
    public static final int llu_title_activity_unscramble_word = 2131099675;
    public static final int llu_help_activity_unscramble_word = 2131099676;
    public static final int llu_title_activity_alphabets = 2131099677;
    public static final int llu_help_activity_alphabets = 2131099678;
    public static final int llu_title_activity_group_the_items = 2131099679;
    public static final int llu_help_activity_group_the_items = 2131099680;
    public static final int llu_title_activity_group_alphabets_items = 2131099681;
    public static final int llu_help_activity_group_alphabets_items = 2131099682;
    public static final int llu_title_activity_count_the_items = 2131099683;
    public static final int llu_help_activity_count_the_items = 2131099684;
    public static final int llu_title_activity_identify_object = 2131099685;
    public static final int llu_help_activity_identify_object = 2131099686;
    public static final int llu_title_activity_jig_saw = 2131099687;
    public static final int llu_help_activity_jig_saw = 2131099688;
    /**
     * The login form, option screen and play screen have title ids only, with no help entry.
     */
    public static final int llu_title_activity_login_form = 2131099689;
    public static final int llu_title_activity_option_screen = 2131099690;
    public static final int llu_title_activity_play_screen = 2131099691;
    public static final int llu_title_activity_shape_matching = 2131099692;
    public static final int llu_help_activity_shape_matching = 2131099693;
    public static final int llu_title_activity_size_compare = 2131099694;
    public static final int llu_help_activity_size_compare = 2131099695;
    public static final int llu_title_activity_arrange_alphabets = 2131099696;
    public static final int llu_help_activity_arrange_alphabets = 2131099697;
    public static final int llu_title_activity_addition = 2131099698;
    public static final int llu_help_activity_addition = 2131099699;
    public static final int llu_title_activity_subtraction = 2131099700;
    public static final int llu_help_activity_subtraction = 2131099701;
    public static final int llu_title_activity_multiplication = 2131099702;
    public static final int llu_help_activity_multiplication = 2131099703;
    public static final int llu_title_activity_division = 2131099704;
    public static final int llu_help_activity_division = 2131099705;
    public static final int llu_title_activity_arrange_months = 2131099706;
    public static final int llu_help_activity_arrange_months = 2131099707;
    public static final int llu_title_activity_arrange_numbers = 2131099708;
    public static final int llu_help_activity_arrange_numbers = 2131099709;
    public static final int llu_title_activity_patterns_in_series = 2131099710;
    public static final int llu_help_activity_patterns_in_series = 2131099711;
    public static final int llu_title_activity_whats_the_time = 2131099712;
    public static final int llu_help_activity_whats_the_time = 2131099713;
    /**
     * Declaration order does not follow value order here: arrange_days is declared before
     * count_the_money, although its ids are larger. Only the values matter, not where a constant
     * sits in the list.
     */
    public static final int llu_title_activity_arrange_days = 2131099716;
    public static final int llu_help_activity_arrange_days = 2131099717;
    public static final int llu_title_activity_count_the_money = 2131099714;
    public static final int llu_help_activity_count_the_money = 2131099715;
    public static final int llu_title_activity_weight_compare = 2131099718;
    public static final int llu_help_activity_weight_compare = 2131099719;
    public static final int llu_title_activity_patterns_in_alphabets = 2131099720;
    public static final int llu_help_activity_patterns_in_alphabets = 2131099721;
    public static final int llu_title_activity_learn_tables = 2131099722;
    public static final int llu_help_activity_learn_tables = 2131099723;
    /**
     * multiplication_patterns likewise is declared before whats_the_weight, although its ids are
     * larger.
     */
    public static final int llu_title_activity_multiplication_patterns = 2131099726;
    public static final int llu_help_activity_multiplication_patterns = 2131099727;
    public static final int llu_title_activity_whats_the_weight = 2131099724;
    public static final int llu_help_activity_whats_the_weight = 2131099725;
    /**
     * The help label, the about text and the end-user license agreement text.
     */
    public static final int llu_help = 2131099728;
    public static final int llu_sh_about_details = 2131099729;
    public static final int llu_sh_eula = 2131099730;
    /**
     * License error, wait and generic-error messages. The llu_str_format_spell id sits inside this
     * run.
     */
    public static final int llu_lic_error = 2131099732;
    public static final int llu_str_format_spell = 2131099733;
    public static final int llu_lic_wait = 2131099734;
    public static final int llu_lic_generic_error = 2131099735;
    /**
     * Declared after the license strings, although its value is below llu_lic_error.
     */
    public static final int llu_buy_package = 2131099731;
    /**
     * These later title and help pairs, and llu_Share, are again declared out of value order, but
     * each pair still keeps the help id one above its title id.
     */
    public static final int llu_title_activity_match_the_case = 2131099739;
    public static final int llu_help_activity_match_the_case = 2131099740;
    public static final int llu_title_activity_identify_the_alphabet = 2131099741;
    public static final int llu_help_activity_identify_the_alphabet = 2131099742;
    public static final int llu_title_activity_word_building = 2131099736;
    public static final int llu_help_activity_word_building = 2131099737;
    public static final int llu_Share = 2131099738;
    public static final int llu_title_activity_make_sentences = 2131099745;
    public static final int llu_help_activity_make_sentences = 2131099746;
    public static final int llu_title_activity_words_that_rhyme = 2131099743;
    public static final int llu_help_activity_words_that_rhyme = 2131099744;
    /**
     * Description strings for the math and English packages, including one id for a paid math
     * package.
     */
    public static final int llu_package_math_free_description = 2131099747;
    public static final int llu_package_math_paid_package1 = 2131099748;
    public static final int llu_package_english_free_description = 2131099749;
}
