package tech.veldetor.meeting.ui;

/**
 * Re-exports resource ids from the somoui ext R class.
 */
public final class R {

  public static final class dimen {

    public static final int dp9_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_00;

    public static final int dp9_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_33;

    public static final int dp9_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_67;

    public static final int dp99_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_00;

    public static final int dp99_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_33;

    public static final int dp99_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_67;

    public static final int dp98_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_00;

    public static final int dp98_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_33;

    public static final int dp98_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_67;

    public static final int dp999_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp999_00;

    public static final int dp999_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp999_33;

    public static final int dp999_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp999_67;

    public static final int dp998_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp998_00;

    public static final int dp998_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp998_33;

    public static final int dp998_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp998_67;

    public static final int dp997_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp997_00;

    public static final int dp997_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp997_33;

    public static final int dp997_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp997_67;

    public static final int dp996_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp996_00;

    public static final int dp996_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp996_33;

    public static final int dp996_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp996_67;

    public static final int dp995_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp995_00;

    public static final int dp995_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp995_33;

    public static final int dp995_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp995_67;

    public static final int dp994_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp994_00;

    public static final int dp994_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp994_33;

    public static final int dp994_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp994_67;

    public static final int dp993_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp993_00;

    public static final int dp993_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp993_33;

    public static final int dp993_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp993_67;

    public static final int dp992_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp992_00;

    public static final int dp992_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp992_33;

    public static final int dp992_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp992_67;

    public static final int dp991_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp991_00;

    public static final int dp991_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp991_33;

    public static final int dp991_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp991_67;

    public static final int dp990_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp990_00;

    public static final int dp990_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp990_33;

    public static final int dp990_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp990_67;

    public static final int dp989_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp989_00;

    public static final int dp989_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp989_33;

    public static final int dp989_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp989_67;

    public static final int dp988_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp988_00;

    public static final int dp988_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp988_33;

    public static final int dp988_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp988_67;

    public static final int dp987_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp987_00;

    public static final int dp987_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp987_33;

    public static final int dp987_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp987_67;

    public static final int dp986_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp986_00;

    public static final int dp986_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp986_33;

    public static final int dp986_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp986_67;

    public static final int dp985_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp985_00;

    public static final int dp985_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp985_33;

    public static final int dp985_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp985_67;

    public static final int dp984_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp984_00;

    public static final int dp984_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp984_33;

    public static final int dp984_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp984_67;

    public static final int dp983_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp983_67;

    public static final int video_indicator_text_size = tech.veldetor.meeting.somoui.ext.R.dimen.video_indicator_text_size;

    public static final int floating_height = tech.veldetor.meeting.somoui.ext.R.dimen.floating_height;

    public static final int floating_width = tech.veldetor.meeting.somoui.ext.R.dimen.floating_width;

    public static final int panel_height = tech.veldetor.meeting.somoui.ext.R.dimen.panel_height;

    public static final int video_indicator_margin_bottom = tech.veldetor.meeting.somoui.ext.R.dimen.video_indicator_margin_bottom;

    public static final int tv_video_indicator_text_size = tech.veldetor.meeting.somoui.ext.R.dimen.tv_video_indicator_text_size;

    public static final int tv_video_indicator_margin_bottom = tech.veldetor.meeting.somoui.ext.R.dimen.tv_video_indicator_margin_bottom;
  }

  public static final class drawable {

    public static final int meeting_bg_displayname = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_displayname;

    public static final int meeting_ic_page_left_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_left_disable;

    public static final int meeting_ic_page_right_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_right_disable;

    public static final int meeting_ic_page_up_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_up_disable;

    public static final int meeting_ic_panel_close_vertical = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_panel_close_vertical;

    public static final int meeting_ic_page_down_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_down_disable;

    public static final int head_tenant_normal = tech.veldetor.meeting.somoui.ext.R.drawable.head_tenant_normal;

    public static final int meeting_ic_share_arrow_left = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_left;

    public static final int meeting_ic_share_arrow_up = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_up;

    public static final int meeting_ic_share_arrow_right = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_right;

    public static final int meeting_ic_share_arrow_down = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_down;

    public static final int meeting_ic_netlevel = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel;

    public static final int meeting_ic_netlevel_bad = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_bad;

    public static final int meeting_ic_netlevel_best = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_best;

    public static final int meeting_ic_netlevel_normal = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_normal;

    public static final int meeting_ic_netlevel_broken = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_broken;

    public static final int meeting_ic_page_left_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_left_enable;

    public static final int meeting_ic_page_right_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_right_enable;

    public static final int meeting_ic_page_up_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_up_enable;

    public static final int meeting_ic_page_down_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_down_enable;

    public static final int meeting_ic_mic_open_progress = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_open_progress;

    public static final int meeting_ic_mic_open_layer = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_open_layer;

    public static final int meeting_ic_mic_close = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_close;

    public static final int meeting_ic_mic_open = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_open;

    public static final int meeting_bg_share_video_slider = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider;

    public static final int meeting_bg_share_video_drawer_opened = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_drawer_opened;

    public static final int meeting_bg_share_video_slider_closed = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider_closed;

    public static final int meeting_bg_share_video_slider_horizontal_opened = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider_horizontal_opened;

    public static final int meeting_bg_share_video_slider_horizontal_closed = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider_horizontal_closed;

    public static final int meeting_ic_fast_mode = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_fast_mode;

    public static final int meeting_page_arrow_down = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_page_arrow_down;

    public static final int meeting_ic_switch_orientation = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_switch_orientation;

