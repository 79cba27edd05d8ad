/*
 * Declares public int constants, each field naming one entry by a fixed number that other code
 * reads by name. Every value shares the high part 0x7F07 and differs only in the low 16 bits. Most
 * fields get their value at declaration, which makes them compile-time constants. Nine are blank
 * finals, set once in the static initializer at the end, so reading them triggers class
 * initialization and their values are not copied into callers at compile time. The class has no
 * methods and no state that changes after initialization.
 */
package app.resource;

/**
 * Every member is static, so callers read values through the class name, for example
 * DimenIds.sesl_toast_text_size. Marking the class final stops it from being subclassed.
 */
public final class DimenIds {

    /**
     * These fourteen fields take consecutive values from 0x7F070000 to 0x7F07000D in declaration
     * order, so abc_text_size_caption_material is 0x7F070000 + 13. Each has a constant
     * initializer, so a class compiled against this one stores the literal value. Editing a number
     * here changes nothing there until that class is recompiled.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7F070000;
    public static final int abc_dialog_corner_radius_material = 0x7F070001;
    public static final int abc_dialog_fixed_height_major = 0x7F070002;
    public static final int abc_dialog_fixed_height_minor = 0x7F070003;
    public static final int abc_dialog_fixed_width_major = 0x7F070004;
    public static final int abc_dialog_fixed_width_minor = 0x7F070005;
    public static final int abc_dialog_min_width_major = 0x7F070006;
    public static final int abc_dialog_min_width_minor = 0x7F070007;
    public static final int abc_dialog_padding_top_material = 0x7F070008;
    public static final int abc_dialog_title_divider_material = 0x7F070009;
    public static final int abc_text_size_body_1_material = 0x7F07000A;
    public static final int abc_text_size_body_2_material = 0x7F07000B;
    public static final int abc_text_size_button_material = 0x7F07000C;
    public static final int abc_text_size_caption_material = 0x7F07000D;

    /*
     * AppCompat Sesl
     */
    public static final int sesl_badge_default_width = 0x7F0700E3;
    /**
     * Declaration order does not follow value order. sesl_badge_default_width (0x7F0700E3) comes
     * before sesl_badge_additional_width (0x7F0700E2), so code that looks a field up by value, or
     * assumes neighbouring lines differ by one, cannot rely on the order of the lines.
     */
    public static final int sesl_badge_additional_width = 0x7F0700E2;
    public static final int sesl_list_preferred_item_height = 0x7F070151;
    public static final int sesl_list_preferred_item_height_small = 0x7F070152;
    public static final int sesl_list_item_padding_horizontal = 0x7F070150;
    public static final int sesl_description_text_size = 0x7F070109;
    public static final int sesl_list_primary_text_size = 0x7F070153;
    public static final int sesl_list_secondary_text_size = 0x7F070154;
    public static final int sesl_checked_text_padding = 0x7F0700FF;
    /**
     * sesl_toolbar_content_inset (0x7F0701CD) sits one above the toast run 0x7F0701C8–0x7F0701CC.
     * That run is declared in the order 0x1CC, 0x1CA, 0x1C9, 0x1CB, 0x1C8, so the lines are not
     * sorted by value.
     */
    public static final int sesl_toolbar_content_inset = 0x7F0701CD;
    public static final int sesl_list_subheader_min_height = 0x7F070155;
    public static final int sesl_list_subheader_text_size = 0x7F070158;
    public static final int sesl_list_subheader_padding_bottom = 0x7F070156;
    public static final int sesl_list_subheader_padding_top = 0x7F070157;
    /**
     * sesl_menu_popup_scale_anim_pivot_x takes 0x7F070169, inside the run 0x7F070161–0x7F07016D.
     * The other twelve values of that run belong to the popup-menu block further down, so its
     * thirteen values are split across two places in the class.
     */
    public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7F070169;
    public static final int sesl_popup_menu_item_min_height = 0x7F070174;
    public static final int sesl_popup_menu_item_min_width = 0x7F070175;
    public static final int sesl_popup_menu_item_end_padding = 0x7F070173;
    public static final int sesl_popup_menu_item_start_padding = 0x7F070176;
    public static final int sesl_popup_menu_item_text_size = 0x7F070177;
    public static final int sesl_popup_menu_item_bottom_padding = 0x7F070172;
    public static final int sesl_popup_menu_item_top_padding = 0x7F070178;
    public static final int sesl_spinner_item_bottom_padding = 0x7F0701A6;
    public static final int sesl_spinner_item_end_padding = 0x7F0701A7;
    public static final int sesl_spinner_item_start_padding = 0x7F0701A8;
    public static final int sesl_spinner_item_text_size = 0x7F0701A9;
    public static final int sesl_spinner_item_top_padding = 0x7F0701AA;
    public static final int sesl_search_view_icon_width = 0x7F070194;
    public static final int sesl_search_view_icon_height = 0x7F070193;
    public static final int sesl_search_view_preferred_width = 0x7F070196;
    public static final int sesl_search_view_preferred_height = 0x7F070195;
    public static final int sesl_search_view_text_min_width = 0x7F070198;
    public static final int sesl_search_view_search_text_size = 0x7F070197;
    public static final int sesl_menu_item_badge_size = 0x7F07015E;
    public static final int sesl_menu_item_badge_text_size = 0x7F07015F;
    public static final int sesl_menu_item_badge_end_margin = 0x7F07015D;
    public static final int sesl_menu_item_badge_top_margin = 0x7F070160;
    public static final int sesl_list_divider_height = 0x7F07014E;
    public static final int sesl_list_divider_inset = 0x7F07014F;
    public static final int sesl_toast_text_size = 0x7F0701CC;
    public static final int sesl_toast_padding_start = 0x7F0701CA;
    public static final int sesl_toast_padding_end = 0x7F0701C9;
    public static final int sesl_toast_padding_top = 0x7F0701CB;
    public static final int sesl_toast_padding_bottom = 0x7F0701C8;
    public static final int sesl_background_dim = 0x7F0700E1;
    public static final int sesl_text_size_display_1 = 0x7F0701BD;
    public static final int sesl_text_size_display_2 = 0x7F0701BE;
    public static final int sesl_text_size_display_3 = 0x7F0701BF;
    public static final int sesl_text_size_display_4 = 0x7F0701C0;
    public static final int sesl_text_size_headline = 0x7F0701C1;
    public static final int sesl_text_size_title = 0x7F0701C7;
    public static final int sesl_text_size_subhead = 0x7F0701C6;
    public static final int sesl_text_size_body_1 = 0x7F0701BC;
    public static final int sesl_text_size_menu = 0x7F0701C4;
    public static final int sesl_text_size_large = 0x7F0701C2;
    public static final int sesl_text_size_medium = 0x7F0701C3;
    public static final int sesl_text_size_small = 0x7F0701C5;
    public static final int sesl_switchbar_height = 0x7F0701AD;
    public static final int sesl_switchbar_progress_margin_right = 0x7F0701B0;
    public static final int sesl_switchbar_margin_start = 0x7F0701AF;
    public static final int sesl_switchbar_margin_end = 0x7F0701AE;
    public static final int sesl_search_plate_height = 0x7F07018F;
    public static final int sesl_search_plate_radius_size = 0x7F070190;
    /**
     * These three blank finals have no initializer here. Java requires each to be assigned exactly
     * once in the static block at the end, so removing an assignment or adding a second one is a
     * compile error. They are not constant expressions, so none of them can be used as a switch
     * case label or an annotation element value.
     */
    public static final int sesl_navigation_bar_height;
    public static final int sesl_fast_scroller_track_padding;
    public static final int sesl_round_stroke_height;
    public static final int sesl_progress_circle_size = 0x7F070182;
    public static final int sesl_progress_circle_thickness = 0x7F070183;
    public static final int sesl_progress_bar_height = 0x7F07017D;
    public static final int sesl_progress_bar_min_height = 0x7F07017E;
    public static final int sesl_progress_bar_size_large = 0x7F07017F;
    public static final int sesl_progress_bar_size_small = 0x7F070180;
    public static final int sesl_progress_bar_size_small_title = 0x7F070181;
    public static final int sesl_search_margin_start = 0x7F07018E;
    public static final int sesl_search_margin_end = 0x7F07018D;
    public static final int sesl_search_result_subtitle_text_size = 0x7F070191;
    public static final int sesl_search_result_title_text_size = 0x7F070192;
    /**
     * sesl_alert_dialog_button_bar_height (0x7F0700DF) is one below sesl_appbar_bottom_padding
     * (0x7F0700E0), which is declared under the toolbar heading.
     */
    public static final int sesl_alert_dialog_button_bar_height = 0x7F0700DF;
    /**
     * The dialog-button run 0x7F070116–0x7F070124 holds fifteen values spread over three places.
     * Nine are on these lines, two are the with_three_button fields later on, and four are the
     * shape fields near the end.
     */
    public static final int sesl_dialog_button_min_width = 0x7F070119;
    public static final int sesl_dialog_button_min_height = 0x7F070118;
    public static final int sesl_dialog_button_text_size = 0x7F070123;
    public static final int sesl_dialog_button_padding_horizontal = 0x7F07011A;
    public static final int sesl_dialog_button_padding_vertical = 0x7F07011C;
    public static final int sesl_dialog_button_bar_padding_bottom = 0x7F070116;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7F070121;
    public static final int sesl_dialog_button_show_background_inset_vertical = 0x7F070122;
    public static final int sesl_dialog_button_bar_padding_horizontal = 0x7F070117;
    /**
     * The nine body-text fields cover 0x7F07010D–0x7F070115 without repeats, declared from 0x115
     * downward except the scroll group. The tenth value of that run, 0x7F07010C, is
     * sesl_dialog_body_text_line_spacing_extra, near the end of this section.
     */
    public static final int sesl_dialog_body_text_size = 0x7F070115;
    public static final int sesl_dialog_body_text_padding_top = 0x7F070110;
    public static final int sesl_dialog_body_text_padding_bottom = 0x7F07010F;
    public static final int sesl_dialog_body_text_margin_start = 0x7F07010E;
    public static final int sesl_dialog_body_text_margin_end = 0x7F07010D;
    public static final int sesl_dialog_body_text_scroll_padding_start = 0x7F070114;
    public static final int sesl_dialog_body_text_scroll_padding_end = 0x7F070113;
    public static final int sesl_dialog_body_text_scroll_margin_top = 0x7F070112;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7F070111;
    public static final int sesl_disabled_color_alpha = 0x7F070135;
    /**
     * The padding, title and size fields here lie between 0x7F070125 and 0x7F070134. For example,
     * sesl_dialog_fixed_height_major is 0x7F070125, directly after the last dialog-button value
     * 0x7F070124.
     */
    public static final int sesl_dialog_padding = 0x7F07012D;
    public static final int sesl_dialog_padding_top = 0x7F07012F;
    public static final int sesl_dialog_padding_horizontal = 0x7F07012E;
    public static final int sesl_dialog_padding_vertical = 0x7F070130;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7F070129;
    public static final int sesl_dialog_list_padding_top_no_title = 0x7F07012A;
    public static final int sesl_dialog_title_padding_bottom = 0x7F070131;
    public static final int sesl_dialog_title_padding_top = 0x7F070132;
    public static final int sesl_dialog_title_text_size = 0x7F070133;
    public static final int sesl_dialog_fixed_width_minor = 0x7F070128;
    public static final int sesl_dialog_fixed_width_major = 0x7F070127;
    public static final int sesl_dialog_fixed_height_minor = 0x7F070126;
    public static final int sesl_dialog_fixed_height_major = 0x7F070125;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7F07019D;
    public static final int sesl_dialog_min_width_major = 0x7F07012B;
    public static final int sesl_dialog_min_width_minor = 0x7F07012C;
    public static final int sesl_dialog_background_inset_horizontal = 0x7F07010A;
    public static final int sesl_dialog_background_inset_vertical = 0x7F07010B;
    public static final int sesl_dialog_window_elevation = 0x7F070134;
    public static final int sesl_edit_textfield_cursor_width = 0x7F070139;
    public static final int sesl_edit_textfield_cursor_inset = 0x7F070138;
    public static final int sesl_edit_text_size = 0x7F070137;
    /**
     * The action-bar and action-button fields take values in 0x7F0700C9–0x7F0700DE, declared in
     * mixed order. sesl_action_bar_elevation (0x7F0700CE) is declared separately further down.
     */
    public static final int sesl_action_bar_subtitle_top_margin = 0x7F0700D1;
    public static final int sesl_action_bar_text_size_menu = 0x7F0700D2;
    public static final int sesl_action_bar_default_height_padding = 0x7F0700CD;
    public static final int sesl_action_bar_background_divider_height = 0x7F0700C9;
    public static final int sesl_action_bar_content_inset = 0x7F0700CA;
    public static final int sesl_action_bar_overflow_padding_end = 0x7F0700CF;
    public static final int sesl_action_bar_overflow_padding_start = 0x7F0700D0;
    /**
     * These two fields are declared apart from their base fields, but their values fall in the
     * same dialog-button run. 0x7F070124 follows sesl_dialog_button_text_size (0x7F070123), and
     * 0x7F07011B follows sesl_dialog_button_padding_horizontal (0x7F07011A).
     */
    public static final int sesl_dialog_button_text_size_with_three_button = 0x7F070124;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7F07011B;
    public static final int sesl_action_bar_default_height = 0x7F0700CC;
    public static final int sesl_action_bar_text_size_title = 0x7F0700D4;
    public static final int sesl_action_bar_text_size_title_extend = 0x7F0700D5;
    public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 0x7F0700D6;
    public static final int sesl_action_button_min_width = 0x7F0700D7;
    public static final int sesl_action_bar_content_inset_with_nav = 0x7F0700CB;
    public static final int sesl_action_button_min_width_overflow = 0x7F0700D8;
    public static final int sesl_action_bar_text_size_subtitle = 0x7F0700D3;
    public static final int sesl_action_button_padding_horizontal = 0x7F0700D9;
    public static final int sesl_action_button_src_size = 0x7F0700DA;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7F0700DB;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7F0700DE;
    public static final int sesl_action_item_show_button_background_inset_vertical = 0x7F0700DD;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7F0700DC;
    /**
     * The select-dialog fields fill 0x7F07019B–0x7F0701A3. The remaining value of that range,
     * 0x7F07019D, is sesl_select_dialog_list_item_text_disabled_alpha, declared among the dialog
     * fields above.
     */
    public static final int sesl_select_dialog_padding_bottom = 0x7F0701A0;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7F07019F;
    public static final int sesl_select_dialog_list_item_text_size = 0x7F07019E;
    public static final int sesl_select_dialog_padding_end = 0x7F0701A1;
    public static final int sesl_select_dialog_padding_start = 0x7F0701A2;
    public static final int sesl_select_dialog_item_padding_horizontal = 0x7F07019B;
    public static final int sesl_select_dialog_item_padding_vertical = 0x7F07019C;
    public static final int sesl_select_dialog_padding_top = 0x7F0701A3;
    public static final int sesl_dialog_body_text_line_spacing_extra = 0x7F07010C;
    public static final int sesl_action_bar_elevation = 0x7F0700CE;
    /**
     * This name mixes camel case into the snake-case naming. Java field names are case-sensitive,
     * so callers must spell it exactly as declared here.
     */
    public static final int sesl_config_prefDialogWidth = 0x7F070100;

