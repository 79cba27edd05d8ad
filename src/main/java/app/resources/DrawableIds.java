/*
 * Defines a table of named integer identifiers held as static final int fields, all in a narrow
 * range from 2131230727 up to 2131231050. Most fields get their value in the declaration; the rest
 * are declared blank and get their value in the static initializer at the end. The two kinds
 * behave differently for callers: an initialized field is a compile-time constant that javac
 * copies into every class that reads it, while a blank one is read from this class at run time and
 * forces its initialization first. There is no shared mutable state and no required call order,
 * since nothing can change after class initialization.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, and since every member is static, any instance
 * would carry no state; callers read the fields directly through the class name.
 */
public final class DrawableIds {

    /**
     * This is a blank final, so it is not a constant variable and cannot appear in a switch case
     * label or another constant expression. Its value, 2131230727, comes from the static
     * initializer. Java's definite-assignment rules require exactly one assignment there, so
     * dropping that line or adding a second one will not compile.
     */
    public static final int abc_btn_check_material_anim;

    public static final int abc_btn_radio_material_anim;

    /**
     * This is a constant variable because it is initialized with a literal. A caller that reads it
     * gets 2131230729 copied into its own class file at compile time. If this number is changed,
     * every class that reads it must be recompiled, or it keeps the old number. It is one above
     * abc_btn_radio_material_anim, which the static initializer sets to 2131230728.
     */
    public static final int abc_ic_star_black_16dp = 2131230729;

    public static final int abc_list_divider_material = 2131230730;

    public static final int abc_list_focused_holo = 2131230731;

    public static final int abc_list_longpressed_holo = 2131230732;

    public static final int abc_list_pressed_holo_dark = 2131230733;

    public static final int abc_list_pressed_holo_light = 2131230734;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230735;

    public static final int abc_list_selector_background_transition_holo_light = 2131230736;

    public static final int abc_list_selector_disabled_holo_dark = 2131230737;

    public static final int abc_list_selector_disabled_holo_light = 2131230738;

    public static final int abc_list_selector_holo_dark = 2131230739;

    public static final int abc_list_selector_holo_light = 2131230740;

    /**
     * This is another blank final; the static initializer gives it 2131230741, one above
     * abc_list_selector_holo_light, so declaration order and value order agree here.
     */
    public static final int abc_vector_test;

    /**
     * The values jump here from 2131230741 to 2131230794, and no field in this class holds a
     * number in between. Code that maps numbers back to names, or walks a range, must not assume
     * the values are dense.
     */
    public static final int notification_action_background = 2131230794;

    public static final int notification_bg = 2131230795;

    public static final int notification_bg_low = 2131230796;

    public static final int notification_bg_low_normal = 2131230797;

    public static final int notification_bg_low_pressed = 2131230798;

    public static final int notification_bg_normal = 2131230799;

    public static final int notification_bg_normal_pressed = 2131230800;

    public static final int notification_icon_background = 2131230801;

    public static final int notification_template_icon_bg = 2131230802;

    public static final int notification_template_icon_low_bg = 2131230803;

    public static final int notification_tile_bg = 2131230804;

    public static final int notify_panel_notification_icon_bg = 2131230805;

    public static final int sesl_action_bar_background_dark = 2131230808;

    public static final int sesl_action_bar_background_divider_alpha = 2131230809;

    public static final int sesl_action_bar_background_light = 2131230810;

    public static final int sesl_action_bar_background_stacked_dark = 2131230811;

    public static final int sesl_action_bar_background_stacked_light = 2131230812;

    public static final int sesl_action_bar_icon_current_location_mtrl = 2131230813;

    public static final int sesl_action_bar_item_background_dark = 2131230814;

    public static final int sesl_action_bar_item_background_light = 2131230815;

    /**
     * Declaration order is not value order here: this _dark field gets 2131230817 in the static
     * initializer, while sesl_action_bar_item_text_background, declared below it, gets 2131230816.
     * Any sorting or lookup must use the values, not the field order.
     */
    public static final int sesl_action_bar_item_text_background_dark;

    public static final int sesl_action_bar_item_text_background;

    public static final int sesl_action_bar_stacked_divider = 2131230818;

    public static final int sesl_action_bar_stacked_divider_alpha = 2131230819;

