/*
 * Maps names to fixed int identifiers, one public static final field per name, with no methods and
 * no instance state. Most fields are compile-time constants, so javac copies their values into
 * every class that reads them, and reading them does not initialize this class. Seven fields are
 * blank finals that get their values in the static block at the end. Reading one of those runs
 * this class's static initialization first, and none of them can serve as a switch case label.
 * Values rise strictly in declaration order with no repeats, though some integers in the range are
 * skipped.
 */
package app.resources.drawable;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but an instance would carry nothing because every field is static.
 */
public final class DrawableIds {
  /**
   * This is the smallest value in the class. Each field after it adds exactly one, so the next
   * field is 2131165191, and the run continues unbroken down to abc_vector_test.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  public static final int abc_action_bar_item_background_material = 2131165191;

  public static final int abc_btn_borderless_material = 2131165192;

  public static final int abc_btn_check_material = 2131165193;

  public static final int abc_btn_check_material_anim = 2131165194;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

  public static final int abc_btn_colored_material = 2131165197;

  public static final int abc_btn_default_mtrl_shape = 2131165198;

  public static final int abc_btn_radio_material = 2131165199;

  public static final int abc_btn_radio_material_anim = 2131165200;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

  public static final int abc_cab_background_internal_bg = 2131165205;

  public static final int abc_cab_background_top_material = 2131165206;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

  public static final int abc_control_background_material = 2131165208;

  public static final int abc_dialog_material_background = 2131165209;

  public static final int abc_edit_text_material = 2131165210;

  public static final int abc_ic_ab_back_material = 2131165211;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

  public static final int abc_ic_clear_material = 2131165213;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

  public static final int abc_ic_go_search_api_material = 2131165215;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

  public static final int abc_ic_menu_overflow_material = 2131165218;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

  public static final int abc_ic_search_api_material = 2131165222;

  public static final int abc_ic_star_black_16dp = 2131165223;

  public static final int abc_ic_star_black_36dp = 2131165224;

  public static final int abc_ic_star_black_48dp = 2131165225;

  public static final int abc_ic_star_half_black_16dp = 2131165226;

  public static final int abc_ic_star_half_black_36dp = 2131165227;

  public static final int abc_ic_star_half_black_48dp = 2131165228;

  public static final int abc_ic_voice_search_api_material = 2131165229;

  public static final int abc_item_background_holo_dark = 2131165230;

  public static final int abc_item_background_holo_light = 2131165231;

  public static final int abc_list_divider_material = 2131165232;

  public static final int abc_list_divider_mtrl_alpha = 2131165233;

  public static final int abc_list_focused_holo = 2131165234;

  public static final int abc_list_longpressed_holo = 2131165235;

  public static final int abc_list_pressed_holo_dark = 2131165236;

  public static final int abc_list_pressed_holo_light = 2131165237;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

  public static final int abc_list_selector_background_transition_holo_light = 2131165239;

  public static final int abc_list_selector_disabled_holo_dark = 2131165240;

  public static final int abc_list_selector_disabled_holo_light = 2131165241;

  public static final int abc_list_selector_holo_dark = 2131165242;

  public static final int abc_list_selector_holo_light = 2131165243;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

  public static final int abc_popup_background_mtrl_mult = 2131165245;

  public static final int abc_ratingbar_indicator_material = 2131165246;

  public static final int abc_ratingbar_material = 2131165247;

  public static final int abc_ratingbar_small_material = 2131165248;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

  public static final int abc_seekbar_thumb_material = 2131165254;

  public static final int abc_seekbar_tick_mark_material = 2131165255;

  public static final int abc_seekbar_track_material = 2131165256;

  public static final int abc_spinner_mtrl_am_alpha = 2131165257;

  public static final int abc_spinner_textfield_background_material = 2131165258;

  public static final int abc_switch_thumb_material = 2131165259;

  public static final int abc_switch_track_mtrl_alpha = 2131165260;

  public static final int abc_tab_indicator_material = 2131165261;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

  public static final int abc_text_cursor_material = 2131165263;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

  public static final int abc_textfield_default_mtrl_alpha = 2131165271;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

  public static final int abc_textfield_search_material = 2131165274;

  /**
   * This ends the first unbroken run. 2131165275 minus 2131165190 is 85, so the 86 fields from
   * abc_ab_share_pack_mtrl_alpha to here each hold one consecutive integer.
   */
  public static final int abc_vector_test = 2131165275;