    /**
     * sesl_switch_width (0x7F0701AC) and sesl_switch_divider_height (0x7F0701AB) sit just below
     * the switchbar run 0x7F0701AD–0x7F0701B0 declared earlier.
     */
    public static final int sesl_switch_width = 0x7F0701AC;
    public static final int sesl_switch_divider_height = 0x7F0701AB;

    /*
     * Toolbar Sesl
     */
    public static final int sesl_appbar_bottom_padding = 0x7F0700E0;

    /*
     * ContextMenu Sesl
     */
    public static final int sesl_context_menu_title_bottom_padding = 0x7F070101;
    /**
     * The five context-menu fields run 0x7F070101–0x7F070105 in declaration order, each one above
     * the line before it.
     */
    public static final int sesl_context_menu_title_end_padding = 0x7F070102;
    public static final int sesl_context_menu_title_start_padding = 0x7F070103;
    public static final int sesl_context_menu_title_text_size = 0x7F070104;
    public static final int sesl_context_menu_title_top_padding = 0x7F070105;

    /*
     * PopupMenu Sesl
     */
    public static final int sesl_menu_popup_offset_vertical = 0x7F070168;
    /**
     * Together with sesl_menu_popup_scale_anim_pivot_x (0x7F070169), these fields fill
     * 0x7F070161–0x7F07016D. They are declared out of value order: the bottom margin is 0x161, the
     * top padding 0x16D.
     */
    public static final int sesl_menu_popup_offset_horizontal = 0x7F070167;
    public static final int sesl_menu_popup_max_height = 0x7F070165;
    public static final int sesl_menu_popup_elevation = 0x7F070164;
    public static final int sesl_menu_popup_corner_radius = 0x7F070163;
    public static final int sesl_menu_popup_stroke_width = 0x7F07016A;
    public static final int sesl_menu_popup_stroke_width_dark = 0x7F07016B;
    public static final int sesl_menu_popup_top_margin = 0x7F07016C;
    public static final int sesl_menu_popup_bottom_margin = 0x7F070161;
    public static final int sesl_menu_popup_top_padding = 0x7F07016D;
    public static final int sesl_menu_popup_bottom_padding = 0x7F070162;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7F070166;