    public static final int meeting_bg_share_title = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_title;

    public static final int meeting_activity_share_icon = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_share_icon;

    public static final int meeting_activity_share_member_last = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_share_member_last;

    public static final int meeting_activity_share_member_next = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_share_member_next;

    public static final int meeting_activity_filter_novideo_off = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_filter_novideo_off;

    public static final int meeting_activity_display_view_bg_shape = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_display_view_bg_shape;

    public static final int displayview_fg = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_fg;

    public static final int meeting_activity_displayview_loading_1 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_1;

    public static final int meeting_activity_displayview_loading_2 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_2;

    public static final int meeting_activity_displayview_loading_3 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_3;

    public static final int meeting_activity_displayview_loading_4 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_4;

    public static final int meeting_activity_displayview_loading_5 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_5;

    public static final int meeting_activity_displayview_loading_6 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_6;

    public static final int meeting_activity_displayview_loading_7 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_7;

    public static final int meeting_activity_displayview_loading_8 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_8;

    public static final int meeting_activity_displayview_loading_9 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_9;

    public static final int meeting_activity_displayview_loading_10 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_10;

    public static final int meeting_activity_displayview_loading_11 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_11;

    public static final int meeting_activity_displayview_loading_12 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_12;

    public static final int meeting_activity_displayview_loading_13 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_13;

    public static final int meeting_activity_displayview_loading_14 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_14;

    public static final int meeting_activity_displayview_loading_15 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_15;

    public static final int meeting_activity_displayview_loading_16 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_16;

    public static final int meeting_activity_displayview_loading_17 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_17;

    public static final int meeting_activity_displayview_loading_18 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_18;

    public static final int meeting_activity_displayview_loading_19 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_19;

    public static final int meeting_activity_displayview_loading_20 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_20;

    public static final int meeting_activity_displayview_loading_21 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_21;

    public static final int meeting_activity_displayview_loading_22 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_22;

    public static final int meeting_activity_displayview_loading_23 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_23;

    public static final int meeting_activity_displayview_loading_24 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_24;

    public static final int meeting_activity_displayview_loading_anim = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_anim;

    public static final int meeting_activity_displayview_loading_anim_sdk = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_anim_sdk;

    public static final int meeting_activity_displayview_loading_sdk_1 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_1;

    public static final int meeting_activity_displayview_loading_sdk_2 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_2;

    public static final int meeting_activity_displayview_loading_sdk_3 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_3;

    public static final int meeting_activity_displayview_loading_sdk_4 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_4;

    public static final int meeting_activity_displayview_loading_sdk_5 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_5;

    public static final int meeting_activity_displayview_loading_sdk_6 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_6;

    public static final int meeting_activity_displayview_loading_sdk_7 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_7;

    public static final int meeting_activity_displayview_loading_sdk_8 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_sdk_8;

    public static final int displayview_icon_admin = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_admin;

    public static final int displayview_icon_speaker = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_speaker;

    public static final int displayview_icon_admin_big = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_admin_big;

    public static final int displayview_icon_speaker_big = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_speaker_big;

    public static final int loading_bg = tech.veldetor.meeting.somoui.ext.R.drawable.loading_bg;

    public static final int meeting_bg_page_indicator = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_page_indicator;

    public static final int meeting_activity_video_anim = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_video_anim;

    public static final int meeting_activity_display_video_bg_shape = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_display_video_bg_shape;

    public static final int meeting_user_head_view_bg = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_user_head_view_bg;

    public static final int meeting_user_default_head_bg = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_user_default_head_bg;

    public static final int meeting_user_display_name_bg = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_user_display_name_bg;

    public static final int camera_close_icon = tech.veldetor.meeting.somoui.ext.R.drawable.camera_close_icon;

    public static final int screen_share_icon_back_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_normal;

    public static final int screen_share_icon_back_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_pressed;

    public static final int screen_share_icon_sketch_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_normal;

    public static final int screen_share_icon_sketch_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_pressed;

    public static final int screen_share_icon_stop_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_pressed;

    public static final int screen_share_icon_stop_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_normal;

    public static final int screen_capture_icon_circle = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_icon_circle;

    public static final int screen_capture_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_bg_floating;

    public static final int screen_share_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_bg_floating;

    public static final int floating_bg_sketch_panel = tech.veldetor.meeting.somoui.ext.R.drawable.floating_bg_sketch_panel;

    public static final int screen_share_icon_back_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_selector;

    public static final int screen_share_icon_stop_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_selector;

    public static final int screen_share_icon_sketch_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_selector;

    public static final int sketch_icon_clean = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_clean;

    public static final int sketch_icon_undo = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_undo;

    public static final int sketch_icon_laser = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_laser;

    public static final int sketch_icon_pen = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_pen;

    public static final int sketch_icon_rectangle = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_rectangle;

    public static final int sketch_icon_stop = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_stop;

    public static final int view_indicator_shape = tech.veldetor.meeting.somoui.ext.R.drawable.view_indicator_shape;

    public static final int circle_unselect_dot_shape = tech.veldetor.meeting.somoui.ext.R.drawable.circle_unselect_dot_shape;

    public static final int circle_select_dot_shape = tech.veldetor.meeting.somoui.ext.R.drawable.circle_select_dot_shape;

    public static final int circle_dot_selector = tech.veldetor.meeting.somoui.ext.R.drawable.circle_dot_selector;

    public static final int meeting_bg_displayname_for_tv = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_displayname_for_tv;

    public static final int meeting_bg_mic_for_tv = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_mic_for_tv;
  }
}