  /**
   * The sequence skips 2131165276 here, so no field in the class holds that value.
   */
  public static final int avd_hide_password = 2131165277;

  public static final int avd_show_password = 2131165278;

  /**
   * From here down to bg_text_sticker_editor_easy_photos the values run from 2131165279 to
   * 2131165289. Three of the fields in this stretch take their values from the static block, not
   * from an initializer.
   */
  public static final int bg_dialog_album_items_background_easy_photos = 2131165279;

  public static final int bg_dialog_loading_easy_photos = 2131165280;

  public static final int bg_menu_done_easy_photos = 2131165281;

  public static final int bg_second_level_menu_easy_photos = 2131165282;

  public static final int bg_seek_bar_alpha_easy_photos = 2131165283;

  /**
   * This is a blank final with no initializer, so Java requires exactly one assignment to it; the
   * static block supplies 2131165284. Because it is not a constant expression, callers read it
   * from this class at run time instead of holding a copied value. It still sits in order between
   * bg_seek_bar_alpha_easy_photos (2131165283) and bg_selected_frame_easy_photos (2131165287).
   */
  public static final int bg_select_false_easy_photos;

  /**
   * Another blank final, set to 2131165285 in the static block, directly after the field above.
   */
  public static final int bg_select_false_unable_easy_photos;

  /**
   * Another blank final, set to 2131165286 in the static block, which closes the gap before
   * bg_selected_frame_easy_photos.
   */
  public static final int bg_select_true_easy_photos;

  public static final int bg_selected_frame_easy_photos = 2131165287;

  public static final int bg_selected_frame_puzzle_easy_photos = 2131165288;

  public static final int bg_text_sticker_editor_easy_photos = 2131165289;

  /**
   * The sequence jumps from 2131165289 to 2131165294, so 2131165290 through 2131165293 belong to
   * no field.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165294;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165295;

  public static final int btn_checkbox_unchecked_mtrl = 2131165296;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165297;

  public static final int btn_radio_off_mtrl = 2131165298;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165299;

  public static final int btn_radio_on_mtrl = 2131165300;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165301;

  /**
   * The sequence jumps from 2131165301 to 2131165314, leaving twelve integers unused.
   */
  public static final int design_bottom_navigation_item_background = 2131165314;

  public static final int design_fab_background = 2131165315;

  public static final int design_ic_visibility = 2131165316;

  public static final int design_ic_visibility_off = 2131165317;

  public static final int design_password_eye = 2131165318;

  public static final int design_snackbar_background = 2131165319;

  /**
   * The sequence jumps from 2131165319 to 2131165326, leaving six integers unused.
   */
  public static final int ic_album_item_choose_easy_photos = 2131165326;

  public static final int ic_album_items_name_easy_photos = 2131165327;

  public static final int ic_arrow_back_easy_photos = 2131165328;

  /**
   * This blank final is set to 2131165329 in the static block, one past ic_arrow_back_easy_photos.
   */
  public static final int ic_arrow_down_easy_photos;

  /**
   * This blank final is set to 2131165330 in the static block, just below ic_black_easy_photos at
   * 2131165331.
   */
  public static final int ic_arrow_up_easy_photos;

  public static final int ic_black_easy_photos = 2131165331;

  public static final int ic_blue_easy_photos = 2131165332;

  public static final int ic_camera_easy_photos = 2131165333;

  public static final int ic_clear_easy_photos = 2131165334;

  /**
   * The sequence skips 2131165335 here, between ic_clear_easy_photos and this field.
   */
  public static final int ic_cyan_easy_photos = 2131165336;

  public static final int ic_delete_easyy_photos = 2131165337;

  public static final int ic_edit_easy_photos = 2131165338;

  public static final int ic_gray_easy_photos = 2131165339;

  public static final int ic_green_easy_photos = 2131165340;

  /**
   * The sequence skips 2131165341 here, between ic_green_easy_photos and this field.
   */
  public static final int ic_mtrl_checked_circle = 2131165342;

  public static final int ic_mtrl_chip_checked_black = 2131165343;

  public static final int ic_mtrl_chip_checked_circle = 2131165344;