    /**
     * sesl_quick_controller_size (0x7F07018A) falls between the progress-dialog run ending at
     * 0x7F070189 and sesl_round_stroke_height (0x7F07018B), which is assigned in the static block.
     */
    public static final int sesl_quick_controller_size = 0x7F07018A;

    /*
     * Hover
     */
    public static final int sesl_hover_popup_corner_radius = 0x7F070142;
    /**
     * The hover-popup fields cover 0x7F070142–0x7F070148, but sesl_hover_popup_padding_bottom
     * (0x7F070144) is declared last. By value, its neighbours are the elevation and the left
     * padding.
     */
    public static final int sesl_hover_popup_elevation = 0x7F070143;
    public static final int sesl_hover_popup_padding_left = 0x7F070145;
    public static final int sesl_hover_popup_padding_right = 0x7F070146;
    public static final int sesl_hover_popup_padding_top = 0x7F070147;
    public static final int sesl_hover_popup_padding_bottom = 0x7F070144;
    public static final int sesl_hover_popup_text_size = 0x7F070148;


    /**
     * Six more blank finals, which the static block assigns in the same once-only way as the three
     * above. They are interleaved with sesl_fast_scroller_touch_target_min_size, which has an
     * initializer, so constant and non-constant fields sit side by side here.
     */
    public static final int sesl_go_to_top_scrollable_view_gap;
    public static final int sesl_go_to_top_scrollable_view_size;
    public static final int sesl_fast_scroll_additional_touch_area;
    public static final int sesl_fast_scroll_thumb_margin_end;
    public static final int sesl_fast_scroller_additional_bottom_padding;
    /**
     * This is the only fast-scroll field here with a constant initializer. It supplies 0x7F07013E
     * of the run 0x7F07013A–0x7F070141, whose other seven values come from the static block.
     */
    public static final int sesl_fast_scroller_touch_target_min_size = 0x7F07013E;
    public static final int sesl_fast_scroll_preview_margin_end;
    /**
     * The six progress-dialog fields fill 0x7F070184–0x7F070189. They are declared with the
     * padding values 0x187 and 0x188 first.
     */
    public static final int sesl_progress_dialog_padding_horizontal = 0x7F070187;
    public static final int sesl_progress_dialog_padding_vertical = 0x7F070188;
    public static final int sesl_progress_dialog_circle_size = 0x7F070186;
    public static final int sesl_progress_dialog_circle_message_text_size = 0x7F070184;
    public static final int sesl_progress_dialog_circle_message_width = 0x7F070185;
    public static final int sesl_progress_dialog_text_size = 0x7F070189;
    /**
     * The seven tooltip fields are exactly the values 0x7F0701CE–0x7F0701D4, declared in the order
     * 0x1D0, 0x1D1, 0x1D3, 0x1D4, 0x1CE, 0x1D2, 0x1CF.
     */
    public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7F0701D0;
    public static final int sesl_tooltip_precise_anchor_threshold = 0x7F0701D1;
    public static final int sesl_tooltip_y_offset_non_touch = 0x7F0701D3;
    public static final int sesl_tooltip_y_offset_touch = 0x7F0701D4;
    public static final int sesl_tooltip_horizontal_padding = 0x7F0701CE;
    public static final int sesl_tooltip_vertical_padding = 0x7F0701D2;
    public static final int sesl_tooltip_margin = 0x7F0701CF;
    /**
     * The hover-tooltip margins fill 0x7F070149–0x7F07014D. The area margin (0x149) and the bottom
     * margin (0x14A) are declared last.
     */
    public static final int sesl_hover_tooltip_popup_left_margin = 0x7F07014B;
    public static final int sesl_hover_tooltip_popup_right_margin = 0x7F07014C;
    public static final int sesl_hover_tooltip_popup_top_margin = 0x7F07014D;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7F07014A;
    public static final int sesl_hover_tooltip_popup_area_margin = 0x7F070149;
    /**
     * Both seekbar fields and the three preference fields sit in two short runs,
     * 0x7F070199–0x7F07019A and 0x7F07017A–0x7F07017C. Declaration order again differs from value
     * order.
     */
    public static final int sesl_seekbar_track_height = 0x7F07019A;
    public static final int sesl_seekbar_ripple_radius = 0x7F070199;
    public static final int sesl_preference_seekbar_value_width = 0x7F07017B;
    public static final int sesl_preference_switch_padding_vertical = 0x7F07017C;
    public static final int sesl_preference_item_padding_vertical = 0x7F07017A;
    public static final int sesl_show_button_background_radius = 0x7F0701A4;
    public static final int sesl_show_button_background_stroke_width = 0x7F0701A5;
    public static final int sesl_more_show_button_background_inset_right = 0x7F07016F;
    public static final int sesl_more_show_button_background_inset_left = 0x7F07016E;
    /**
     * The control fields cover 0x7F070106–0x7F070108. The padding (0x108) is declared before the
     * inset (0x107).
     */
    public static final int sesl_control_corner = 0x7F070106;
    public static final int sesl_control_padding = 0x7F070108;
    public static final int sesl_control_inset = 0x7F070107;
    /**
     * The six button fields run 0x7F0700F9–0x7F0700FE. They are followed by
     * sesl_checked_text_padding (0x7F0700FF) and sesl_config_prefDialogWidth (0x7F070100), both
     * declared earlier.
     */
    public static final int sesl_button_corner_radius = 0x7F0700F9;
    public static final int sesl_button_padding_horizontal = 0x7F0700FC;
    public static final int sesl_button_padding_vertical = 0x7F0700FD;
    public static final int sesl_button_inset_horizontal = 0x7F0700FA;
    public static final int sesl_button_inset_vertical = 0x7F0700FB;
    public static final int sesl_button_text_size = 0x7F0700FE;
    public static final int sesl_dropdown_list_item_min_width = 0x7F070136;
    public static final int sesl_panel_menu_list_width = 0x7F070171;
    /**
     * These four shape fields take 0x7F07011D–0x7F070120, the part of the dialog-button run
     * between 0x7F07011C and 0x7F070121 that the earlier dialog-button lines leave open.
     */
    public static final int sesl_dialog_button_shape_padding_horizontal = 0x7F070120;
    public static final int sesl_dialog_button_shape_corner = 0x7F07011D;
    public static final int sesl_dialog_button_shape_inset_horizontal = 0x7F07011E;
    public static final int sesl_dialog_button_shape_inset_vertical = 0x7F07011F;
    public static final int sesl_search_dropdown_item_icon_width = 0x7F07018C;
    /**
     * The compat fields fill 0x7F07001A–0x7F070020. The button values are declared as 0x1C, 0x1D,
     * 0x1A, 0x1B, then the corner and notification values follow in order.
     */
    public static final int compat_button_padding_horizontal_material = 0x7F07001C;
    public static final int compat_button_padding_vertical_material = 0x7F07001D;
    public static final int compat_button_inset_horizontal_material = 0x7F07001A;
    public static final int compat_button_inset_vertical_material = 0x7F07001B;
    public static final int compat_control_corner_material = 0x7F07001E;
    public static final int compat_notification_large_icon_max_height = 0x7F07001F;
    public static final int compat_notification_large_icon_max_width = 0x7F070020;
    /**
     * These fifteen notification fields run 0x7F0700A7–0x7F0700B5 in strict declaration order,
     * each one above the previous line.
     */
    public static final int notification_action_icon_size = 0x7F0700A7;
    public static final int notification_action_text_size = 0x7F0700A8;
    public static final int notification_big_circle_margin = 0x7F0700A9;
    public static final int notification_content_margin_start = 0x7F0700AA;
    public static final int notification_large_icon_height = 0x7F0700AB;
    public static final int notification_large_icon_width = 0x7F0700AC;
    public static final int notification_main_column_padding_top = 0x7F0700AD;
    public static final int notification_media_narrow_margin = 0x7F0700AE;
    public static final int notification_right_icon_size = 0x7F0700AF;
    public static final int notification_right_side_padding_top = 0x7F0700B0;
    public static final int notification_small_icon_background_padding = 0x7F0700B1;
    public static final int notification_small_icon_size_as_large = 0x7F0700B2;
    public static final int notification_subtext_size = 0x7F0700B3;
    public static final int notification_top_pad = 0x7F0700B4;
    public static final int notification_top_pad_large_text = 0x7F0700B5;
    /**
     * The three fastscroll fields are consecutive at 0x7F07004B–0x7F07004D. The three
     * item_touch_helper fields are consecutive at 0x7F070050–0x7F070052.
     */
    public static final int fastscroll_default_thickness = 0x7F07004B;
    public static final int fastscroll_margin = 0x7F07004C;
    public static final int fastscroll_minimum_range = 0x7F07004D;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F070050;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F070051;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7F070052;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments run in ascending value order, which differs from declaration order. No
        // assignment reads another field, so reordering them does not change any result. Because
        // these are not constant variables, each use site reads the field at run time. That
        // triggers initialization of this class on first access, and a changed value here reaches
        // callers without recompiling them.
        sesl_fast_scroll_additional_touch_area = 0x7F07013A;
        sesl_fast_scroll_preview_margin_end = 0x7F07013B;
        sesl_fast_scroll_thumb_margin_end = 0x7F07013C;
        sesl_fast_scroller_additional_bottom_padding = 0x7F07013D;
        // 0x7F07013F–0x7F070141 continue the fast-scroll run past 0x7F07013E, which comes from the
        // declaration of sesl_fast_scroller_touch_target_min_size rather than from this block.
        sesl_fast_scroller_track_padding = 0x7F07013F;
        sesl_go_to_top_scrollable_view_gap = 0x7F070140;
        sesl_go_to_top_scrollable_view_size = 0x7F070141;
        // These two values lie outside the fast-scroll run. 0x7F070170 is one below
        // sesl_panel_menu_list_width (0x7F070171), and 0x7F07018B is one above
        // sesl_quick_controller_size (0x7F07018A).
        sesl_navigation_bar_height = 0x7F070170;
        sesl_round_stroke_height = 0x7F07018B;
    }
}
