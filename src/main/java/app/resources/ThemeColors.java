/*
 * Declares a fixed table of named int identifiers for colors, so other code can refer to each one
 * by name instead of by number. Most fields are compile-time constants whose literals are copied
 * into any class that reads them. The rest are blank finals, filled in once by the static block at
 * the end when the class is first initialized. In declaration order both the names, compared
 * character by character, and the values ascend strictly, from 2131099648 to 2131100105, so every
 * name maps to a different number. There are no methods and no mutable state, and the only
 * ordering involved is the language's own run of the static block.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or shadow entries. With no constructor written, Java
 * supplies a public no-argument one, but every member is static, so an instance carries nothing
 * and the fields are read through the class name.
 */
public final class ThemeColors {
    /**
     * Blank final with no initializer here: the static block below gives it its value, and the
     * compiler rejects the class unless that block assigns it exactly once. Other classes
     * therefore fetch it at run time, and the first such read triggers initialization of this
     * class.
     */
    public static final int abc_tint_btn_checkable;
    /**
     * A field with a literal initializer is a constant variable, so the compiler copies the number
     * into every class that reads it, and those reads never initialize this class. A changed
     * literal only reaches callers after they are recompiled too.
     */
    public static final int accent_material_dark = 2131099649;
    /**
     * Many _dark and _light variants sit next to each other with the light value one higher, as
     * here: 2131099649 then 2131099650. Nothing in the class enforces that pairing, and some stems
     * pair a plain name with a _dark one instead.
     */
    public static final int accent_material_light = 2131099650;
    /**
     * Values are not contiguous: 2131099651 is skipped between accent_material_light at 2131099650
     * and this field at 2131099652. Nothing here fills such gaps, so one entry's value cannot be
     * computed from another's by an offset unless both literals confirm it.
     */
    public static final int background_floating_material_dark = 2131099652;
    public static final int background_floating_material_light = 2131099653;
    public static final int background_material_dark = 2131099654;
    public static final int background_material_light = 2131099655;
    /**
     * The values jump from 2131099655 to 2131099744 here, so a range check between the first and
     * last field admits many numbers that have no name in this class.
     */
    public static final int foreground_material_dark = 2131099744;
    public static final int foreground_material_light = 2131099745;
    /**
     * Order follows the names as text, not the number inside them. material_grey_100, _300, _50
     * and _600 take 2131099760 to 2131099763 in that order because the character 5 sorts after 3,
     * even though 50 is the smallest number, so sorting by value does not sort these by that
     * number.
     */
    public static final int material_blue_grey_800 = 2131099755;
    public static final int material_blue_grey_900 = 2131099756;
    public static final int material_blue_grey_950 = 2131099757;
    public static final int material_deep_teal_200 = 2131099758;
    public static final int material_deep_teal_500 = 2131099759;
    public static final int material_grey_100 = 2131099760;
    public static final int material_grey_300 = 2131099761;
    public static final int material_grey_50 = 2131099762;
    public static final int material_grey_600 = 2131099763;
    public static final int material_grey_800 = 2131099764;
    public static final int material_grey_850 = 2131099765;
    public static final int material_grey_900 = 2131099766;
    public static final int notification_action_color_filter = 2131099810;
    public static final int notification_icon_bg_color = 2131099811;
    /**
     * Only the last suffix separates this field from primary_dark_material_light at 2131099815;
     * the first _dark is part of the stem primary_dark_material.
     */
    public static final int primary_dark_material_dark = 2131099814;
    public static final int primary_dark_material_light = 2131099815;
    public static final int primary_material_dark = 2131099816;
    public static final int primary_material_light = 2131099817;
    public static final int primary_text_default_material_dark = 2131099818;
    public static final int primary_text_default_material_light = 2131099819;
    public static final int ripple_material_light = 2131099823;
    public static final int secondary_text_default_material_dark = 2131099827;
    public static final int secondary_text_default_material_light = 2131099828;
    /**
     * The sesl_ entries start here at 2131099829 and run by name up to sesl_white. Some stems have
     * only a plain and a _dark name with no _light one, for example
     * sesl_context_menu_title_text_color.
     */
    public static final int sesl_action_bar_background_color_dark = 2131099829;
    public static final int sesl_action_bar_background_color_light = 2131099830;
    public static final int sesl_action_bar_ripple_color_light = 2131099831;
    public static final int sesl_action_bar_text_color_menu_dark = 2131099832;
    public static final int sesl_action_bar_text_color_menu_light = 2131099833;
    public static final int sesl_action_bar_text_color_subtitle_dark = 2131099834;
    public static final int sesl_action_bar_text_color_subtitle_light = 2131099835;
    public static final int sesl_action_bar_text_color_title_dark = 2131099836;
    public static final int sesl_action_bar_text_color_title_light = 2131099837;
    public static final int sesl_action_bar_toast_text_color_light = 2131099838;
    public static final int sesl_action_menu_text_dark = 2131099839;
    public static final int sesl_action_menu_text_light = 2131099840;
    public static final int sesl_background_cache_hint_selector_light = 2131099841;
    public static final int sesl_background_color_dark = 2131099842;
    public static final int sesl_background_color_light = 2131099843;
    public static final int sesl_background_floating_dark = 2131099844;
    public static final int sesl_background_floating_light = 2131099845;
    /**
     * sesl_black has no variant suffix, and after its 2131099848 the next value is 2131099867, a
     * step of 19.
     */
    public static final int sesl_black = 2131099848;
    public static final int sesl_btn_background_color_dark = 2131099867;
    public static final int sesl_btn_background_color_light = 2131099868;
    public static final int sesl_btn_colored_borderless_text = 2131099869;
    public static final int sesl_btn_default_color_dark = 2131099870;
    public static final int sesl_btn_default_color_light = 2131099871;
    public static final int sesl_btn_default_text_color_dark = 2131099872;
    public static final int sesl_btn_default_text_color_light = 2131099873;
    public static final int sesl_btn_text_color_dark = 2131099874;
    public static final int sesl_btn_text_color_light = 2131099875;
    public static final int sesl_check_off = 2131099876;
    public static final int sesl_check_on = 2131099877;
    public static final int sesl_context_menu_title_text_color = 2131099878;
    public static final int sesl_context_menu_title_text_color_dark = 2131099879;
    public static final int sesl_control_activated_color = 2131099880;
    public static final int sesl_control_normal_color_light = 2131099881;
    public static final int sesl_description_text_color_dark = 2131099882;
    public static final int sesl_description_text_color_light = 2131099883;
    public static final int sesl_dialog_body_text_color_dark = 2131099884;
    public static final int sesl_dialog_body_text_color_light = 2131099885;
    public static final int sesl_dialog_button_text_color_dark = 2131099886;
    public static final int sesl_dialog_button_text_color_light = 2131099887;
    /**
     * Four consecutive values, 2131099888 to 2131099891, cover _dark, _light, _material_dark and
     * _material_light of this stem, so the _material names form a second pair rather than a third
     * variant.
     */
    public static final int sesl_dialog_divider_color_dark = 2131099888;
    public static final int sesl_dialog_divider_color_light = 2131099889;
    public static final int sesl_dialog_divider_color_material_dark = 2131099890;
    public static final int sesl_dialog_divider_color_material_light = 2131099891;
    public static final int sesl_dialog_list_text_color_dark = 2131099892;
    public static final int sesl_dialog_list_text_color_light = 2131099893;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131099894;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131099895;
    public static final int sesl_dialog_show_button_background_color_light = 2131099896;
    public static final int sesl_dialog_sub_text_color_material_dark = 2131099897;
    public static final int sesl_dialog_sub_text_color_material_light = 2131099898;
    public static final int sesl_dialog_text_body_color_light = 2131099899;
    public static final int sesl_dialog_title_text_color_dark = 2131099900;
    public static final int sesl_dialog_title_text_color_light = 2131099901;
    public static final int sesl_dialog_window_background_color_material_dark = 2131099902;
    public static final int sesl_dialog_window_background_color_material_light = 2131099903;
    public static final int sesl_dropdown_scrollbar_handle_color = 2131099904;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 2131099905;
    public static final int sesl_edit_text = 2131099906;
    public static final int sesl_edit_text_color_dark = 2131099907;
    public static final int sesl_edit_text_color_light = 2131099908;
    public static final int sesl_edit_text_dark = 2131099909;
    public static final int sesl_edit_text_disabled_color_dark = 2131099910;
    public static final int sesl_edit_text_disabled_color_light = 2131099911;
    public static final int sesl_edit_text_hint_color_dark = 2131099912;
    public static final int sesl_edit_text_hint_color_light = 2131099913;
    public static final int sesl_edit_text_hint_light = 2131099914;
    public static final int sesl_edit_text_light = 2131099915;
    public static final int sesl_edit_text_tint_color_disabled_dark = 2131099916;
    public static final int sesl_edit_text_tint_color_disabled_light = 2131099917;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 2131099918;
    public static final int sesl_edit_text_tint_color_unfocused_light = 2131099919;
    public static final int sesl_error_color = 2131099920;
    public static final int sesl_extended_appbar_subtitle_dark = 2131099921;
    public static final int sesl_extended_appbar_subtitle_light = 2131099922;
    /**
     * One value is skipped before this field: sesl_extended_appbar_subtitle_light holds 2131099922
     * and this field holds 2131099924, leaving 2131099923 unnamed.
     */
    public static final int sesl_highlighted_text_color_dark = 2131099924;
    public static final int sesl_highlighted_text_color_light = 2131099925;
    /**
     * The static block assigns 2131099926, which keeps the ascending run intact between 2131099925
     * above and 2131099927 below. Java checks neither kind of field for duplicate values, so each
     * new number must be one not already used.
     */
    public static final int sesl_input_method_navigation_guard;
    public static final int sesl_list_divider_color_dark = 2131099927;
    public static final int sesl_list_divider_color_light = 2131099928;
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 2131099929;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 2131099930;
    public static final int sesl_list_go_to_top_arrow_top_dark = 2131099931;
    public static final int sesl_list_go_to_top_arrow_top_light = 2131099932;
    public static final int sesl_list_go_to_top_inner_round_dark = 2131099933;
    public static final int sesl_list_go_to_top_inner_round_light = 2131099934;
    public static final int sesl_list_go_to_top_outer_round_dark = 2131099935;
    public static final int sesl_list_go_to_top_outer_round_light = 2131099936;
    public static final int sesl_list_go_to_top_ripple_dark = 2131099937;
    public static final int sesl_list_go_to_top_ripple_light = 2131099938;
    public static final int sesl_list_ripple_color_dark = 2131099939;
    public static final int sesl_list_ripple_color_light = 2131099940;
    public static final int sesl_list_subheader_text_color = 2131099941;
    public static final int sesl_list_subheader_text_color_dark = 2131099942;
    /**
     * These numeric suffixes sort as text, which matches numeric order only while they stay single
     * digits: a name ending in color10 would sort between color1 and color2.
     */
    public static final int sesl_loading_progress_color1 = 2131099943;
    public static final int sesl_loading_progress_color2 = 2131099944;
    public static final int sesl_menu_badge_background_color = 2131099945;
    public static final int sesl_menu_badge_text_color = 2131099946;
    public static final int sesl_menu_popup_background_color = 2131099947;
    public static final int sesl_menu_popup_background_color_dark = 2131099948;
    public static final int sesl_menu_popup_background_stroke_color = 2131099949;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131099950;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 2131099951;
    public static final int sesl_popup_menu_item_text_color_checked_light = 2131099952;
    public static final int sesl_popup_menu_item_text_color_disabled = 2131099953;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131099954;
    public static final int sesl_popup_menu_item_text_color_normal = 2131099955;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 2131099956;
    public static final int sesl_popup_menu_item_text_dark = 2131099957;
    public static final int sesl_popup_menu_item_text_light = 2131099958;
    public static final int sesl_primary_color_dark = 2131099959;
    public static final int sesl_primary_color_light = 2131099960;
    public static final int sesl_primary_dark_color_dark = 2131099961;
    public static final int sesl_primary_dark_color_light = 2131099962;
    public static final int sesl_primary_text_color_dark = 2131099963;
    public static final int sesl_primary_text_color_light = 2131099964;
    public static final int sesl_primary_text_dark = 2131099965;
    public static final int sesl_primary_text_light = 2131099966;
    public static final int sesl_progress_control_color_activated_dark = 2131099967;
    public static final int sesl_progress_control_color_activated_light = 2131099968;
    public static final int sesl_progress_control_color_normal_dark = 2131099969;
    public static final int sesl_progress_control_color_normal_light = 2131099970;
    public static final int sesl_progress_dialog_background_color_light = 2131099971;
    public static final int sesl_progress_dialog_circle_text_color_light = 2131099972;
    public static final int sesl_progress_dialog_horizontal_text_color_light = 2131099973;
    public static final int sesl_ripple_color_dark = 2131099974;
    public static final int sesl_ripple_color_light = 2131099975;
    /**
     * Both sesl_round_and_bgcolor fields are blank finals, so unlike the neighbouring literals
     * they cannot serve as switch case labels or annotation element values, which require constant
     * expressions.
     */
    public static final int sesl_round_and_bgcolor_dark;
    public static final int sesl_round_and_bgcolor_light;
    public static final int sesl_round_stroke_dark = 2131099978;
    public static final int sesl_round_stroke_light = 2131099979;
    public static final int sesl_scrollbar_handle_tint_color_dark = 2131099980;
    public static final int sesl_scrollbar_handle_tint_color_light = 2131099981;
    public static final int sesl_search_result_subtitle_text_color = 2131099982;
    public static final int sesl_search_result_title_text_color = 2131099983;
    public static final int sesl_search_textfield_color = 2131099984;
    public static final int sesl_search_textfield_color_dark = 2131099985;
    public static final int sesl_search_url_text = 2131099986;
    public static final int sesl_search_url_text_normal = 2131099987;
    public static final int sesl_search_url_text_pressed = 2131099988;
    public static final int sesl_search_url_text_selected = 2131099989;
    public static final int sesl_search_view_hint_text_color = 2131099990;
    public static final int sesl_search_view_hint_text_color_dark = 2131099991;
    public static final int sesl_search_view_icon_color = 2131099992;
    public static final int sesl_search_view_icon_color_dark = 2131099993;
    public static final int sesl_search_view_text_color = 2131099994;
    public static final int sesl_search_view_text_color_dark = 2131099995;
    public static final int sesl_secondary_text_color_dark = 2131099996;
    public static final int sesl_secondary_text_color_light = 2131099997;
    public static final int sesl_secondary_text_dark = 2131099998;
    public static final int sesl_secondary_text_light = 2131099999;
    /**
     * The two seekbar control fields set in the static block take 2131100000 and 2131100001, while
     * the _secondary sibling below keeps a literal, so one stem can mix constant and non-constant
     * fields.
     */
    public static final int sesl_seekbar_control_color_activated;
    public static final int sesl_seekbar_control_color_normal;
    public static final int sesl_seekbar_control_color_secondary = 2131100002;
    public static final int sesl_seekbar_disable_color_activated_dark = 2131100003;
    public static final int sesl_seekbar_disable_color_activated_light = 2131100004;
    /**
     * These three overlap fields are read from this class at run time, so a new value assigned to
     * them in the static block reaches existing callers without recompiling them, unlike a change
     * to a literal field.
     */
    public static final int sesl_seekbar_overlap_color_activated;
    public static final int sesl_seekbar_overlap_color_normal;
    public static final int sesl_seekbar_overlap_color_normal_dark;
    public static final int sesl_select_dialog_list_item_text = 2131100008;
    public static final int sesl_select_dialog_list_item_text_dark = 2131100009;
    public static final int sesl_select_dialog_list_item_text_light = 2131100010;
    public static final int sesl_show_button_background_color = 2131100011;
    public static final int sesl_show_button_background_color_default = 2131100012;
    public static final int sesl_show_button_background_color_disabled = 2131100013;
    public static final int sesl_show_button_background_stroke_color = 2131100014;
    public static final int sesl_show_button_background_stroke_color_default = 2131100015;
    public static final int sesl_show_button_background_stroke_color_disabled = 2131100016;
    public static final int sesl_spinner_dropdown_item_checkmark = 2131100017;
    public static final int sesl_spinner_dropdown_item_text_color_disabled = 2131100018;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131100019;
    public static final int sesl_spinner_dropdown_item_text_color_normal = 2131100020;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131100021;
    /**
     * The static block assigns this pair 2131100022 and 2131100023, which fills the space between
     * 2131100021 above and 2131100024 below.
     */
    public static final int sesl_spinner_dropdown_text_color_dark;
    public static final int sesl_spinner_dropdown_text_color_light;
    public static final int sesl_spinner_icon_color_disabled = 2131100024;
    public static final int sesl_spinner_icon_color_disabled_dark = 2131100025;
    public static final int sesl_spinner_icon_color_normal = 2131100026;
    public static final int sesl_spinner_icon_color_normal_dark = 2131100027;
    public static final int sesl_spinner_item_text_color_disabled = 2131100028;
    public static final int sesl_spinner_item_text_color_disabled_dark = 2131100029;
    public static final int sesl_spinner_item_text_color_normal = 2131100030;
    public static final int sesl_spinner_item_text_color_normal_dark = 2131100031;
    public static final int sesl_spinner_item_text_dark = 2131100032;
    public static final int sesl_spinner_item_text_light = 2131100033;
    public static final int sesl_status_bar_color = 2131100034;
    public static final int sesl_status_bar_color_dark = 2131100035;
    public static final int sesl_switch_divider_color_dark = 2131100036;
    public static final int sesl_switch_divider_color_light = 2131100037;
    /**
     * Switch thumb and track names combine on or off with disabled and stroke, and only some of
     * them have a _dark partner; sesl_switch_thumb_off_color, for one, has neither a _dark nor a
     * _light counterpart here.
     */
    public static final int sesl_switch_thumb_off_color = 2131100038;
    public static final int sesl_switch_thumb_off_disabled_color = 2131100039;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 2131100040;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 2131100041;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131100042;
    public static final int sesl_switch_thumb_off_stroke_color = 2131100043;
    public static final int sesl_switch_thumb_on_color = 2131100044;
    public static final int sesl_switch_thumb_on_disabled_color = 2131100045;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 2131100046;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 2131100047;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131100048;
    public static final int sesl_switch_thumb_on_stroke_color_dark = 2131100049;
    public static final int sesl_switch_thumb_on_stroke_color_light = 2131100050;
    public static final int sesl_switch_track_off_color = 2131100051;
    public static final int sesl_switch_track_off_disabled_color = 2131100052;
    public static final int sesl_switch_track_off_disabled_stroke_color = 2131100053;
    public static final int sesl_switch_track_off_stroke_color = 2131100054;
    public static final int sesl_switch_track_on_color_dark = 2131100055;
    public static final int sesl_switch_track_on_color_light = 2131100056;
    public static final int sesl_switch_track_on_disabled_color = 2131100057;
    public static final int sesl_switch_track_on_disabled_stroke_color = 2131100058;
    public static final int sesl_switch_track_on_disabled_stroke_color_dark = 2131100059;
    public static final int sesl_switch_track_on_stroke_color = 2131100060;
    public static final int sesl_switch_track_on_stroke_color_dark = 2131100061;
    /**
     * switchbar names come after every switch_ name because the underscore sorts before the letter
     * b, which is why these start at 2131100062, right after the last switch track value
     * 2131100061.
     */
    public static final int sesl_switchbar_off_background_color_dark = 2131100062;
    public static final int sesl_switchbar_off_background_color_light = 2131100063;
    public static final int sesl_switchbar_off_text_color_dark = 2131100064;
    public static final int sesl_switchbar_off_text_color_light = 2131100065;
    public static final int sesl_switchbar_on_background_color = 2131100066;
    public static final int sesl_switchbar_on_text_color_dark = 2131100067;
    public static final int sesl_switchbar_on_text_color_light = 2131100068;
    public static final int sesl_switchbar_ripple_color_light = 2131100069;
    /**
     * The static block assigns 2131100092; the literal above is 2131100069, so the 22 numbers
     * between them have no name here.
     */
    public static final int sesl_thumb_control_color_activated;
    public static final int sesl_thumb_tint_color_disabled = 2131100093;
    /**
     * 2131100094 is skipped between sesl_thumb_tint_color_disabled at 2131100093 and this field at
     * 2131100095.
     */
    public static final int sesl_tooltip_background_dark = 2131100095;
    public static final int sesl_tooltip_background_light = 2131100096;
    public static final int sesl_tooltip_foreground_dark = 2131100097;
    public static final int sesl_tooltip_foreground_light = 2131100098;
    /**
     * sesl_white at 2131100099 ends the sesl_ run; the next value, 2131100104, belongs to the
     * switch_thumb pair, whose names sort after every sesl_ name.
     */
    public static final int sesl_white = 2131100099;
    public static final int switch_thumb_normal_material_dark = 2131100104;
    /**
     * Highest value in the class, 2131100105, still below Integer.MAX_VALUE; a literal above
     * 2147483647 would not compile as an int.
     */
    public static final int switch_thumb_normal_material_light = 2131100105;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment here must be the only one for its field, since removing one leaves a
        // blank final unassigned and the class no longer compiles. abc_tint_btn_checkable receives
        // 2131099648, the lowest value in the class and one below accent_material_dark.
        abc_tint_btn_checkable = 2131099648;
        sesl_input_method_navigation_guard = 2131099926;
        sesl_round_and_bgcolor_dark = 2131099976;
        sesl_round_and_bgcolor_light = 2131099977;
        sesl_seekbar_control_color_activated = 2131100000;
        sesl_seekbar_control_color_normal = 2131100001;
        sesl_seekbar_overlap_color_activated = 2131100005;
        sesl_seekbar_overlap_color_normal = 2131100006;
        sesl_seekbar_overlap_color_normal_dark = 2131100007;
        sesl_spinner_dropdown_text_color_dark = 2131100022;
        sesl_spinner_dropdown_text_color_light = 2131100023;
        // No assignment here reads another field, so the order of the statements does not change
        // any result. They follow declaration order and end at 2131100092, the highest value
        // assigned in this block.
        sesl_thumb_control_color_activated = 2131100092;
    }
}
