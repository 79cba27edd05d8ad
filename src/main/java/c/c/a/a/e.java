/*
 * Declares a table of named int constants that other code reads by field name instead of writing
 * the raw number; nothing here computes or changes anything at run time beyond three assignments.
 * Of the 284 fields, 281 have literal initializers and so are compile-time constants that javac
 * copies into every class reading them. The other three are blank finals set in the static block
 * at the end, so reading one of them goes through this class's initialization. Values rise with
 * declaration order and never repeat, so each name maps to its own number.
 */
package c.c.a.a;

/**
 * Final, with no declared constructor, so the compiler supplies a public no-argument one;
 * instances carry no state because every member is static, and code reads entries as e.name. Being
 * final stops subclassing but does not stop anyone creating instances.
 */
public final class e {
	
	/**
	 * A literal initializer makes each such field a constant variable in Java terms: a class
	 * compiled against it keeps its own copy of the number. Changing a value here therefore has no
	 * effect on already compiled readers until they are rebuilt. Such fields can also serve as
	 * case labels in a switch statement.
	 */
	public final static int abc_btn_check_material_anim = 2131230727;
	public final static int abc_btn_radio_material_anim = 2131230728;
	public final static int abc_ic_star_black_16dp = 2131230729;
	public final static int abc_list_divider_material = 2131230730;
	public final static int abc_list_focused_holo = 2131230731;
	public final static int abc_list_longpressed_holo = 2131230732;
	public final static int abc_list_pressed_holo_dark = 2131230733;
	public final static int abc_list_pressed_holo_light = 2131230734;
	public final static int abc_list_selector_background_transition_holo_dark = 2131230735;
	public final static int abc_list_selector_background_transition_holo_light = 2131230736;
	public final static int abc_list_selector_disabled_holo_dark = 2131230737;
	public final static int abc_list_selector_disabled_holo_light = 2131230738;
	public final static int abc_list_selector_holo_dark = 2131230739;
	public final static int abc_list_selector_holo_light = 2131230740;
	public final static int abc_vector_test = 2131230741;
	/**
	 * The run at the top is contiguous: 17 fields, values 2131230727 through 2131230743, each
	 * exactly one above the field before it.
	 */
	public final static int avd_hide_password = 2131230742;
	public final static int avd_show_password = 2131230743;
	/**
	 * Values jump here from 2131230743 to 2131230760, so the 16 numbers in between belong to no
	 * field in this class. Code should not assume that any number inside the overall range is a
	 * valid entry, or compute one name's value from another's by an offset that crosses such a
	 * gap.
	 */
	public final static int design_bottom_navigation_item_background = 2131230760;
	public final static int design_fab_background = 2131230761;
	public final static int design_ic_visibility = 2131230762;
	public final static int design_ic_visibility_off = 2131230763;
	public final static int design_password_eye = 2131230764;
	public final static int design_snackbar_background = 2131230765;
	/**
	 * Another jump, from 2131230765 to 2131230783, leaves 17 numbers unnamed; within this group of
	 * three the values are again consecutive.
	 */
	public final static int ic_mtrl_chip_checked_black = 2131230783;
	public final static int ic_mtrl_chip_checked_circle = 2131230784;
	public final static int ic_mtrl_chip_close_circle = 2131230785;
	/**
	 * After a further gap of five unused numbers, this run goes from 2131230791 to 2131230805
	 * without holes once the static block's assignment is counted.
	 */
	public final static int mtrl_popupmenu_background = 2131230791;
	public final static int mtrl_tabs_default_indicator = 2131230792;
	/**
	 * Declared without an initializer, so it is a blank final that the static block must assign
	 * exactly once; the compiler rejects the class if that assignment is removed or repeated. Its
	 * value, 2131230793, sits between its neighbours 2131230792 and 2131230794, which keeps the
	 * sequence unbroken. Because it is not a constant variable, readers fetch it at run time, and
	 * the first such read triggers this class's static initialization. For the same reason it
	 * cannot be used as a switch case label.
	 */
	public final static int navigation_empty_icon;
	public final static int notification_action_background = 2131230794;
	public final static int notification_bg = 2131230795;
	public final static int notification_bg_low = 2131230796;
	public final static int notification_bg_low_normal = 2131230797;
	public final static int notification_bg_low_pressed = 2131230798;
	public final static int notification_bg_normal = 2131230799;
	public final static int notification_bg_normal_pressed = 2131230800;
	public final static int notification_icon_background = 2131230801;
	public final static int notification_template_icon_bg = 2131230802;
	public final static int notification_template_icon_low_bg = 2131230803;
	public final static int notification_tile_bg = 2131230804;
	public final static int notify_panel_notification_icon_bg = 2131230805;
	/**
	 * Two more numbers, 2131230806 and 2131230807, are skipped before the longest run begins. From
	 * here to the last field the values rise by one per field with no gaps: 243 fields from
	 * 2131230808 up to 2131231050, including the two blank finals filled in by the static block.
	 */
	public final static int sesl_action_bar_background_dark = 2131230808;
	public final static int sesl_action_bar_background_divider_alpha = 2131230809;
	public final static int sesl_action_bar_background_light = 2131230810;
	public final static int sesl_action_bar_background_stacked_dark = 2131230811;
	public final static int sesl_action_bar_background_stacked_light = 2131230812;
	public final static int sesl_action_bar_icon_current_location_mtrl = 2131230813;
	public final static int sesl_action_bar_item_background_dark = 2131230814;
	public final static int sesl_action_bar_item_background_light = 2131230815;
	public final static int sesl_action_bar_item_text_background = 2131230816;
	public final static int sesl_action_bar_item_text_background_dark = 2131230817;
	public final static int sesl_action_bar_stacked_divider = 2131230818;
	public final static int sesl_action_bar_stacked_divider_alpha = 2131230819;
	public final static int sesl_action_icon_button_show_background_shape = 2131230820;
	public final static int sesl_action_icon_button_show_button_background = 2131230821;
	public final static int sesl_action_text_button_show_background_shape = 2131230822;
	public final static int sesl_action_text_button_show_button_background = 2131230823;
	public final static int sesl_bottom_left_round = 2131230824;
	public final static int sesl_bottom_left_round_stroke = 2131230825;
	public final static int sesl_bottom_navigation_background = 2131230826;
	public final static int sesl_bottom_navigation_background_dark = 2131230827;
	public final static int sesl_bottom_navigation_background_text = 2131230828;
	public final static int sesl_bottom_navigation_background_text_dark = 2131230829;
	public final static int sesl_bottom_navigation_ripple_mask = 2131230830;
	public final static int sesl_bottom_navigation_ripple_mask_dark = 2131230831;
	public final static int sesl_bottom_navigation_ripple_mask_text = 2131230832;
	public final static int sesl_bottom_navigation_ripple_mask_text_dark = 2131230833;
	public final static int sesl_bottom_navigation_show_background_o = 2131230834;
	public final static int sesl_bottom_navigation_show_background_shape_o = 2131230835;
	public final static int sesl_bottom_right_round = 2131230836;
	public final static int sesl_bottom_right_round_stroke = 2131230837;
	public final static int sesl_bottomnavigation_show_button_background = 2131230838;
	public final static int sesl_bottomnavigation_show_button_background_shape = 2131230839;
	public final static int sesl_btn_check = 2131230840;
	/**
	 * The numeric suffixes in these names are not offsets from the base value. The names jump from
	 * 002 to 024, while the values go 2131230841, 2131230842, 2131230843, 2131230844 with no gap,
	 * so a suffix cannot be used to compute a value.
	 */
	public final static int sesl_btn_check_to_on_000 = 2131230841;
	public final static int sesl_btn_check_to_on_001 = 2131230842;
	public final static int sesl_btn_check_to_on_002 = 2131230843;
	public final static int sesl_btn_check_to_on_024 = 2131230844;
	public final static int sesl_btn_check_to_on_025 = 2131230845;
	public final static int sesl_btn_check_to_on_026 = 2131230846;
	public final static int sesl_btn_colored = 2131230847;
	public final static int sesl_btn_default = 2131230848;
	public final static int sesl_btn_default_background = 2131230849;
	public final static int sesl_btn_default_mask = 2131230850;
	public final static int sesl_btn_radio = 2131230851;
	/**
	 * Uses the same suffix pattern as the check entries above, again mapped to six consecutive
	 * values, 2131230852 through 2131230857. The two groups stay eleven apart at each position,
	 * for example 2131230841 and 2131230852, but only because of how the fields between them are
	 * ordered.
	 */
	public final static int sesl_btn_radio_to_on_000 = 2131230852;
	public final static int sesl_btn_radio_to_on_001 = 2131230853;
	public final static int sesl_btn_radio_to_on_002 = 2131230854;
	public final static int sesl_btn_radio_to_on_024 = 2131230855;
	public final static int sesl_btn_radio_to_on_025 = 2131230856;
	public final static int sesl_btn_radio_to_on_026 = 2131230857;
	public final static int sesl_btn_switch_mtrl = 2131230858;
	public final static int sesl_control_background = 2131230859;
	public final static int sesl_dialog_background = 2131230860;
	public final static int sesl_dialog_btn_borderless = 2131230861;
	public final static int sesl_dialog_btn_default_shape = 2131230862;
	public final static int sesl_dialog_btn_show_borderless = 2131230863;
	public final static int sesl_dialog_button_disabled_anim = 2131230864;
	public final static int sesl_dialog_scrollbar_handle_material_dark = 2131230865;
	public final static int sesl_dialog_scrollbar_handle_material_light = 2131230866;
	public final static int sesl_dialog_show_button_background = 2131230867;
	public final static int sesl_dialog_show_button_background_ripple_shape = 2131230868;
	public final static int sesl_dialog_show_button_background_shape = 2131230869;
	public final static int sesl_dot_badge = 2131230870;
	public final static int sesl_dropdown_scrollbar_handle_dark = 2131230871;
	public final static int sesl_dropdown_scrollbar_handle_light = 2131230872;
	public final static int sesl_edit_text_background_dark = 2131230873;
	public final static int sesl_edit_text_background_light = 2131230874;
	public final static int sesl_fastscroll_label_left = 2131230875;
	public final static int sesl_fastscroll_label_right = 2131230876;
	public final static int sesl_fastscroll_thumb = 2131230877;
	public final static int sesl_fastscroll_thumb_alpha = 2131230878;
	public final static int sesl_fastscroll_track = 2131230879;
	public final static int sesl_fastscroll_track_alpha = 2131230880;
	/**
	 * Many names come in dark and light pairs with adjacent values, as 2131230881 and 2131230882
	 * here. The pairing exists only in the names and their ordering, so a value derived from its
	 * partner by adding one holds only while the two fields stay next to each other.
	 */
	public final static int sesl_go_to_top_dark = 2131230881;
	public final static int sesl_go_to_top_light = 2131230882;
	public final static int sesl_ic_ab_add_mtrl = 2131230883;
	public final static int sesl_ic_ab_app_info_mtrl = 2131230884;
	public final static int sesl_ic_ab_back_dark = 2131230885;
	public final static int sesl_ic_ab_back_light = 2131230886;
	public final static int sesl_ic_ab_back_mtrl = 2131230887;
	public final static int sesl_ic_ab_drawer_mtrl = 2131230888;
	public final static int sesl_ic_ab_more_mtrl = 2131230889;
	public final static int sesl_ic_ab_search_mtrl = 2131230890;
	public final static int sesl_ic_cab_done_dark = 2131230891;
	public final static int sesl_ic_cab_done_light = 2131230892;
	public final static int sesl_ic_clear = 2131230893;
	public final static int sesl_ic_commit_search_api = 2131230894;
	public final static int sesl_ic_commit_search_api_alpha = 2131230895;
	public final static int sesl_ic_go_search_api = 2131230896;
	public final static int sesl_ic_menu_copy_dark = 2131230897;
	public final static int sesl_ic_menu_copy_light = 2131230898;
	public final static int sesl_ic_menu_cut_dark = 2131230899;
	public final static int sesl_ic_menu_cut_light = 2131230900;
	public final static int sesl_ic_menu_overflow_dark = 2131230901;
	public final static int sesl_ic_menu_overflow_light = 2131230902;
	public final static int sesl_ic_menu_paste_dark = 2131230903;
	public final static int sesl_ic_menu_paste_light = 2131230904;
	public final static int sesl_ic_menu_selectall_dark = 2131230905;
	public final static int sesl_ic_menu_selectall_light = 2131230906;
	public final static int sesl_ic_menu_share_dark = 2131230907;
	public final static int sesl_ic_menu_share_light = 2131230908;
	public final static int sesl_ic_search_api = 2131230909;
	public final static int sesl_ic_search_back = 2131230910;
	public final static int sesl_ic_voice_search_api = 2131230911;
	public final static int sesl_list_choice_btn_check = 2131230912;
	public final static int sesl_list_choice_btn_radio = 2131230913;
	/**
	 * The list-choice check and radio groups each have six entries, 2131230914 to 2131230919 and
	 * 2131230920 to 2131230925. The radio group therefore continues directly after the check
	 * group, with no number between them.
	 */
	public final static int sesl_list_choice_check_to_on_000 = 2131230914;
	public final static int sesl_list_choice_check_to_on_001 = 2131230915;
	public final static int sesl_list_choice_check_to_on_002 = 2131230916;
	public final static int sesl_list_choice_check_to_on_024 = 2131230917;
	public final static int sesl_list_choice_check_to_on_025 = 2131230918;
	public final static int sesl_list_choice_check_to_on_026 = 2131230919;
	public final static int sesl_list_choice_radio_to_on_000 = 2131230920;
	public final static int sesl_list_choice_radio_to_on_001 = 2131230921;
	public final static int sesl_list_choice_radio_to_on_002 = 2131230922;
	public final static int sesl_list_choice_radio_to_on_024 = 2131230923;
	public final static int sesl_list_choice_radio_to_on_025 = 2131230924;
	public final static int sesl_list_choice_radio_to_on_026 = 2131230925;
	public final static int sesl_list_divider_dark = 2131230926;
	public final static int sesl_list_divider_light = 2131230927;
	public final static int sesl_list_go_to_top_dark = 2131230928;
	public final static int sesl_list_go_to_top_light = 2131230929;
	public final static int sesl_list_popup_background = 2131230930;
	public final static int sesl_list_popup_background_dark = 2131230931;
	public final static int sesl_list_selector_dark = 2131230932;
	public final static int sesl_list_selector_light = 2131230933;
	public final static int sesl_menu_popup_background = 2131230934;
	public final static int sesl_menu_popup_background_dark = 2131230935;
	public final static int sesl_more_button_show_background_shape = 2131230936;
	public final static int sesl_more_button_show_button_background = 2131230937;
	public final static int sesl_noti_badge = 2131230938;
	public final static int sesl_pen_block_selection = 2131230939;
	public final static int sesl_progress = 2131230940;
	public final static int sesl_progress_bar = 2131230941;
	public final static int sesl_progress_circle = 2131230942;
	public final static int sesl_progress_dialog_circle_background_shape = 2131230943;
	public final static int sesl_progress_dialog_circle_background_shape_dark = 2131230944;
	public final static int sesl_progress_horizontal = 2131230945;
	public final static int sesl_progress_indeterminate_horizontal = 2131230946;
	public final static int sesl_round_stroke = 2131230947;
	public final static int sesl_screen_background_dark = 2131230948;
	public final static int sesl_screen_background_light = 2131230949;
	public final static int sesl_scrollbar_handle_alpha = 2131230950;
	public final static int sesl_scrollbar_handle_dark = 2131230951;
	public final static int sesl_scrollbar_handle_light = 2131230952;
	public final static int sesl_scrollbar_handle_mtrl_alpha = 2131230953;
	public final static int sesl_scrubber_control_anim = 2131230954;
	public final static int sesl_scrubber_control_anim_dark = 2131230955;
	public final static int sesl_scrubber_control_off_disabled_alpha = 2131230956;
	public final static int sesl_scrubber_control_off_disabled_alpha_dark = 2131230957;
	public final static int sesl_scrubber_progress_horizontal = 2131230958;
	public final static int sesl_scrubber_progress_horizontal_extra = 2131230959;
	public final static int sesl_scrubber_progress_vertical = 2131230960;
	public final static int sesl_scrubber_progress_vertical_extra = 2131230961;
	public final static int sesl_search_icon_background_borderless = 2131230962;
	public final static int sesl_section_divider_default_alpha = 2131230963;
	public final static int sesl_seek_bar_background_borderless = 2131230964;
	public final static int sesl_seekbar_thumb_pressed_to_unpressed = 2131230965;
	public final static int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131230966;
	public final static int sesl_seekbar_thumb_unpressed_to_pressed = 2131230967;
	public final static int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131230968;
	public final static int sesl_spinner_background_am_alpha_dark = 2131230969;
	public final static int sesl_spinner_background_am_alpha_light = 2131230970;
	public final static int sesl_spinner_background_dark = 2131230971;
	public final static int sesl_spinner_background_light = 2131230972;
	public final static int sesl_spinner_background_mask = 2131230973;
	public final static int sesl_spinner_checked_ic_selector = 2131230974;
	public final static int sesl_spinner_ic_check = 2131230975;
	public final static int sesl_spinner_icon_check = 2131230976;
	public final static int sesl_spinner_mtrl_am_alpha = 2131230977;
	public final static int sesl_spinner_picker_alpha = 2131230978;
	public final static int sesl_spinner_popup_background = 2131230979;
	public final static int sesl_spinner_popup_background_dark = 2131230980;
	public final static int sesl_spinner_show_button_background_light = 2131230981;
	public final static int sesl_spinner_show_button_background_mask = 2131230982;
	public final static int sesl_split_seekbar_background_progress = 2131230983;
	public final static int sesl_split_seekbar_primary_progress = 2131230984;
	public final static int sesl_split_seekbar_vertical_bar = 2131230985;
	public final static int sesl_switch_background = 2131230986;
	/**
	 * Dark and plain thumb variants are separate fields with distinct values, for example
	 * 2131230987 here against 2131230992 for the plain disabled_off. Code choosing between them
	 * must pick the field itself, since nothing in this class maps one variant to the other.
	 */
	public final static int sesl_switch_thumb_dark_disabled_off = 2131230987;
	public final static int sesl_switch_thumb_dark_disabled_on = 2131230988;
	public final static int sesl_switch_thumb_dark_off = 2131230989;
	public final static int sesl_switch_thumb_dark_on = 2131230990;
	public final static int sesl_switch_thumb_dark_selector = 2131230991;
	public final static int sesl_switch_thumb_disabled_off = 2131230992;
	public final static int sesl_switch_thumb_disabled_on = 2131230993;
	public final static int sesl_switch_thumb_off = 2131230994;
	public final static int sesl_switch_thumb_on = 2131230995;
	public final static int sesl_switch_thumb_selector = 2131230996;
	public final static int sesl_switch_track_alpha = 2131230997;
	public final static int sesl_switch_track_dark_disabled_off = 2131230998;
	public final static int sesl_switch_track_dark_disabled_on = 2131230999;
	public final static int sesl_switch_track_dark_off = 2131231000;
	public final static int sesl_switch_track_dark_on = 2131231001;
	public final static int sesl_switch_track_dark_selector = 2131231002;
	public final static int sesl_switch_track_disabled_off = 2131231003;
	public final static int sesl_switch_track_disabled_on = 2131231004;
	public final static int sesl_switch_track_off = 2131231005;
	public final static int sesl_switch_track_on = 2131231006;
	public final static int sesl_switch_track_selector = 2131231007;
	public final static int sesl_switchbar_background = 2131231008;
	public final static int sesl_tab_n_badge = 2131231009;
	public final static int sesl_tab_n_badge_mtrl = 2131231010;
	public final static int sesl_tablayout_maintab_indicator_opentheme_background = 2131231011;
	public final static int sesl_tablayout_maintab_touch_background_dark = 2131231012;
	public final static int sesl_tablayout_maintab_touch_background_light = 2131231013;
	public final static int sesl_tablayout_show_button_background = 2131231014;
	public final static int sesl_tablayout_show_button_background_shape = 2131231015;
	/**
	 * A blank final like navigation_empty_icon, taking 2131231016 from the static block. Together
	 * with the next field it fills the slot between 2131231015 above and 2131231018 below. Reads
	 * of either field go through class initialization rather than an inlined copy, so both are
	 * usable only as ordinary runtime ints, not as switch case labels or in other constant
	 * expressions.
	 */
	public final static int sesl_tablayout_subtab_indicator_background;
	public final static int sesl_tablayout_subtab_indicator_background_dark;
	public final static int sesl_tablayout_subtab_indicator_ripple_dark = 2131231018;
	public final static int sesl_tablayout_subtab_indicator_ripple_light = 2131231019;
	public final static int sesl_tablayout_subtab_indicator_shape_dark = 2131231020;
	public final static int sesl_tablayout_subtab_indicator_shape_light = 2131231021;
	public final static int sesl_tablayout_tab_background = 2131231022;
	public final static int sesl_tablayout_tab_background_dark = 2131231023;
	public final static int sesl_tablayout_tab_borderless = 2131231024;
	public final static int sesl_tablayout_tab_default_shape = 2131231025;
	public final static int sesl_tablayout_tab_indicator_background = 2131231026;
	public final static int sesl_text_cursor = 2131231027;
	public final static int sesl_text_select_handle_left = 2131231028;
	public final static int sesl_text_select_handle_left_alpha = 2131231029;
	public final static int sesl_text_select_handle_left_light = 2131231030;
	public final static int sesl_text_select_handle_middle = 2131231031;
	public final static int sesl_text_select_handle_middle_alpha = 2131231032;
	public final static int sesl_text_select_handle_middle_light = 2131231033;
	public final static int sesl_text_select_handle_right = 2131231034;
	public final static int sesl_text_select_handle_right_alpha = 2131231035;
	public final static int sesl_text_select_handle_right_light = 2131231036;
	public final static int sesl_textfield_activated_alpha = 2131231037;
	public final static int sesl_textfield_default_alpha = 2131231038;
	public final static int sesl_textfield_search_dark = 2131231039;
	public final static int sesl_textfield_search_light = 2131231040;
	public final static int sesl_toast_frame_alpha = 2131231041;
	public final static int sesl_toast_frame_light = 2131231042;
	public final static int sesl_tooltip_background = 2131231043;
	public final static int sesl_top_left_round = 2131231044;
	public final static int sesl_top_left_round_stroke = 2131231045;
	public final static int sesl_top_right_round = 2131231046;
	public final static int sesl_top_right_round_stroke = 2131231047;
	public final static int sesl_vector_drawable_progress = 2131231048;
	public final static int sesl_vector_drawable_progress_indeterminate_horizontal = 2131231049;
	/**
	 * This is the last and largest value in the class, 2131231050. Every value declared here lies
	 * between 2131230727 and this one, and all of them are positive and fit in an int.
	 */
	public final static int sesl_vertical_bar_alpha = 2131231050;
	
	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Runs once, when the class is initialized, and completes before any read of these three
		// fields returns. The assignments can come in any order, since none of them reads another
		// field.
		navigation_empty_icon = 2131230793;
		// The two tab-layout values are consecutive and sit in the gap left between the fields
		// holding 2131231015 and 2131231018, so all values in the class stay distinct.
		sesl_tablayout_subtab_indicator_background = 2131231016;
		// This must stay the only assignment to this field; a second one, here or anywhere else,
		// is a compile error for a blank final.
		sesl_tablayout_subtab_indicator_background_dark = 2131231017;
	}
}
