/*
 * Declares drawable resource identifiers as public static final int constants, one per drawable
 * name, each marked @DrawableRes. Callers pass these constants wherever an API expects a drawable
 * id, and the annotation lets lint reject an int that is not declared as one. The class has no
 * methods, no mutable state and no call order to respect; all 142 members are compile-time
 * constants. Values rise in declaration order, from 2131230740 to 2131231185, but skip numbers in
 * several places, so no id can be computed from another by arithmetic.
 */
package com.google.android.material;

import androidx.annotation.DrawableRes;

/**
 * Final, so it cannot be subclassed; every member is read statically through this class name,
 * dollar sign included, for example R$drawable.abc_vector_test.
 */
public final class R$drawable {

    /**
     * Each field is static final with a constant initializer, so javac copies the number into
     * every class that reads it; changing a value here leaves already compiled callers holding the
     * old number until they are rebuilt. This first value, 2131230740, is the lowest in the class
     * and opens a run of 63 consecutive ids ending at 2131230802.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230740;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230741;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230742;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230743;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131230744;

    /**
     * The two entries sharing this prefix hold consecutive ids, 2131230745 and 2131230746; the
     * radio pair below (2131230751, 2131230752) and the switch pair (2131230753, 2131230754)
     * follow the same pattern. The ids are consecutive only because the fields are, so code should
     * name each constant rather than add one to its neighbour.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230745;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230746;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230747;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230748;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230749;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131230750;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230751;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230752;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230753;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230754;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230755;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230756;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230757;

    @DrawableRes
    public static final int abc_control_background_material = 2131230758;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230759;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230760;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230761;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230762;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230763;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230764;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230765;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230766;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230767;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230768;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230769;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230770;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230771;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230772;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230773;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230774;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230775;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230776;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230777;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230778;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230779;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230780;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230781;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230782;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230783;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230784;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230785;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230786;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230787;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230788;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230789;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230790;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230791;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230792;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230793;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230794;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230795;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230796;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230797;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230798;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230799;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230800;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230801;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230802;

    /**
     * The sequence jumps from 2131230802 to 2131230805 here, so no field in this class has
     * 2131230803 or 2131230804. A lookup that maps ids back to names must match exact values and
     * treat such gaps as absent, not as out of range.
     */
    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230805;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230806;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230807;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230808;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230809;

    /**
     * Another jump, from 2131230809 to 2131230813, leaves three values unused; the six fields from
     * here through abc_vector_test run contiguously up to 2131230818.
     */
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230813;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230814;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230815;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230816;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230817;

    @DrawableRes
    public static final int abc_vector_test = 2131230818;

    /**
     * The gap before this field is the widest so far: 2131230818 to 2131230868 skips 49 values.
     * This pair holds 2131230868 and 2131230869.
     */
    @DrawableRes
    public static final int avd_hide_password = 2131230868;

    @DrawableRes
    public static final int avd_show_password = 2131230869;

    /**
     * Starts a run of eight consecutive ids, 2131230895 through 2131230902, after 25 skipped
     * values.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131230895;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230896;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131230897;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230898;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131230899;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230900;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131230901;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230902;

    /**
     * Five contiguous ids begin here at 2131230933, following a jump of 30 from 2131230902.
     */
    @DrawableRes
    public static final int design_fab_background = 2131230933;

    @DrawableRes
    public static final int design_ic_visibility = 2131230934;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131230935;

    @DrawableRes
    public static final int design_password_eye = 2131230936;

    @DrawableRes
    public static final int design_snackbar_background = 2131230937;

    /**
     * Isolated value: 64 numbers are skipped before it (after 2131230937) and 25 after it, since
     * the next field holds 2131231028.
     */
    @DrawableRes
    public static final int ic_clock_black_24dp = 2131231002;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131231028;

    /**
     * Seven consecutive ids, 2131231030 through 2131231036, start here; 2131231029 sits between
     * this run and the previous field and belongs to none of them.
     */
    @DrawableRes
    public static final int ic_m3_chip_check = 2131231030;

    @DrawableRes
    public static final int ic_m3_chip_checked_circle = 2131231031;

    @DrawableRes
    public static final int ic_m3_chip_close = 2131231032;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131231033;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131231034;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131231035;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131231036;

    /**
     * The largest gap in the class precedes this field: 2131231036 to 2131231114 skips 77 values.
     * Eight contiguous ids follow, ending at 2131231121.
     */
    @DrawableRes
    public static final int m3_appbar_background = 2131231114;

    @DrawableRes
    public static final int m3_popupmenu_background_overlay = 2131231115;

    @DrawableRes
    public static final int m3_radiobutton_ripple = 2131231116;

    @DrawableRes
    public static final int m3_selection_control_ripple = 2131231117;

    @DrawableRes
    public static final int m3_tabs_background = 2131231118;

    @DrawableRes
    public static final int m3_tabs_line_indicator = 2131231119;

    @DrawableRes
    public static final int m3_tabs_rounded_line_indicator = 2131231120;

    @DrawableRes
    public static final int m3_tabs_transparent_background = 2131231121;

    /**
     * Only 2131231122 is skipped before this field, which opens a run of ten ids through
     * 2131231132.
     */
    @DrawableRes
    public static final int material_cursor_drawable = 2131231123;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131231124;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131231125;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131231126;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231127;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231128;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231129;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231130;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231131;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231132;

    /**
     * Ten more contiguous ids, 2131231143 through 2131231152, begin here after ten skipped values.
     */
    @DrawableRes
    public static final int mtrl_dialog_background = 2131231143;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131231144;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131231145;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131231146;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131231147;

    @DrawableRes
    public static final int mtrl_ic_error = 2131231148;

    @DrawableRes
    public static final int mtrl_navigation_bar_item_background = 2131231149;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131231150;

    @DrawableRes
    public static final int mtrl_popupmenu_background_overlay = 2131231151;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131231152;

    /**
     * After eleven skipped values, thirteen fields from here through
     * notify_panel_notification_icon_bg hold the unbroken run 2131231164 to 2131231176, the
     * longest run after the opening one.
     */
    @DrawableRes
    public static final int navigation_empty_icon = 2131231164;

    @DrawableRes
    public static final int notification_action_background = 2131231165;

    @DrawableRes
    public static final int notification_bg = 2131231166;

    @DrawableRes
    public static final int notification_bg_low = 2131231167;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131231168;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131231169;

    @DrawableRes
    public static final int notification_bg_normal = 2131231170;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131231171;

    @DrawableRes
    public static final int notification_icon_background = 2131231172;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131231173;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131231174;

    @DrawableRes
    public static final int notification_tile_bg = 2131231175;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131231176;

    /**
     * Follows five skipped values (2131231177 to 2131231181); the two fields below sit at
     * 2131231184 and 2131231185 with 2131231183 unused between this one and them.
     */
    @DrawableRes
    public static final int test_custom_background = 2131231182;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131231184;

    /**
     * Holds the highest value in the class, 2131231185. Together with the lowest, 2131230740, the
     * ids span 446 numbers of which only 142 are declared here, so a range check alone cannot
     * prove an int is one of these constants.
     */
    @DrawableRes
    public static final int tooltip_frame_light = 2131231185;
}
