/*
 * Declares integer id constants, one per name, with no methods; callers pass or compare the ints.
 * Entries are listed in name order and their values rise with them, leaving gaps where values are
 * skipped. Most are compile-time constants assigned inline, which the Java compiler copies into
 * any class that reads them. Three fastscroll__ handle entries are blank finals assigned in the
 * static initializer, so readers load them from this class at run time instead. Changing an inline
 * value therefore only reaches callers once they are recompiled.
 */
package fastscroll.touch;

public final class ResourceIds {
    /**
     * Start of the abc_ block; values run one apart from 2131165946 to 2131165962 before the first
     * skip.
     */
    public static final int abc_action_bar_content_inset_material = 2131165946;
    public static final int abc_action_bar_content_inset_with_nav = 2131165947;
    public static final int abc_action_bar_default_height_material = 2131165948;
    public static final int abc_action_bar_default_padding_end_material = 2131165949;
    public static final int abc_action_bar_default_padding_start_material = 2131165950;
    public static final int abc_action_bar_elevation_material = 2131165951;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165952;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165953;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165954;
    public static final int abc_action_bar_stacked_max_height = 2131165955;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165956;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165957;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165958;
    public static final int abc_action_button_min_height_material = 2131165959;
    public static final int abc_action_button_min_width_material = 2131165960;
    public static final int abc_action_button_min_width_overflow_material = 2131165961;
    public static final int abc_alert_dialog_button_bar_height = 2131165962;
    /**
     * A one-value gap: 2131165962 is followed by 2131165964, so 2131165963 has no name here.
     */
    public static final int abc_button_inset_horizontal_material = 2131165964;
    public static final int abc_button_inset_vertical_material = 2131165965;
    public static final int abc_button_padding_horizontal_material = 2131165966;
    public static final int abc_button_padding_vertical_material = 2131165967;
    public static final int abc_cascading_menus_min_smallest_width = 2131165968;
    public static final int abc_config_prefDialogWidth = 2131165969;
    public static final int abc_control_corner_material = 2131165970;
    public static final int abc_control_inset_material = 2131165971;
    public static final int abc_control_padding_material = 2131165972;
    /**
     * Another one-value gap: 2131165972 is followed by 2131165974.
     */
    public static final int abc_dialog_fixed_height_major = 2131165974;
    public static final int abc_dialog_fixed_height_minor = 2131165975;
    public static final int abc_dialog_fixed_width_major = 2131165976;
    public static final int abc_dialog_fixed_width_minor = 2131165977;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165978;
    public static final int abc_dialog_list_padding_top_no_title = 2131165979;
    public static final int abc_dialog_min_width_major = 2131165980;
    public static final int abc_dialog_min_width_minor = 2131165981;
    public static final int abc_dialog_padding_material = 2131165982;
    public static final int abc_dialog_padding_top_material = 2131165983;
    public static final int abc_dialog_title_divider_material = 2131165984;
    public static final int abc_disabled_alpha_material_dark = 2131165985;
    public static final int abc_disabled_alpha_material_light = 2131165986;
    public static final int abc_dropdownitem_icon_width = 2131165987;
    public static final int abc_dropdownitem_text_padding_left = 2131165988;
    public static final int abc_dropdownitem_text_padding_right = 2131165989;
    public static final int abc_edit_text_inset_bottom_material = 2131165990;
    public static final int abc_edit_text_inset_horizontal_material = 2131165991;
    public static final int abc_edit_text_inset_top_material = 2131165992;
    public static final int abc_floating_window_z = 2131165993;
    /**
     * A wider gap: 2131165993 is followed by 2131165997, leaving three values unnamed; the abc_
     * run then continues to 2131166023.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165997;
    public static final int abc_panel_menu_list_width = 2131165998;
    public static final int abc_progress_bar_height_material = 2131165999;
    public static final int abc_search_view_preferred_height = 2131166000;
    public static final int abc_search_view_preferred_width = 2131166001;
    public static final int abc_seekbar_track_background_height_material = 2131166002;
    public static final int abc_seekbar_track_progress_height_material = 2131166003;
    public static final int abc_select_dialog_padding_start_material = 2131166004;
    public static final int abc_switch_padding = 2131166005;
    public static final int abc_text_size_body_1_material = 2131166006;
    public static final int abc_text_size_body_2_material = 2131166007;
    public static final int abc_text_size_button_material = 2131166008;
    public static final int abc_text_size_caption_material = 2131166009;
    public static final int abc_text_size_display_1_material = 2131166010;
    public static final int abc_text_size_display_2_material = 2131166011;
    public static final int abc_text_size_display_3_material = 2131166012;
    public static final int abc_text_size_display_4_material = 2131166013;
    public static final int abc_text_size_headline_material = 2131166014;
    public static final int abc_text_size_large_material = 2131166015;
    public static final int abc_text_size_medium_material = 2131166016;
    public static final int abc_text_size_menu_header_material = 2131166017;
    public static final int abc_text_size_menu_material = 2131166018;
    public static final int abc_text_size_small_material = 2131166019;
    public static final int abc_text_size_subhead_material = 2131166020;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166021;
    public static final int abc_text_size_title_material = 2131166022;
    public static final int abc_text_size_title_material_toolbar = 2131166023;
    /**
     * Values jump from 2131166023 to 2131166086 here, so the rule that values rise in name order
     * still holds across blocks.
     */
    public static final int disabled_alpha_material_dark = 2131166086;
    public static final int disabled_alpha_material_light = 2131166087;
    /**
     * The fastscroll__ group runs one apart from 2131166090 to 2131166097 across eight names;
     * three of them get their values in the static block instead of here.
     */
    public static final int fastscroll__bubble_corner = 2131166090;
    public static final int fastscroll__bubble_size = 2131166091;
    /**
     * A blank final is not a constant expression, so it cannot serve as a switch case label and
     * its reads are not copied into other classes.
     */
    public static final int fastscroll__handle_clickable_width;
    public static final int fastscroll__handle_corner = 2131166093;
    /**
     * Assigned in the static block like the field two lines above, with the same limits on switch
     * labels and inlining.
     */
    public static final int fastscroll__handle_height;
    /**
     * Third blank final, also assigned in the static block.
     */
    public static final int fastscroll__handle_inset;
    public static final int fastscroll__handle_padding = 2131166096;
    public static final int fastscroll__handle_width = 2131166097;
    /**
     * After the fastscroll__ group ends at 2131166097, values resume at 2131166103 and run one
     * apart through 2131166109.
     */
    public static final int highlight_alpha_material_colored = 2131166103;
    public static final int highlight_alpha_material_dark = 2131166104;
    public static final int highlight_alpha_material_light = 2131166105;
    public static final int hint_alpha_material_dark = 2131166106;
    public static final int hint_alpha_material_light = 2131166107;
    public static final int hint_pressed_alpha_material_dark = 2131166108;
    public static final int hint_pressed_alpha_material_light = 2131166109;
    /**
     * Three item_touch_helper values, 2131166110 to 2131166112, continue the previous run without
     * a gap.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166110;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166111;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166112;
    /**
     * The notification group runs one apart from 2131166281 to 2131166295 and holds the largest
     * values in the class.
     */
    public static final int notification_action_icon_size = 2131166281;
    public static final int notification_action_text_size = 2131166282;
    public static final int notification_big_circle_margin = 2131166283;
    public static final int notification_content_margin_start = 2131166284;
    public static final int notification_large_icon_height = 2131166285;
    public static final int notification_large_icon_width = 2131166286;
    public static final int notification_main_column_padding_top = 2131166287;
    public static final int notification_media_narrow_margin = 2131166288;
    public static final int notification_right_icon_size = 2131166289;
    public static final int notification_right_side_padding_top = 2131166290;
    public static final int notification_small_icon_background_padding = 2131166291;
    public static final int notification_small_icon_size_as_large = 2131166292;
    public static final int notification_subtext_size = 2131166293;
    public static final int notification_top_pad = 2131166294;
    public static final int notification_top_pad_large_text = 2131166295;

    static {
        // Java requires each blank final static field to be assigned exactly once before class
        // initialization completes, so removing any of these three lines fails compilation. The
        // values fill the holes left in the fastscroll__ run: 2131166092 sits between 2131166091
        // and 2131166093, and 2131166094 and 2131166095 sit between 2131166093 and 2131166096.
        fastscroll__handle_clickable_width = 2131166092;
        fastscroll__handle_height = 2131166094;
        fastscroll__handle_inset = 2131166095;
    }
}