    /**
     * This field is assigned 2131230821 in the static initializer, one above
     * sesl_action_icon_button_show_background_shape on the next declaration (2131230820). The same
     * swapped pattern holds for the text-button pair, which gets 2131230823 against 2131230822.
     */
    public static final int sesl_action_icon_button_show_button_background;

    public static final int sesl_action_icon_button_show_background_shape = 2131230820;

    public static final int sesl_action_text_button_show_button_background;

    public static final int sesl_action_text_button_show_background_shape = 2131230822;

    /**
     * The four bottom corner fields are all blank finals. The left pair gets 2131230824 and
     * 2131230825, and the right pair gets 2131230836 and 2131230837, so ten numbers in between
     * belong to no field here.
     */
    public static final int sesl_bottom_left_round;

    public static final int sesl_bottom_left_round_stroke;

    public static final int sesl_bottom_right_round;

    public static final int sesl_bottom_right_round_stroke;

    public static final int sesl_btn_check = 2131230840;

    /**
     * The numeric suffixes do not match the numbers. _000 through _026 take the six consecutive
     * values 2131230841 to 2131230846, so _024 is only three above _000. Don't compute one of
     * these fields from another using its suffix.
     */
    public static final int sesl_btn_check_to_on_000 = 2131230841;

    public static final int sesl_btn_check_to_on_001 = 2131230842;

    public static final int sesl_btn_check_to_on_002 = 2131230843;

    public static final int sesl_btn_check_to_on_024 = 2131230844;

    public static final int sesl_btn_check_to_on_025 = 2131230845;

    public static final int sesl_btn_check_to_on_026 = 2131230846;

    public static final int sesl_btn_colored = 2131230847;

    public static final int sesl_btn_default = 2131230848;

    public static final int sesl_btn_default_background = 2131230849;

    public static final int sesl_btn_default_mask = 2131230850;

    public static final int sesl_btn_radio = 2131230851;

    /**
     * The radio set mirrors the check set above: six consecutive values, 2131230852 to 2131230857,
     * following sesl_btn_radio at 2131230851.
     */
    public static final int sesl_btn_radio_to_on_000 = 2131230852;

    public static final int sesl_btn_radio_to_on_001 = 2131230853;

    public static final int sesl_btn_radio_to_on_002 = 2131230854;

    public static final int sesl_btn_radio_to_on_024 = 2131230855;

    public static final int sesl_btn_radio_to_on_025 = 2131230856;

    public static final int sesl_btn_radio_to_on_026 = 2131230857;

    public static final int sesl_btn_switch_mtrl = 2131230858;

    public static final int sesl_control_background = 2131230859;

    public static final int sesl_dialog_background = 2131230860;

    public static final int sesl_dialog_btn_borderless = 2131230861;

    public static final int sesl_dialog_btn_default_shape = 2131230862;

    public static final int sesl_dialog_btn_show_borderless = 2131230863;

    public static final int sesl_dialog_button_disabled_anim = 2131230864;

    public static final int sesl_dialog_scrollbar_handle_material_dark = 2131230865;

    public static final int sesl_dialog_scrollbar_handle_material_light = 2131230866;

    /**
     * This is a blank final set to 2131230867 in the static initializer, which fills the single
     * slot between sesl_dialog_scrollbar_handle_material_light (2131230866) and the ripple shape
     * (2131230868).
     */
    public static final int sesl_dialog_show_button_background;

    public static final int sesl_dialog_show_button_background_ripple_shape = 2131230868;

    public static final int sesl_dialog_show_button_background_shape = 2131230869;

    /**
     * The value skips 2131230870 here, and no field in this class holds it.
     */
    public static final int sesl_dropdown_scrollbar_handle_dark = 2131230871;

    public static final int sesl_dropdown_scrollbar_handle_light = 2131230872;

    public static final int sesl_edit_text_background_dark = 2131230873;

    public static final int sesl_edit_text_background_light = 2131230874;

    /**
     * The jump from 2131230874 to 2131230881 leaves six numbers that no field here holds.
     */
    public static final int sesl_go_to_top_dark = 2131230881;

    public static final int sesl_go_to_top_light = 2131230882;

    public static final int sesl_ic_ab_add_mtrl = 2131230883;

    public static final int sesl_ic_ab_app_info_mtrl = 2131230884;

    public static final int sesl_ic_ab_back_dark = 2131230885;

