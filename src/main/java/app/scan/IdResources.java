/*
 * Holds int id constants for views: most are compile-time constants that the compiler copies into
 * every class that uses them, while eight blank finals (decode, decode_failed, decode_succeeded,
 * ivTorch, quit, restart_preview, surfaceView, viewfinderView) get their values in the static
 * block, so each use reads the field at run time. Because those eight are not constant
 * expressions, they cannot serve as switch case labels; code that dispatches on them has to
 * compare with if/else. All values are distinct and rise in the same order as the field names sort
 * as strings.
 */
package app.scan;

/**
 * View id resources.
 */
public final class IdResources {

  /**
   * Values follow the string sort order of the names, not declaration order or any number inside a
   * name, so an id cannot be worked out from its neighbours.
   */
  public static final int accessibility_action_clickable_span = 2131230744;

  public static final int accessibility_custom_action_0 = 2131230745;

  public static final int accessibility_custom_action_1 = 2131230746;

  public static final int accessibility_custom_action_10 = 2131230747;

  public static final int accessibility_custom_action_11 = 2131230748;

  public static final int accessibility_custom_action_12 = 2131230749;

  public static final int accessibility_custom_action_13 = 2131230750;

  public static final int accessibility_custom_action_14 = 2131230751;

  public static final int accessibility_custom_action_15 = 2131230752;

  public static final int accessibility_custom_action_16 = 2131230753;

  public static final int accessibility_custom_action_17 = 2131230754;

  public static final int accessibility_custom_action_18 = 2131230755;

  public static final int accessibility_custom_action_19 = 2131230756;

  /**
   * Worked example: accessibility_custom_action_0 is 2131230745 and _1 is 2131230746, but _2 is
   * 2131230757, because _10 to _19 sort between _1 and _2; adding an index to _0 gives _10
   * (2131230747) for index 2, not _2.
   */
  public static final int accessibility_custom_action_2 = 2131230757;

  public static final int accessibility_custom_action_20 = 2131230758;

  public static final int accessibility_custom_action_21 = 2131230759;

  public static final int accessibility_custom_action_22 = 2131230760;

  public static final int accessibility_custom_action_23 = 2131230761;

  public static final int accessibility_custom_action_24 = 2131230762;

  public static final int accessibility_custom_action_25 = 2131230763;

  public static final int accessibility_custom_action_26 = 2131230764;

  public static final int accessibility_custom_action_27 = 2131230765;

  public static final int accessibility_custom_action_28 = 2131230766;

  public static final int accessibility_custom_action_29 = 2131230767;

  public static final int accessibility_custom_action_3 = 2131230768;

  public static final int accessibility_custom_action_30 = 2131230769;

  public static final int accessibility_custom_action_31 = 2131230770;

  public static final int accessibility_custom_action_4 = 2131230771;

  public static final int accessibility_custom_action_5 = 2131230772;

  public static final int accessibility_custom_action_6 = 2131230773;

  public static final int accessibility_custom_action_7 = 2131230774;

  public static final int accessibility_custom_action_8 = 2131230775;

  public static final int accessibility_custom_action_9 = 2131230776;

  /**
   * 2131230777 is skipped between accessibility_custom_action_9 and action_bar, so the values are
   * not contiguous and a loop over a numeric range meets numbers that no field here names.
   */
  public static final int action_bar = 2131230778;

  public static final int action_bar_activity_content = 2131230779;

  public static final int action_bar_container = 2131230780;

  public static final int action_bar_root = 2131230781;

  public static final int action_bar_spinner = 2131230782;

  public static final int action_bar_subtitle = 2131230783;

  public static final int action_bar_title = 2131230784;

  public static final int action_container = 2131230785;

  public static final int action_context_bar = 2131230786;

  public static final int action_divider = 2131230787;

  public static final int action_image = 2131230788;

  public static final int action_menu_divider = 2131230789;

  public static final int action_menu_presenter = 2131230790;

  public static final int action_mode_bar = 2131230791;

  public static final int action_mode_bar_stub = 2131230792;

  public static final int action_mode_close_button = 2131230793;

  public static final int action_text = 2131230794;

  public static final int actions = 2131230795;

  public static final int activity_chooser_view_content = 2131230796;

  public static final int add = 2131230798;

  public static final int alertTitle = 2131230802;

  public static final int async = 2131230812;

  public static final int blocking = 2131230822;

  public static final int bottom = 2131230823;

  public static final int buttonPanel = 2131230835;

  public static final int checkbox = 2131230865;

  public static final int checked = 2131230866;

  public static final int chronometer = 2131230872;

  public static final int content = 2131230895;

  public static final int contentPanel = 2131230896;

  public static final int custom = 2131230906;

  public static final int customPanel = 2131230907;

  /**
   * Blank final, set in the static block; reads are resolved at run time rather than copied in,
   * and a switch case label may not name it.
   */
  public static final int decode;

  public static final int decode_failed;

  public static final int decode_succeeded;