  public static final int ic_mtrl_chip_close_circle = 2131165345;

  public static final int ic_notifications_easy_photos = 2131165346;

  public static final int ic_orange_easy_photos = 2131165347;

  public static final int ic_play_easy_photos = 2131165348;

  public static final int ic_purple_easy_photos = 2131165349;

  public static final int ic_puzzle_corner_easy_photos = 2131165350;

  public static final int ic_puzzle_flip_easy_photos = 2131165351;

  public static final int ic_puzzle_mirror_easy_photos = 2131165352;

  public static final int ic_puzzle_padding_easy_photos = 2131165353;

  public static final int ic_puzzle_replace_easy_photos = 2131165354;

  public static final int ic_puzzle_rotate_easy_photos = 2131165355;

  public static final int ic_red_easy_photos = 2131165356;

  /**
   * This blank final is set to 2131165357 in the static block, directly after ic_red_easy_photos
   * at 2131165356.
   */
  public static final int ic_selector_easy_photos;

  /**
   * This blank final is set to 2131165358 in the static block, just below ic_settings_easy_photos
   * at 2131165359.
   */
  public static final int ic_selector_true_easy_photos;

  public static final int ic_settings_easy_photos = 2131165359;

  public static final int ic_white_easy_photos = 2131165360;

  public static final int ic_yelow_easy_photos = 2131165361;

  /**
   * The sequence jumps from 2131165361 to 2131165377, leaving fifteen integers unused.
   */
  public static final int mtrl_dialog_background = 2131165377;

  public static final int mtrl_dropdown_arrow = 2131165378;

  public static final int mtrl_ic_arrow_drop_down = 2131165379;

  public static final int mtrl_ic_arrow_drop_up = 2131165380;

  public static final int mtrl_ic_cancel = 2131165381;

  public static final int mtrl_ic_error = 2131165382;

  public static final int mtrl_popupmenu_background = 2131165383;

  public static final int mtrl_popupmenu_background_dark = 2131165384;

  public static final int mtrl_tabs_default_indicator = 2131165385;

  /**
   * The sequence skips 2131165386 before this field, and 2131165388 after it.
   */
  public static final int navigation_empty_icon = 2131165387;

  public static final int notification_action_background = 2131165389;

  public static final int notification_bg = 2131165390;

  public static final int notification_bg_low = 2131165391;

  public static final int notification_bg_low_normal = 2131165392;

  public static final int notification_bg_low_pressed = 2131165393;

  public static final int notification_bg_normal = 2131165394;

  public static final int notification_bg_normal_pressed = 2131165395;

  public static final int notification_icon_background = 2131165396;

  public static final int notification_template_icon_bg = 2131165397;

  public static final int notification_template_icon_low_bg = 2131165398;

  public static final int notification_tile_bg = 2131165399;

  public static final int notify_panel_notification_icon_bg = 2131165400;

  /**
   * The sequence jumps from 2131165400 to 2131165404, leaving three integers unused.
   */
  public static final int progress_bar_easy_photos = 2131165404;

  /**
   * The sequence jumps from 2131165404 to 2131165423, so the eighteen integers 2131165405 through
   * 2131165422 belong to no field.
   */
  public static final int test_custom_background = 2131165423;

  public static final int thumb_seek_bar_alpha_easy_photos = 2131165424;

  public static final int tooltip_frame_dark = 2131165425;

  /**
   * This is the largest value in the class, 2131165426.
   */
  public static final int tooltip_frame_light = 2131165426;

  static {
    // This block runs once, when the class is initialized, and before any other code can read
    // these seven fields. Each blank final gets its only assignment here. Removing an assignment
    // breaks compilation, because a static final must be definitely assigned. Assigning a field
    // that already has an initializer also fails, because a final cannot be assigned twice. Each
    // value here fits the ascending order at its field's declaration.
    bg_select_false_easy_photos = 2131165284;
    bg_select_false_unable_easy_photos = 2131165285;
    bg_select_true_easy_photos = 2131165286;
    ic_arrow_down_easy_photos = 2131165329;
    ic_arrow_up_easy_photos = 2131165330;
    ic_selector_easy_photos = 2131165357;
    ic_selector_true_easy_photos = 2131165358;
  }
}