    /**
     * This field is blank and is set to 2131230886 in the static initializer, sitting between
     * sesl_ic_ab_back_dark (2131230885) and sesl_ic_ab_back_mtrl (2131230887).
     */
    public static final int sesl_ic_ab_back_light;

    public static final int sesl_ic_ab_back_mtrl = 2131230887;

    public static final int sesl_ic_ab_drawer_mtrl = 2131230888;

    public static final int sesl_ic_ab_more_mtrl = 2131230889;

    public static final int sesl_ic_ab_search_mtrl = 2131230890;

    public static final int sesl_ic_cab_done_dark = 2131230891;

    public static final int sesl_ic_cab_done_light = 2131230892;

    public static final int sesl_ic_clear = 2131230893;

    public static final int sesl_ic_commit_search_api = 2131230894;

    public static final int sesl_ic_commit_search_api_alpha = 2131230895;

    public static final int sesl_ic_go_search_api = 2131230896;

    public static final int sesl_ic_menu_copy_dark = 2131230897;

    public static final int sesl_ic_menu_copy_light = 2131230898;

    public static final int sesl_ic_menu_cut_dark = 2131230899;

    public static final int sesl_ic_menu_cut_light = 2131230900;

    public static final int sesl_ic_menu_overflow_dark = 2131230901;

    public static final int sesl_ic_menu_overflow_light = 2131230902;

    public static final int sesl_ic_menu_paste_dark = 2131230903;

    public static final int sesl_ic_menu_paste_light = 2131230904;

    public static final int sesl_ic_menu_selectall_dark = 2131230905;

    public static final int sesl_ic_menu_selectall_light = 2131230906;

    public static final int sesl_ic_menu_share_dark = 2131230907;

    public static final int sesl_ic_menu_share_light = 2131230908;

    public static final int sesl_ic_search_api = 2131230909;

    public static final int sesl_ic_search_back = 2131230910;

    public static final int sesl_ic_voice_search_api = 2131230911;

    public static final int sesl_list_choice_btn_check = 2131230912;

    public static final int sesl_list_choice_btn_radio = 2131230913;

    /**
     * The list-choice check and radio sets take twelve consecutive values, 2131230914 to
     * 2131230925. As with the button sets, the suffixes are not offsets.
     */
    public static final int sesl_list_choice_check_to_on_000 = 2131230914;

    public static final int sesl_list_choice_check_to_on_001 = 2131230915;

    public static final int sesl_list_choice_check_to_on_002 = 2131230916;

    public static final int sesl_list_choice_check_to_on_024 = 2131230917;

    public static final int sesl_list_choice_check_to_on_025 = 2131230918;

    public static final int sesl_list_choice_check_to_on_026 = 2131230919;

    public static final int sesl_list_choice_radio_to_on_000 = 2131230920;

    public static final int sesl_list_choice_radio_to_on_001 = 2131230921;

    public static final int sesl_list_choice_radio_to_on_002 = 2131230922;

    public static final int sesl_list_choice_radio_to_on_024 = 2131230923;

    public static final int sesl_list_choice_radio_to_on_025 = 2131230924;

    public static final int sesl_list_choice_radio_to_on_026 = 2131230925;

    public static final int sesl_list_divider_dark = 2131230926;

    public static final int sesl_list_divider_light = 2131230927;

    public static final int sesl_list_go_to_top_dark = 2131230928;

    public static final int sesl_list_go_to_top_light = 2131230929;

    public static final int sesl_list_popup_background = 2131230930;

    public static final int sesl_list_popup_background_dark = 2131230931;

    public static final int sesl_list_selector_dark = 2131230932;

    public static final int sesl_list_selector_light = 2131230933;

    public static final int sesl_menu_popup_background = 2131230934;

    public static final int sesl_menu_popup_background_dark = 2131230935;

    /**
     * This field gets 2131230937 in the static initializer, one above the shape field declared
     * after it, so value order is swapped again relative to declaration order.
     */
    public static final int sesl_more_button_show_button_background;

    public static final int sesl_more_button_show_background_shape = 2131230936;

    public static final int sesl_noti_badge = 2131230938;

    public static final int sesl_pen_block_selection = 2131230939;

    public static final int sesl_progress = 2131230940;

    public static final int sesl_progress_bar = 2131230941;

    public static final int sesl_progress_circle = 2131230942;

    public static final int sesl_progress_dialog_circle_background_shape = 2131230943;

    public static final int sesl_progress_dialog_circle_background_shape_dark = 2131230944;