  /**
   * 2131230919 follows decode_succeeded's 2131230918 directly, so the runtime-assigned fields keep
   * the same sort-order numbering as the constants.
   */
  public static final int decor_content_parent = 2131230919;

  public static final int default_activity_button = 2131230920;

  public static final int dialog_button = 2131230930;

  public static final int edit_query = 2131230956;

  public static final int expand_activities_button = 2131230965;

  public static final int expanded_menu = 2131230966;

  public static final int forever = 2131230984;

  public static final int grid = 2131231003;

  public static final int group_divider = 2131231005;

  public static final int home = 2131231017;

  public static final int icon = 2131231022;

  public static final int icon_group = 2131231023;

  public static final int image = 2131231027;

  public static final int info = 2131231029;

  public static final int italic = 2131231034;

  public static final int ivTorch;

  public static final int launch_product_query = 2131231071;

  public static final int line = 2131231075;

  public static final int line1 = 2131231076;

  public static final int line3 = 2131231077;

  /**
   * listMode comes before list_item because 'M' precedes '_' in character order, so its value is
   * one lower.
   */
  public static final int listMode = 2131231079;

  public static final int list_item = 2131231080;

  public static final int message = 2131231132;

  public static final int multiply = 2131231176;

  public static final int none = 2131231187;

  public static final int normal = 2131231188;

  public static final int notification_background = 2131231189;

  public static final int notification_main_column = 2131231190;

  public static final int notification_main_column_container = 2131231191;

  public static final int off = 2131231194;

  public static final int on = 2131231196;

  public static final int parentPanel = 2131231220;

  public static final int progress_circular = 2131231250;

  public static final int progress_horizontal = 2131231252;

  /**
   * Blank final like decode; its value 2131231255 falls between progress_horizontal (2131231252)
   * and radio (2131231256), keeping the ascending order.
   */
  public static final int quit;

  public static final int radio = 2131231256;

  public static final int restart_preview;

  public static final int return_scan_result = 2131231296;

  public static final int right_icon = 2131231300;

  public static final int right_side = 2131231301;

  public static final int screen = 2131231323;

  public static final int scrollIndicatorDown = 2131231325;

  public static final int scrollIndicatorUp = 2131231326;

  public static final int scrollView = 2131231327;

  public static final int search_badge = 2131231334;

  public static final int search_bar = 2131231335;

  public static final int search_button = 2131231336;

  public static final int search_close_btn = 2131231337;

  public static final int search_edit_frame = 2131231338;

  public static final int search_go_btn = 2131231339;

  public static final int search_mag_icon = 2131231340;

  public static final int search_plate = 2131231341;

  public static final int search_src_text = 2131231342;

  public static final int search_voice_btn = 2131231343;

  public static final int select_dialog_listview = 2131231345;

  public static final int shortcut = 2131231350;

  public static final int spacer = 2131231366;

  public static final int split_action_bar = 2131231369;

  public static final int src_atop = 2131231373;

  public static final int src_in = 2131231374;

  public static final int src_over = 2131231375;

  public static final int submenuarrow = 2131231397;

  public static final int submit_area = 2131231398;

  /**
   * Blank final; its value 2131231399 sits between submit_area (2131231398) and tabMode
   * (2131231400).
   */
  public static final int surfaceView;

  public static final int tabMode = 2131231400;

  public static final int tag_accessibility_actions = 2131231402;

  public static final int tag_accessibility_clickable_spans = 2131231403;

  public static final int tag_accessibility_heading = 2131231404;

  public static final int tag_accessibility_pane_title = 2131231405;

  public static final int tag_screen_reader_focusable = 2131231406;

  public static final int tag_transition_group = 2131231407;

  public static final int tag_unhandled_key_event_manager = 2131231408;

  public static final int tag_unhandled_key_listeners = 2131231409;

  public static final int text = 2131231414;

  public static final int text2 = 2131231415;

  public static final int textSpacerNoButtons = 2131231418;

  public static final int textSpacerNoTitle = 2131231419;

  public static final int time = 2131231432;

  public static final int title = 2131231437;

  public static final int titleDividerNoCustom = 2131231438;

  public static final int title_template = 2131231440;

  public static final int top = 2131231444;

  public static final int topPanel = 2131231445;

  public static final int unchecked = 2131231475;

  public static final int uniform = 2131231476;

  public static final int up = 2131231483;

  public static final int wrap_content = 2131231513;

  /**
   * Declared last, but its value 2131231498 is below wrap_content's 2131231513, since only the
   * values, not the declarations, follow the name sort.
   */
  public static final int viewfinderView;

  // Assigned at class initialization so these are not compile-time constants
  static {
    // Each of the eight blank finals must be assigned exactly once here, or the class does not
    // compile; the order of these assignments has no effect because none of them reads another.
    decode = 2131230916;
    decode_failed = 2131230917;
    decode_succeeded = 2131230918;
    ivTorch = 2131231036;
    quit = 2131231255;
    restart_preview = 2131231295;
    surfaceView = 2131231399;
    // None of these eight values equals any constant above, so comparing an id by value matches at
    // most one field in this class.
    viewfinderView = 2131231498;
  }
}