    public static final int sesl_progress_horizontal = 2131230945;

    public static final int sesl_progress_indeterminate_horizontal = 2131230946;

    /**
     * This field is blank and is assigned 2131230947, between
     * sesl_progress_indeterminate_horizontal (2131230946) and sesl_screen_background_dark
     * (2131230948).
     */
    public static final int sesl_round_stroke;

    public static final int sesl_screen_background_dark = 2131230948;

    public static final int sesl_screen_background_light = 2131230949;

    public static final int sesl_scrollbar_handle_alpha = 2131230950;

    public static final int sesl_scrollbar_handle_dark = 2131230951;

    public static final int sesl_scrollbar_handle_light = 2131230952;

    public static final int sesl_scrollbar_handle_mtrl_alpha = 2131230953;

    /**
     * This field is set to 2131230954 in the static initializer, one below
     * sesl_scrubber_control_anim_dark, which is declared with its value inline.
     */
    public static final int sesl_scrubber_control_anim;

    public static final int sesl_scrubber_control_anim_dark = 2131230955;

    public static final int sesl_scrubber_control_off_disabled_alpha = 2131230956;

    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 2131230957;

    public static final int sesl_scrubber_progress_horizontal = 2131230958;

    /**
     * This field and the two vertical scrubber fields after it are blank finals. They get
     * 2131230959, 2131230960 and 2131230961, continuing directly from
     * sesl_scrubber_progress_horizontal.
     */
    public static final int sesl_scrubber_progress_horizontal_extra;

    public static final int sesl_scrubber_progress_vertical;

    public static final int sesl_scrubber_progress_vertical_extra;

    public static final int sesl_search_icon_background_borderless = 2131230962;

    public static final int sesl_section_divider_default_alpha = 2131230963;

    public static final int sesl_seek_bar_background_borderless = 2131230964;

    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 2131230965;

    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131230966;

    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 2131230967;

    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131230968;

    public static final int sesl_spinner_background_am_alpha_dark = 2131230969;

    public static final int sesl_spinner_background_am_alpha_light = 2131230970;

    public static final int sesl_spinner_background_dark = 2131230971;

    public static final int sesl_spinner_background_light = 2131230972;

    public static final int sesl_spinner_background_mask = 2131230973;

    public static final int sesl_spinner_checked_ic_selector = 2131230974;

    public static final int sesl_spinner_ic_check = 2131230975;

    public static final int sesl_spinner_icon_check = 2131230976;

    public static final int sesl_spinner_mtrl_am_alpha = 2131230977;

    public static final int sesl_spinner_picker_alpha = 2131230978;

    public static final int sesl_spinner_popup_background = 2131230979;

    public static final int sesl_spinner_popup_background_dark = 2131230980;

    public static final int sesl_spinner_show_button_background_light = 2131230981;

    public static final int sesl_spinner_show_button_background_mask = 2131230982;

    /**
     * The three split seekbar fields are blank and take 2131230983 to 2131230985, so
     * sesl_switch_background at 2131230986 follows without a gap.
     */
    public static final int sesl_split_seekbar_background_progress;

    public static final int sesl_split_seekbar_primary_progress;

    public static final int sesl_split_seekbar_vertical_bar;

    public static final int sesl_switch_background = 2131230986;

    public static final int sesl_switch_thumb_dark_disabled_off = 2131230987;

    public static final int sesl_switch_thumb_dark_disabled_on = 2131230988;

    public static final int sesl_switch_thumb_dark_off = 2131230989;

    public static final int sesl_switch_thumb_dark_on = 2131230990;

    public static final int sesl_switch_thumb_dark_selector = 2131230991;

    public static final int sesl_switch_thumb_disabled_off = 2131230992;

    public static final int sesl_switch_thumb_disabled_on = 2131230993;

    public static final int sesl_switch_thumb_off = 2131230994;

    public static final int sesl_switch_thumb_on = 2131230995;

    public static final int sesl_switch_thumb_selector = 2131230996;

    public static final int sesl_switch_track_alpha = 2131230997;

    public static final int sesl_switch_track_dark_disabled_off = 2131230998;

    public static final int sesl_switch_track_dark_disabled_on = 2131230999;

    public static final int sesl_switch_track_dark_off = 2131231000;

    public static final int sesl_switch_track_dark_on = 2131231001;

    public static final int sesl_switch_track_dark_selector = 2131231002;

    public static final int sesl_switch_track_disabled_off = 2131231003;

    public static final int sesl_switch_track_disabled_on = 2131231004;

    public static final int sesl_switch_track_off = 2131231005;

    public static final int sesl_switch_track_on = 2131231006;

    public static final int sesl_switch_track_selector = 2131231007;

    public static final int sesl_switchbar_background = 2131231008;

    /**
     * The values jump from 2131231008 to 2131231027, leaving eighteen numbers that no field here
     * holds.
     */
    public static final int sesl_text_cursor = 2131231027;

    public static final int sesl_text_select_handle_left = 2131231028;

    public static final int sesl_text_select_handle_left_alpha = 2131231029;

    public static final int sesl_text_select_handle_left_light = 2131231030;

    public static final int sesl_text_select_handle_middle = 2131231031;

    public static final int sesl_text_select_handle_middle_alpha = 2131231032;

    public static final int sesl_text_select_handle_middle_light = 2131231033;

    public static final int sesl_text_select_handle_right = 2131231034;

    public static final int sesl_text_select_handle_right_alpha = 2131231035;

    public static final int sesl_text_select_handle_right_light = 2131231036;

    public static final int sesl_textfield_activated_alpha = 2131231037;

    public static final int sesl_textfield_default_alpha = 2131231038;

    public static final int sesl_textfield_search_dark = 2131231039;

    public static final int sesl_textfield_search_light = 2131231040;

    public static final int sesl_toast_frame_alpha = 2131231041;

    public static final int sesl_toast_frame_light = 2131231042;

    public static final int sesl_tooltip_background = 2131231043;

    /**
     * The four top corner fields are blank finals set to 2131231044 through 2131231047. Unlike the
     * bottom corners, they are consecutive.
     */
    public static final int sesl_top_left_round;

    public static final int sesl_top_left_round_stroke;

    public static final int sesl_top_right_round;

    public static final int sesl_top_right_round_stroke;

    public static final int sesl_vector_drawable_progress = 2131231048;

    public static final int sesl_vector_drawable_progress_indeterminate_horizontal = 2131231049;

    /**
     * With 2131231050, this is the largest value in the class; the smallest is 2131230727,
     * assigned to abc_btn_check_material_anim.
     */
    public static final int sesl_vertical_bar_alpha = 2131231050;

    static {
        // The JVM runs this block once, when the class is initialized; the first read of any field
        // that is not a compile-time constant triggers it. Reading an inline-initialized constant
        // does not, because that value was copied into the caller when it was compiled. The
        // assignments here are independent of one another, so their order does not matter, but
        // each blank final must appear exactly once.
        abc_btn_check_material_anim = 2131230727;
        abc_btn_radio_material_anim = 2131230728;
        abc_vector_test = 2131230741;
        // These two are assigned in value order, with the plain field first at 2131230816,
        // although the _dark field is declared first. The compiler accepts either order.
        sesl_action_bar_item_text_background = 2131230816;
        sesl_action_bar_item_text_background_dark = 2131230817;
        sesl_action_icon_button_show_button_background = 2131230821;
        sesl_action_text_button_show_button_background = 2131230823;
        sesl_bottom_left_round = 2131230824;
        sesl_bottom_left_round_stroke = 2131230825;
        sesl_bottom_right_round = 2131230836;
        sesl_bottom_right_round_stroke = 2131230837;
        sesl_dialog_show_button_background = 2131230867;
        sesl_ic_ab_back_light = 2131230886;
        sesl_more_button_show_button_background = 2131230937;
        sesl_round_stroke = 2131230947;
        sesl_scrubber_control_anim = 2131230954;
        sesl_scrubber_progress_horizontal_extra = 2131230959;
        sesl_scrubber_progress_vertical = 2131230960;
        sesl_scrubber_progress_vertical_extra = 2131230961;
        sesl_split_seekbar_background_progress = 2131230983;
        sesl_split_seekbar_primary_progress = 2131230984;
        sesl_split_seekbar_vertical_bar = 2131230985;
        sesl_top_left_round = 2131231044;
        sesl_top_left_round_stroke = 2131231045;
        sesl_top_right_round = 2131231046;
        // This is the last blank final to be assigned. If a new blank final field is added to the
        // class, it needs its own assignment in this block, or the class will not compile.
        sesl_top_right_round_stroke = 2131231047;
    }

}
