package tech.veldetor.meeting.ui;

public final class R {
    public static final class styleable {
        public static final int[] PageIndicator = tech.veldetor.meeting.somoui.ext.R.styleable.PageIndicator;
        public static final int PageIndicator_arrowOrientation = tech.veldetor.meeting.somoui.ext.R.styleable.PageIndicator_arrowOrientation;
    }

    public static final class style {
        public static final int DelegateActStyle = tech.veldetor.meeting.somoui.ext.R.style.DelegateActStyle;
        public static final int DialogNoTitle = tech.veldetor.meeting.somoui.ext.R.style.DialogNoTitle;
        public static final int NoDisplay = tech.veldetor.meeting.somoui.ext.R.style.NoDisplay;
        public static final int SketchIcon = tech.veldetor.meeting.somoui.ext.R.style.SketchIcon;
    }

    public static final class id {
        public static final int bigScreenContainer = tech.veldetor.meeting.somoui.ext.R.id.bigScreenContainer;
        public static final int bigScreenLayout = tech.veldetor.meeting.somoui.ext.R.id.bigScreenLayout;
        public static final int ciUserHeadIcon = tech.veldetor.meeting.somoui.ext.R.id.ciUserHeadIcon;
        public static final int fastModeLayout = tech.veldetor.meeting.somoui.ext.R.id.fastModeLayout;
        public static final int horizontal = tech.veldetor.meeting.somoui.ext.R.id.horizontal;
        public static final int indicator = tech.veldetor.meeting.somoui.ext.R.id.indicator;
        public static final int indicatorWrapper = tech.veldetor.meeting.somoui.ext.R.id.indicatorWrapper;
        public static final int ivClean = tech.veldetor.meeting.somoui.ext.R.id.ivClean;
        public static final int ivLaser = tech.veldetor.meeting.somoui.ext.R.id.ivLaser;
        public static final int ivMicStatus = tech.veldetor.meeting.somoui.ext.R.id.ivMicStatus;
        public static final int ivPen = tech.veldetor.meeting.somoui.ext.R.id.ivPen;
        public static final int ivRectangle = tech.veldetor.meeting.somoui.ext.R.id.ivRectangle;
        public static final int ivStop = tech.veldetor.meeting.somoui.ext.R.id.ivStop;
        public static final int ivToggleOrientation = tech.veldetor.meeting.somoui.ext.R.id.ivToggleOrientation;
        public static final int ivUndo = tech.veldetor.meeting.somoui.ext.R.id.ivUndo;
        public static final int ivVideoStatus = tech.veldetor.meeting.somoui.ext.R.id.ivVideoStatus;
        public static final int llDisplayRole = tech.veldetor.meeting.somoui.ext.R.id.llDisplayRole;
        public static final int llStatusView = tech.veldetor.meeting.somoui.ext.R.id.llStatusView;
        public static final int llVideoStatus = tech.veldetor.meeting.somoui.ext.R.id.llVideoStatus;
        public static final int muDisplayName = tech.veldetor.meeting.somoui.ext.R.id.muDisplayName;
        public static final int muNoneVideoDisplayName = tech.veldetor.meeting.somoui.ext.R.id.muNoneVideoDisplayName;
        public static final int mvUserHeadView = tech.veldetor.meeting.somoui.ext.R.id.mvUserHeadView;
        public static final int noneVideoLayout = tech.veldetor.meeting.somoui.ext.R.id.noneVideoLayout;
        public static final int presentation_root = tech.veldetor.meeting.somoui.ext.R.id.presentation_root;
        public static final int rootView = tech.veldetor.meeting.somoui.ext.R.id.rootView;
        public static final int screen_share_back = tech.veldetor.meeting.somoui.ext.R.id.screen_share_back;
        public static final int screen_share_sketch = tech.veldetor.meeting.somoui.ext.R.id.screen_share_sketch;
        public static final int screen_share_stop = tech.veldetor.meeting.somoui.ext.R.id.screen_share_stop;
        public static final int sketch = tech.veldetor.meeting.somoui.ext.R.id.sketch;
        public static final int tvCaptureSize = tech.veldetor.meeting.somoui.ext.R.id.tvCaptureSize;
        public static final int tvDebugInfo = tech.veldetor.meeting.somoui.ext.R.id.tvDebugInfo;
        public static final int tvDisplayName = tech.veldetor.meeting.somoui.ext.R.id.tvDisplayName;
        public static final int tvDisplayTitle = tech.veldetor.meeting.somoui.ext.R.id.tvDisplayTitle;
        public static final int tvFastModeDesc = tech.veldetor.meeting.somoui.ext.R.id.tvFastModeDesc;
        public static final int tvFastModeIcon = tech.veldetor.meeting.somoui.ext.R.id.tvFastModeIcon;
        public static final int tvMaster = tech.veldetor.meeting.somoui.ext.R.id.tvMaster;
        public static final int tvNoneVideo = tech.veldetor.meeting.somoui.ext.R.id.tvNoneVideo;
        public static final int tvSpeaker = tech.veldetor.meeting.somoui.ext.R.id.tvSpeaker;
        public static final int tvUid = tech.veldetor.meeting.somoui.ext.R.id.tvUid;
        public static final int tvUserName = tech.veldetor.meeting.somoui.ext.R.id.tvUserName;
        public static final int vPlayState = tech.veldetor.meeting.somoui.ext.R.id.vPlayState;
        public static final int vertical = tech.veldetor.meeting.somoui.ext.R.id.vertical;
        public static final int videoDrawer = tech.veldetor.meeting.somoui.ext.R.id.videoDrawer;
        public static final int videoDrawerBackground = tech.veldetor.meeting.somoui.ext.R.id.videoDrawerBackground;
        public static final int videoListPager = tech.veldetor.meeting.somoui.ext.R.id.videoListPager;
        public static final int videoListWrapper = tech.veldetor.meeting.somoui.ext.R.id.videoListWrapper;
        public static final int videoSlider = tech.veldetor.meeting.somoui.ext.R.id.videoSlider;
        public static final int videoView = tech.veldetor.meeting.somoui.ext.R.id.videoView;
    }

    public static final class layout {
        public static final int dualscreen_presentation = tech.veldetor.meeting.somoui.ext.R.layout.dualscreen_presentation;
        public static final int loading_dialog = tech.veldetor.meeting.somoui.ext.R.layout.loading_dialog;
        public static final int meeting_fast_mode_view = tech.veldetor.meeting.somoui.ext.R.layout.meeting_fast_mode_view;
        public static final int meeting_item_indicator_dot = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_indicator_dot;
        public static final int meeting_item_page = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_page;
        public static final int meeting_item_view_for_app = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_view_for_app;
        public static final int meeting_item_view_for_tv = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_view_for_tv;
        public static final int meeting_none_video_view = tech.veldetor.meeting.somoui.ext.R.layout.meeting_none_video_view;
        public static final int meeting_user_default_head_layout = tech.veldetor.meeting.somoui.ext.R.layout.meeting_user_default_head_layout;
        public static final int meeting_user_display_name_view_for_app = tech.veldetor.meeting.somoui.ext.R.layout.meeting_user_display_name_view_for_app;
        public static final int meeting_user_display_name_view_for_tv = tech.veldetor.meeting.somoui.ext.R.layout.meeting_user_display_name_view_for_tv;
        public static final int meeting_view = tech.veldetor.meeting.somoui.ext.R.layout.meeting_view;
        public static final int screen_share_floating = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating;
        public static final int screen_share_floating_panel = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_panel;
        public static final int screen_share_floating_sketch = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_sketch;
    }

    public static final class string {
        public static final int meeting_fast_mode_hint = tech.veldetor.meeting.somoui.ext.R.string.meeting_fast_mode_hint;
        public static final int meeting_filter_no_video_off = tech.veldetor.meeting.somoui.ext.R.string.meeting_filter_no_video_off;
        public static final int meeting_master = tech.veldetor.meeting.somoui.ext.R.string.meeting_master;
        public static final int meeting_none_user = tech.veldetor.meeting.somoui.ext.R.string.meeting_none_user;
        public static final int meeting_none_video = tech.veldetor.meeting.somoui.ext.R.string.meeting_none_video;
        public static final int meeting_speaker = tech.veldetor.meeting.somoui.ext.R.string.meeting_speaker;
    }

    public static final class drawable {
        public static final int camera_close_icon = tech.veldetor.meeting.somoui.ext.R.drawable.camera_close_icon;
        public static final int circle_dot_selector = tech.veldetor.meeting.somoui.ext.R.drawable.circle_dot_selector;
        public static final int circle_select_dot_shape = tech.veldetor.meeting.somoui.ext.R.drawable.circle_select_dot_shape;
        public static final int circle_unselect_dot_shape = tech.veldetor.meeting.somoui.ext.R.drawable.circle_unselect_dot_shape;
        public static final int displayview_fg = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_fg;
        public static final int displayview_icon_admin = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_admin;
        public static final int displayview_icon_admin_big = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_admin_big;
        public static final int displayview_icon_speaker = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_speaker;
        public static final int displayview_icon_speaker_big = tech.veldetor.meeting.somoui.ext.R.drawable.displayview_icon_speaker_big;
        public static final int floating_bg_sketch_panel = tech.veldetor.meeting.somoui.ext.R.drawable.floating_bg_sketch_panel;
        public static final int head_tenant_normal = tech.veldetor.meeting.somoui.ext.R.drawable.head_tenant_normal;
        public static final int loading_bg = tech.veldetor.meeting.somoui.ext.R.drawable.loading_bg;
        public static final int meeting_activity_display_video_bg_shape = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_display_video_bg_shape;
        public static final int meeting_activity_display_view_bg_shape = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_display_view_bg_shape;
        public static final int meeting_activity_displayview_loading_1 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_1;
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
        public static final int meeting_activity_displayview_loading_2 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_2;
        public static final int meeting_activity_displayview_loading_20 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_20;
        public static final int meeting_activity_displayview_loading_21 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_21;
        public static final int meeting_activity_displayview_loading_22 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_22;
        public static final int meeting_activity_displayview_loading_23 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_23;
        public static final int meeting_activity_displayview_loading_24 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_24;
        public static final int meeting_activity_displayview_loading_3 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_3;
        public static final int meeting_activity_displayview_loading_4 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_4;
        public static final int meeting_activity_displayview_loading_5 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_5;
        public static final int meeting_activity_displayview_loading_6 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_6;
        public static final int meeting_activity_displayview_loading_7 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_7;
        public static final int meeting_activity_displayview_loading_8 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_8;
        public static final int meeting_activity_displayview_loading_9 = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_displayview_loading_9;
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
        public static final int meeting_activity_filter_novideo_off = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_filter_novideo_off;
        public static final int meeting_activity_share_icon = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_share_icon;
        public static final int meeting_activity_share_member_last = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_share_member_last;
        public static final int meeting_activity_share_member_next = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_share_member_next;
        public static final int meeting_activity_video_anim = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_activity_video_anim;
        public static final int meeting_bg_displayname = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_displayname;
        public static final int meeting_bg_displayname_for_tv = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_displayname_for_tv;
        public static final int meeting_bg_mic_for_tv = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_mic_for_tv;
        public static final int meeting_bg_page_indicator = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_page_indicator;
        public static final int meeting_bg_share_title = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_title;
        public static final int meeting_bg_share_video_drawer_opened = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_drawer_opened;
        public static final int meeting_bg_share_video_slider = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider;
        public static final int meeting_bg_share_video_slider_closed = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider_closed;
        public static final int meeting_bg_share_video_slider_horizontal_closed = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider_horizontal_closed;
        public static final int meeting_bg_share_video_slider_horizontal_opened = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_bg_share_video_slider_horizontal_opened;
        public static final int meeting_ic_fast_mode = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_fast_mode;
        public static final int meeting_ic_mic_close = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_close;
        public static final int meeting_ic_mic_open = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_open;
        public static final int meeting_ic_mic_open_layer = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_open_layer;
        public static final int meeting_ic_mic_open_progress = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_mic_open_progress;
        public static final int meeting_ic_netlevel = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel;
        public static final int meeting_ic_netlevel_bad = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_bad;
        public static final int meeting_ic_netlevel_best = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_best;
        public static final int meeting_ic_netlevel_broken = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_broken;
        public static final int meeting_ic_netlevel_normal = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_netlevel_normal;
        public static final int meeting_ic_page_down_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_down_disable;
        public static final int meeting_ic_page_down_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_down_enable;
        public static final int meeting_ic_page_left_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_left_disable;
        public static final int meeting_ic_page_left_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_left_enable;
        public static final int meeting_ic_page_right_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_right_disable;
        public static final int meeting_ic_page_right_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_right_enable;
        public static final int meeting_ic_page_up_disable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_up_disable;
        public static final int meeting_ic_page_up_enable = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_page_up_enable;
        public static final int meeting_ic_panel_close_vertical = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_panel_close_vertical;
        public static final int meeting_ic_share_arrow_down = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_down;
        public static final int meeting_ic_share_arrow_left = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_left;
        public static final int meeting_ic_share_arrow_right = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_right;
        public static final int meeting_ic_share_arrow_up = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_share_arrow_up;
        public static final int meeting_ic_switch_orientation = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_ic_switch_orientation;
        public static final int meeting_page_arrow_down = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_page_arrow_down;
        public static final int meeting_user_default_head_bg = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_user_default_head_bg;
        public static final int meeting_user_display_name_bg = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_user_display_name_bg;
        public static final int meeting_user_head_view_bg = tech.veldetor.meeting.somoui.ext.R.drawable.meeting_user_head_view_bg;
        public static final int screen_capture_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_bg_floating;
        public static final int screen_capture_icon_circle = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_icon_circle;
        public static final int screen_share_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_bg_floating;
        public static final int screen_share_icon_back_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_normal;
        public static final int screen_share_icon_back_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_pressed;
        public static final int screen_share_icon_back_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_selector;
        public static final int screen_share_icon_sketch_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_normal;
        public static final int screen_share_icon_sketch_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_pressed;
        public static final int screen_share_icon_sketch_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_selector;
        public static final int screen_share_icon_stop_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_normal;
        public static final int screen_share_icon_stop_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_pressed;
        public static final int screen_share_icon_stop_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_selector;
        public static final int sketch_icon_clean = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_clean;
        public static final int sketch_icon_laser = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_laser;
        public static final int sketch_icon_pen = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_pen;
        public static final int sketch_icon_rectangle = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_rectangle;
        public static final int sketch_icon_stop = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_stop;
        public static final int sketch_icon_undo = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_undo;
        public static final int view_indicator_shape = tech.veldetor.meeting.somoui.ext.R.drawable.view_indicator_shape;
    }

    /**
     * Dimension resources, each of which refers to a matching value in the shared
     * somoui resource class.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = tech.veldetor.meeting.somoui.ext.R.dimen.activity_horizontal_margin;
        public static final int activity_vertical_margin = tech.veldetor.meeting.somoui.ext.R.dimen.activity_vertical_margin;
        public static final int dp0_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp0_00;
        public static final int dp0_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp0_33;
        public static final int dp0_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp0_67;
        public static final int dp1000_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1000_00;
        public static final int dp1000_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1000_33;
        public static final int dp1000_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1000_67;
        public static final int dp1001_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1001_00;
        public static final int dp1001_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1001_33;
        public static final int dp1001_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1001_67;
        public static final int dp1002_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1002_00;
        public static final int dp1002_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1002_33;
        public static final int dp1002_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1002_67;
        public static final int dp1003_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1003_00;
        public static final int dp1003_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1003_33;
        public static final int dp1003_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1003_67;
        public static final int dp1004_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1004_00;
        public static final int dp1004_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1004_33;
        public static final int dp1004_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1004_67;
        public static final int dp1005_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1005_00;
        public static final int dp1005_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1005_33;
        public static final int dp1005_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1005_67;
        public static final int dp1006_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1006_00;
        public static final int dp1006_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1006_33;
        public static final int dp1006_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1006_67;
        public static final int dp1007_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1007_00;
        public static final int dp1007_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1007_33;
        public static final int dp1007_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1007_67;
        public static final int dp1008_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1008_00;
        public static final int dp1008_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1008_33;
        public static final int dp1008_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1008_67;
        public static final int dp1009_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1009_00;
        public static final int dp1009_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1009_33;
        public static final int dp1009_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1009_67;
        public static final int dp100_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp100_00;
        public static final int dp100_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp100_33;
        public static final int dp100_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp100_67;
        public static final int dp1010_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1010_00;
        public static final int dp1010_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1010_33;
        public static final int dp1010_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1010_67;
        public static final int dp1011_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1011_00;
        public static final int dp1011_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1011_33;
        public static final int dp1011_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1011_67;
        public static final int dp1012_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1012_00;
        public static final int dp1012_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1012_33;
        public static final int dp1012_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1012_67;
        public static final int dp1013_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1013_00;
        public static final int dp1013_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1013_33;
        public static final int dp1013_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1013_67;
        public static final int dp1014_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1014_00;
        public static final int dp1014_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1014_33;
        public static final int dp1014_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1014_67;
        public static final int dp1015_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1015_00;
        public static final int dp1015_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1015_33;
        public static final int dp1015_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1015_67;
        public static final int dp1016_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1016_00;
        public static final int dp1016_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1016_33;
        public static final int dp1016_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1016_67;
        public static final int dp1017_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1017_00;
        public static final int dp1017_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1017_33;
        public static final int dp1017_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1017_67;
        public static final int dp1018_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1018_00;
        public static final int dp1018_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1018_33;
        public static final int dp1018_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1018_67;
        public static final int dp1019_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1019_00;
        public static final int dp1019_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1019_33;
        public static final int dp1019_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1019_67;
        public static final int dp101_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp101_00;
        public static final int dp101_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp101_33;
        public static final int dp101_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp101_67;
        public static final int dp1020_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1020_00;
        public static final int dp1020_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1020_33;
        public static final int dp1020_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1020_67;
        public static final int dp1021_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1021_00;
        public static final int dp1021_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1021_33;
        public static final int dp1021_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1021_67;
        public static final int dp1022_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1022_00;
        public static final int dp1022_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1022_33;
        public static final int dp1022_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1022_67;
        public static final int dp1023_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1023_00;
        public static final int dp1023_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1023_33;
        public static final int dp1023_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1023_67;
        public static final int dp1024_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1024_00;
        public static final int dp1024_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1024_33;
        public static final int dp1024_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1024_67;
        public static final int dp1025_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1025_00;
        public static final int dp1025_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1025_33;
        public static final int dp1025_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1025_67;
        public static final int dp1026_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1026_00;
        public static final int dp1026_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1026_33;
        public static final int dp1026_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1026_67;
        public static final int dp1027_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1027_00;
        public static final int dp1027_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1027_33;
        public static final int dp1027_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1027_67;
        public static final int dp1028_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1028_00;
        public static final int dp1028_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1028_33;
        public static final int dp1028_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1028_67;
        public static final int dp1029_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1029_00;
        public static final int dp1029_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1029_33;
        public static final int dp1029_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1029_67;
        public static final int dp102_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp102_00;
        public static final int dp102_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp102_33;
        public static final int dp102_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp102_67;
        public static final int dp1030_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1030_00;
        public static final int dp1030_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1030_33;
        public static final int dp1030_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1030_67;
        public static final int dp1031_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1031_00;
        public static final int dp1031_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1031_33;
        public static final int dp1031_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1031_67;
        public static final int dp1032_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1032_00;
        public static final int dp1032_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1032_33;
        public static final int dp1032_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1032_67;
        public static final int dp1033_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1033_00;
        public static final int dp1033_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1033_33;
        public static final int dp1033_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1033_67;
        public static final int dp1034_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1034_00;
        public static final int dp1034_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1034_33;
        public static final int dp1034_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1034_67;
        public static final int dp1035_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1035_00;
        public static final int dp1035_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1035_33;
        public static final int dp1035_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1035_67;
        public static final int dp1036_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1036_00;
        public static final int dp1036_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1036_33;
        public static final int dp1036_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1036_67;
        public static final int dp1037_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1037_00;
        public static final int dp1037_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1037_33;
        public static final int dp1037_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1037_67;
        public static final int dp1038_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1038_00;
        public static final int dp1038_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1038_33;
        public static final int dp1038_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1038_67;
        public static final int dp1039_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1039_00;
        public static final int dp1039_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1039_33;
        public static final int dp1039_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1039_67;
        public static final int dp103_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp103_00;
        public static final int dp103_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp103_33;
        public static final int dp103_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp103_67;
        public static final int dp1040_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1040_00;
        public static final int dp1040_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1040_33;
        public static final int dp1040_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1040_67;
        public static final int dp1041_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1041_00;
        public static final int dp1041_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1041_33;
        public static final int dp1041_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1041_67;
        public static final int dp1042_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1042_00;
        public static final int dp1042_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1042_33;
        public static final int dp1042_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1042_67;
        public static final int dp1043_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1043_00;
        public static final int dp1043_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1043_33;
        public static final int dp1043_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1043_67;
        public static final int dp1044_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1044_00;
        public static final int dp1044_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1044_33;
        public static final int dp1044_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1044_67;
        public static final int dp1045_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1045_00;
        public static final int dp1045_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1045_33;
        public static final int dp1045_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1045_67;
        public static final int dp1046_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1046_00;
        public static final int dp1046_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1046_33;
        public static final int dp1046_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1046_67;
        public static final int dp1047_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1047_00;
        public static final int dp1047_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1047_33;
        public static final int dp1047_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1047_67;
        public static final int dp1048_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1048_00;
        public static final int dp1048_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1048_33;
        public static final int dp1048_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1048_67;
        public static final int dp1049_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1049_00;
        public static final int dp1049_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1049_33;
        public static final int dp1049_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1049_67;
        public static final int dp104_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp104_00;
        public static final int dp104_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp104_33;
        public static final int dp104_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp104_67;
        public static final int dp1050_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1050_00;
        public static final int dp1050_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1050_33;
        public static final int dp1050_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1050_67;
        public static final int dp1051_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1051_00;
        public static final int dp1051_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1051_33;
        public static final int dp1051_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1051_67;
        public static final int dp1052_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1052_00;
        public static final int dp1052_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1052_33;
        public static final int dp1052_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1052_67;
        public static final int dp1053_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1053_00;
        public static final int dp1053_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1053_33;
        public static final int dp1053_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1053_67;
        public static final int dp1054_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1054_00;
        public static final int dp1054_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1054_33;
        public static final int dp1054_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1054_67;
        public static final int dp1055_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1055_00;
        public static final int dp1055_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1055_33;
        public static final int dp1055_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1055_67;
        public static final int dp1056_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1056_00;
        public static final int dp1056_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1056_33;
        public static final int dp1056_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1056_67;
        public static final int dp1057_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1057_00;
        public static final int dp1057_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1057_33;
        public static final int dp1057_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1057_67;
        public static final int dp1058_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1058_00;
        public static final int dp1058_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1058_33;
        public static final int dp1058_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1058_67;
        public static final int dp1059_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1059_00;
        public static final int dp1059_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1059_33;
        public static final int dp1059_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1059_67;
        public static final int dp105_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp105_00;
        public static final int dp105_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp105_33;
        public static final int dp105_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp105_67;
        public static final int dp1060_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1060_00;
        public static final int dp1060_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1060_33;
        public static final int dp1060_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1060_67;
        public static final int dp1061_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1061_00;
        public static final int dp1061_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1061_33;
        public static final int dp1061_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1061_67;
        public static final int dp1062_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1062_00;
        public static final int dp1062_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1062_33;
        public static final int dp1062_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1062_67;
        public static final int dp1063_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1063_00;
        public static final int dp1063_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1063_33;
        public static final int dp1063_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1063_67;
        public static final int dp1064_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1064_00;
        public static final int dp1064_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1064_33;
        public static final int dp1064_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1064_67;
        public static final int dp1065_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1065_00;
        public static final int dp1065_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1065_33;
        public static final int dp1065_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1065_67;
        public static final int dp1066_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1066_00;
        public static final int dp1066_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1066_33;
        public static final int dp1066_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1066_67;
        public static final int dp1067_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1067_00;
        public static final int dp1067_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1067_33;
        public static final int dp1067_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1067_67;
        public static final int dp1068_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1068_00;
        public static final int dp1068_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1068_33;
        public static final int dp1068_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1068_67;
        public static final int dp1069_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1069_00;
        public static final int dp1069_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1069_33;
        public static final int dp1069_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1069_67;
        public static final int dp106_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp106_00;
        public static final int dp106_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp106_33;
        public static final int dp106_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp106_67;
        public static final int dp1070_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1070_00;
        public static final int dp1070_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1070_33;
        public static final int dp1070_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1070_67;
        public static final int dp1071_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1071_00;
        public static final int dp1071_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1071_33;
        public static final int dp1071_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1071_67;
        public static final int dp1072_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1072_00;
        public static final int dp1072_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1072_33;
        public static final int dp1072_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1072_67;
        public static final int dp1073_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1073_00;
        public static final int dp1073_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1073_33;
        public static final int dp1073_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1073_67;
        public static final int dp1074_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1074_00;
        public static final int dp1074_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1074_33;
        public static final int dp1074_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1074_67;
        public static final int dp1075_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1075_00;
        public static final int dp1075_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1075_33;
        public static final int dp1075_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1075_67;
        public static final int dp1076_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1076_00;
        public static final int dp1076_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1076_33;
        public static final int dp1076_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1076_67;
        public static final int dp1077_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1077_00;
        public static final int dp1077_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1077_33;
        public static final int dp1077_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1077_67;
        public static final int dp1078_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1078_00;
        public static final int dp1078_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1078_33;
        public static final int dp1078_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1078_67;
        public static final int dp1079_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1079_00;
        public static final int dp1079_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1079_33;
        public static final int dp1079_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1079_67;
        public static final int dp107_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp107_00;
        public static final int dp107_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp107_33;
        public static final int dp107_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp107_67;
        public static final int dp1080_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1080_00;
        public static final int dp1080_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1080_33;
        public static final int dp1080_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1080_67;
        public static final int dp1081_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1081_00;
        public static final int dp1144_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1144_33;
        public static final int dp1144_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1144_67;
        public static final int dp1145_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1145_00;
        public static final int dp1145_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1145_33;
        public static final int dp1145_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1145_67;
        public static final int dp1146_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1146_00;
        public static final int dp1146_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1146_33;
        public static final int dp1146_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1146_67;
        public static final int dp1147_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1147_00;
        public static final int dp1147_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1147_33;
        public static final int dp1147_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1147_67;
        public static final int dp1148_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1148_00;
        public static final int dp1148_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1148_33;
        public static final int dp1148_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1148_67;
        public static final int dp1149_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1149_00;
        public static final int dp1149_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1149_33;
        public static final int dp1149_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1149_67;
        public static final int dp114_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp114_00;
        public static final int dp114_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp114_33;
        public static final int dp114_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp114_67;
        public static final int dp1150_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1150_00;
        public static final int dp1150_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1150_33;
        public static final int dp1150_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1150_67;
        public static final int dp1151_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1151_00;
        public static final int dp1151_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1151_33;
        public static final int dp1151_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1151_67;
        public static final int dp1152_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1152_00;
        public static final int dp1152_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1152_33;
        public static final int dp1152_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1152_67;
        public static final int dp1153_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1153_00;
        public static final int dp1153_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1153_33;
        public static final int dp1153_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1153_67;
        public static final int dp1154_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1154_00;
        public static final int dp1154_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1154_33;
        public static final int dp1154_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1154_67;
        public static final int dp1155_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1155_00;
        public static final int dp1155_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1155_33;
        public static final int dp1155_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1155_67;
        public static final int dp1156_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1156_00;
        public static final int dp1156_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1156_33;
        public static final int dp1156_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1156_67;
        public static final int dp1157_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1157_00;
        public static final int dp1157_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1157_33;
        public static final int dp1157_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1157_67;
        public static final int dp1158_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1158_00;
        public static final int dp1158_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1158_33;
        public static final int dp1158_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1158_67;
        public static final int dp1159_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1159_00;
        public static final int dp1159_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1159_33;
        public static final int dp1159_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1159_67;
        public static final int dp115_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp115_00;
        public static final int dp115_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp115_33;
        public static final int dp115_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp115_67;
        public static final int dp1160_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1160_00;
        public static final int dp1160_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1160_33;
        public static final int dp1160_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1160_67;
        public static final int dp1161_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1161_00;
        public static final int dp1161_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1161_33;
        public static final int dp1161_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1161_67;
        public static final int dp1162_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1162_00;
        public static final int dp1162_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1162_33;
        public static final int dp1162_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1162_67;
        public static final int dp1163_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1163_00;
        public static final int dp1163_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1163_33;
        public static final int dp1163_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1163_67;
        public static final int dp1164_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1164_00;
        public static final int dp1164_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1164_33;
        public static final int dp1164_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1164_67;
        public static final int dp1165_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1165_00;
        public static final int dp1165_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1165_33;
        public static final int dp1165_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1165_67;
        public static final int dp1166_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1166_00;
        public static final int dp1166_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1166_33;
        public static final int dp1166_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1166_67;
        public static final int dp1167_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1167_00;
        public static final int dp1167_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1167_33;
        public static final int dp1167_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1167_67;
        public static final int dp1168_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1168_00;
        public static final int dp1168_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1168_33;
        public static final int dp1168_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1168_67;
        public static final int dp1169_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1169_00;
        public static final int dp1169_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1169_33;
        public static final int dp1169_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1169_67;
        public static final int dp116_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp116_00;
        public static final int dp116_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp116_33;
        public static final int dp116_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp116_67;
        public static final int dp1170_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1170_00;
        public static final int dp1170_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1170_33;
        public static final int dp1170_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1170_67;
        public static final int dp1171_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1171_00;
        public static final int dp1171_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1171_33;
        public static final int dp1171_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1171_67;
        public static final int dp1172_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1172_00;
        public static final int dp1172_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1172_33;
        public static final int dp1172_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1172_67;
        public static final int dp1173_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1173_00;
        public static final int dp1173_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1173_33;
        public static final int dp1173_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1173_67;
        public static final int dp1174_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1174_00;
        public static final int dp1174_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1174_33;
        public static final int dp1174_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1174_67;
        public static final int dp1175_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1175_00;
        public static final int dp1175_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1175_33;
        public static final int dp1175_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1175_67;
        public static final int dp1176_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1176_00;
        public static final int dp1176_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1176_33;
        public static final int dp1176_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1176_67;
        public static final int dp1177_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1177_00;
        public static final int dp1177_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1177_33;
        public static final int dp1177_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1177_67;
        public static final int dp1178_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1178_00;
        public static final int dp1178_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1178_33;
        public static final int dp1178_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1178_67;
        public static final int dp1179_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1179_00;
        public static final int dp1179_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1179_33;
        public static final int dp1179_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1179_67;
        public static final int dp117_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp117_00;
        public static final int dp117_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp117_33;
        public static final int dp117_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp117_67;
        public static final int dp1180_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1180_00;
        public static final int dp1180_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1180_33;
        public static final int dp1180_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1180_67;
        public static final int dp1181_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1181_00;
        public static final int dp1181_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1181_33;
        public static final int dp1181_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1181_67;
        public static final int dp1182_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1182_00;
        public static final int dp1182_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1182_33;
        public static final int dp1182_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1182_67;
        public static final int dp1183_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1183_00;
        public static final int dp1183_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1183_33;
        public static final int dp1183_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1183_67;
        public static final int dp1184_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1184_00;
        public static final int dp1184_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1184_33;
        public static final int dp1184_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1184_67;
        public static final int dp1185_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1185_00;
        public static final int dp1185_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1185_33;
        public static final int dp1185_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1185_67;
        public static final int dp1186_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1186_00;
        public static final int dp1186_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1186_33;
        public static final int dp1186_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1186_67;
        public static final int dp1187_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1187_00;
        public static final int dp1187_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1187_33;
        public static final int dp1187_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1187_67;
        public static final int dp1188_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1188_00;
        public static final int dp1188_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1188_33;
        public static final int dp1188_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1188_67;
        public static final int dp1189_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1189_00;
        public static final int dp1189_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1189_33;
        public static final int dp1189_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1189_67;
        public static final int dp118_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp118_00;
        public static final int dp118_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp118_33;
        public static final int dp118_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp118_67;
        public static final int dp1190_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1190_00;
        public static final int dp1190_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1190_33;
        public static final int dp1190_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1190_67;
        public static final int dp1191_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1191_00;
        public static final int dp1191_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1191_33;
        public static final int dp1191_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1191_67;
        public static final int dp1192_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1192_00;
        public static final int dp1192_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1192_33;
        public static final int dp1192_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1192_67;
        public static final int dp1193_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1193_00;
        public static final int dp1193_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1193_33;
        public static final int dp1193_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1193_67;
        public static final int dp1194_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1194_00;
        public static final int dp1194_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1194_33;
        public static final int dp1194_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1194_67;
        public static final int dp1195_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1195_00;
        public static final int dp1195_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1195_33;
        public static final int dp1195_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1195_67;
        public static final int dp1196_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1196_00;
        public static final int dp1196_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1196_33;
        public static final int dp1196_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1196_67;
        public static final int dp1197_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1197_00;
        public static final int dp1197_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1197_33;
        public static final int dp1197_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1197_67;
        public static final int dp1198_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1198_00;
        public static final int dp1198_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1198_33;
        public static final int dp1198_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1198_67;
        public static final int dp1199_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1199_00;
        public static final int dp1199_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1199_33;
        public static final int dp1199_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1199_67;
        public static final int dp119_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp119_00;
        public static final int dp119_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp119_33;
        public static final int dp119_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp119_67;
        public static final int dp11_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp11_00;
        public static final int dp11_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp11_33;
        public static final int dp11_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp11_67;
        public static final int dp1200_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1200_00;
        public static final int dp1200_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1200_33;
        public static final int dp1200_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1200_67;
        public static final int dp1201_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1201_00;
        public static final int dp1201_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1201_33;
        public static final int dp1201_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1201_67;
        public static final int dp1202_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1202_00;
        public static final int dp1202_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1202_33;
        public static final int dp1202_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1202_67;
        public static final int dp1203_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1203_00;
        public static final int dp1203_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1203_33;
        public static final int dp1203_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1203_67;
        public static final int dp1204_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1204_00;
        public static final int dp1204_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1204_33;
        public static final int dp1204_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1204_67;
        public static final int dp1205_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1205_00;
        public static final int dp1205_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1205_33;
        public static final int dp1205_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1205_67;
        public static final int dp1206_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1206_00;
        public static final int dp1206_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1206_33;
        public static final int dp1206_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1206_67;
        public static final int dp1207_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1207_00;
        public final static int dp133_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp133_00;
        public final static int dp133_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp133_33;
        public final static int dp133_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp133_67;

        public final static int dp134_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp134_00;
        public final static int dp134_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp134_33;
        public final static int dp134_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp134_67;

        public final static int dp135_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp135_00;
        public final static int dp135_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp135_33;
        public final static int dp135_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp135_67;

        public final static int dp136_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp136_00;
        public final static int dp136_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp136_33;
        public final static int dp136_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp136_67;

        public final static int dp137_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp137_00;
        public final static int dp137_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp137_33;
        public final static int dp137_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp137_67;

        public final static int dp138_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp138_00;
        public final static int dp138_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp138_33;
        public final static int dp138_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp138_67;

        public final static int dp1333_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1333_33;
        public final static int dp1333_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1333_67;

        public final static int dp1334_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1334_00;
        public final static int dp1334_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1334_33;
        public final static int dp1334_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1334_67;

        public final static int dp1335_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1335_00;
        public final static int dp1335_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1335_33;
        public final static int dp1335_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1335_67;

        public final static int dp1336_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1336_00;
        public final static int dp1336_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1336_33;
        public final static int dp1336_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1336_67;

        public final static int dp1337_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1337_00;
        public final static int dp1337_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1337_33;
        public final static int dp1337_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1337_67;

        public final static int dp1338_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1338_00;
        public final static int dp1338_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1338_33;
        public final static int dp1338_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1338_67;

        public final static int dp1339_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1339_00;
        public final static int dp1339_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1339_33;
        public final static int dp1339_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1339_67;

        public final static int dp1340_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1340_00;
        public final static int dp1340_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1340_33;
        public final static int dp1340_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1340_67;

        public final static int dp1341_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1341_00;
        public final static int dp1341_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1341_33;
        public final static int dp1341_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1341_67;

        public final static int dp1342_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1342_00;
        public final static int dp1342_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1342_33;
        public final static int dp1342_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1342_67;

        public final static int dp1343_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1343_00;
        public final static int dp1343_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1343_33;
        public final static int dp1343_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1343_67;

        public final static int dp1344_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1344_00;
        public final static int dp1344_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1344_33;
        public final static int dp1344_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1344_67;

        public final static int dp1345_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1345_00;
        public final static int dp1345_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1345_33;
        public final static int dp1345_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1345_67;

        public final static int dp1346_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1346_00;
        public final static int dp1346_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1346_33;
        public final static int dp1346_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1346_67;

        public final static int dp1347_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1347_00;
        public final static int dp1347_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1347_33;
        public final static int dp1347_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1347_67;

        public final static int dp1348_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1348_00;
        public final static int dp1348_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1348_33;
        public final static int dp1348_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1348_67;

        public final static int dp1349_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1349_00;
        public final static int dp1349_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1349_33;
        public final static int dp1349_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1349_67;

        public final static int dp1350_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1350_00;
        public final static int dp1350_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1350_33;
        public final static int dp1350_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1350_67;

        public final static int dp1351_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1351_00;
        public final static int dp1351_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1351_33;
        public final static int dp1351_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1351_67;

        public final static int dp1352_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1352_00;
        public final static int dp1352_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1352_33;
        public final static int dp1352_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1352_67;

        public final static int dp1353_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1353_00;
        public final static int dp1353_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1353_33;
        public final static int dp1353_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1353_67;

        public final static int dp1354_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1354_00;
        public final static int dp1354_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1354_33;
        public final static int dp1354_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1354_67;

        public final static int dp1355_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1355_00;
        public final static int dp1355_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1355_33;
        public final static int dp1355_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1355_67;

        public final static int dp1356_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1356_00;
        public final static int dp1356_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1356_33;
        public final static int dp1356_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1356_67;

        public final static int dp1357_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1357_00;
        public final static int dp1357_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1357_33;
        public final static int dp1357_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1357_67;

        public final static int dp1358_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1358_00;
        public final static int dp1358_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1358_33;
        public final static int dp1358_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1358_67;

        public final static int dp1359_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1359_00;
        public final static int dp1359_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1359_33;
        public final static int dp1359_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1359_67;

        public final static int dp1360_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1360_00;
        public final static int dp1360_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1360_33;
        public final static int dp1360_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1360_67;

        public final static int dp1361_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1361_00;
        public final static int dp1361_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1361_33;
        public final static int dp1361_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1361_67;

        public final static int dp1362_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1362_00;
        public final static int dp1362_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1362_33;
        public final static int dp1362_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1362_67;

        public final static int dp1363_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1363_00;
        public final static int dp1363_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1363_33;
        public final static int dp1363_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1363_67;

        public final static int dp1364_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1364_00;
        public final static int dp1364_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1364_33;
        public final static int dp1364_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1364_67;

        public final static int dp1365_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1365_00;
        public final static int dp1365_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1365_33;
        public final static int dp1365_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1365_67;

        public final static int dp1366_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1366_00;
        public final static int dp1366_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1366_33;
        public final static int dp1366_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1366_67;

        public final static int dp1367_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1367_00;
        public final static int dp1367_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1367_33;
        public final static int dp1367_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1367_67;

        public final static int dp1368_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1368_00;
        public final static int dp1368_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1368_33;
        public final static int dp1368_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1368_67;

        public final static int dp1369_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1369_00;
        public final static int dp1369_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1369_33;
        public final static int dp1369_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1369_67;

        public final static int dp1370_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1370_00;
        public final static int dp1370_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1370_33;
        public final static int dp1370_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1370_67;

        public final static int dp1371_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1371_00;
        public final static int dp1371_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1371_33;
        public final static int dp1371_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1371_67;

        public final static int dp1372_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1372_00;
        public final static int dp1372_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1372_33;
        public final static int dp1372_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1372_67;

        public final static int dp1373_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1373_00;
        public final static int dp1373_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1373_33;
        public final static int dp1373_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1373_67;

        public final static int dp1374_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1374_00;
        public final static int dp1374_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1374_33;
        public final static int dp1374_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1374_67;

        public final static int dp1375_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1375_00;
        public final static int dp1375_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1375_33;
        public final static int dp1375_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1375_67;

        public final static int dp1376_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1376_00;
        public final static int dp1376_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1376_33;
        public final static int dp1376_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1376_67;

        public final static int dp1377_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1377_00;
        public final static int dp1377_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1377_33;
        public final static int dp1377_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1377_67;

        public final static int dp1378_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1378_00;
        public final static int dp1378_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1378_33;
        public final static int dp1378_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1378_67;

        public final static int dp1379_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1379_00;
        public final static int dp1379_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1379_33;
        public final static int dp1379_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1379_67;

        public final static int dp1380_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1380_00;
        public final static int dp1380_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1380_33;
        public final static int dp1380_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1380_67;

        public final static int dp1381_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1381_00;
        public final static int dp1381_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1381_33;
        public final static int dp1381_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1381_67;

        public final static int dp1382_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1382_00;
        public final static int dp1382_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1382_33;
        public final static int dp1382_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1382_67;

        public final static int dp1383_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1383_00;
        public final static int dp1383_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1383_33;
        public final static int dp1383_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1383_67;

        public final static int dp1384_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1384_00;
        public final static int dp1384_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1384_33;
        public final static int dp1384_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1384_67;

        public final static int dp1385_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1385_00;
        public final static int dp1385_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1385_33;
        public final static int dp1385_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1385_67;

        public final static int dp1386_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1386_00;
        public final static int dp1386_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1386_33;
        public final static int dp1386_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1386_67;

        public final static int dp1387_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1387_00;
        public final static int dp1387_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1387_33;
        public final static int dp1387_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1387_67;

        public final static int dp1388_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1388_00;
        public final static int dp1388_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1388_33;
        public final static int dp1388_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1388_67;

        public final static int dp1389_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1389_00;
        public final static int dp1389_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1389_33;
        public final static int dp1389_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1389_67;

        public final static int dp1390_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1390_00;
        public final static int dp1390_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1390_33;
        public final static int dp1390_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1390_67;

        public final static int dp1391_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1391_00;
        public final static int dp1391_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1391_33;
        public final static int dp1391_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1391_67;

        public final static int dp1392_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1392_00;
        public final static int dp1392_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1392_33;
        public final static int dp1392_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1392_67;

        public final static int dp1393_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1393_00;
        public final static int dp1393_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1393_33;
        public final static int dp1393_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1393_67;

        public final static int dp1394_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1394_00;
        public final static int dp1394_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1394_33;
        public final static int dp1394_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1394_67;

        public final static int dp1395_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1395_00;
        public final static int dp1395_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1395_33;
        public final static int dp1395_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1395_67;

        public final static int dp1396_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1396_00;
        public final static int dp1396_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1396_33;
        public final static int dp1396_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1396_67;
        public static final int dp1397_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1397_00;
        public static final int dp1397_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1397_33;
        public static final int dp1397_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1397_67;
        public static final int dp1398_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1398_00;
        public static final int dp1398_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1398_33;
        public static final int dp1398_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1398_67;
        public static final int dp1399_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1399_00;
        public static final int dp1399_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1399_33;
        public static final int dp1399_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1399_67;
        public static final int dp139_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp139_00;
        public static final int dp139_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp139_33;
        public static final int dp139_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp139_67;
        public static final int dp13_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp13_00;
        public static final int dp13_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp13_33;
        public static final int dp13_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp13_67;
        public static final int dp1400_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1400_00;
        public static final int dp1400_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1400_33;
        public static final int dp1400_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1400_67;
        public static final int dp1401_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1401_00;
        public static final int dp1401_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1401_33;
        public static final int dp1401_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1401_67;
        public static final int dp1402_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1402_00;
        public static final int dp1402_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1402_33;
        public static final int dp1402_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1402_67;
        public static final int dp1403_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1403_00;
        public static final int dp1403_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1403_33;
        public static final int dp1403_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1403_67;
        public static final int dp1404_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1404_00;
        public static final int dp1404_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1404_33;
        public static final int dp1404_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1404_67;
        public static final int dp1405_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1405_00;
        public static final int dp1405_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1405_33;
        public static final int dp1405_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1405_67;
        public static final int dp1406_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1406_00;
        public static final int dp1406_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1406_33;
        public static final int dp1406_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1406_67;
        public static final int dp1407_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1407_00;
        public static final int dp1407_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1407_33;
        public static final int dp1407_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1407_67;
        public static final int dp1408_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1408_00;
        public static final int dp1408_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1408_33;
        public static final int dp1408_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1408_67;
        public static final int dp1409_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1409_00;
        public static final int dp1409_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1409_33;
        public static final int dp1409_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1409_67;
        public static final int dp140_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp140_00;
        public static final int dp140_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp140_33;
        public static final int dp140_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp140_67;
        public static final int dp1410_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1410_00;
        public static final int dp1410_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1410_33;
        public static final int dp1410_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1410_67;
        public static final int dp1411_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1411_00;
        public static final int dp1411_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1411_33;
        public static final int dp1411_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1411_67;
        public static final int dp1412_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1412_00;
        public static final int dp1412_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1412_33;
        public static final int dp1412_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1412_67;
        public static final int dp1413_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1413_00;
        public static final int dp1413_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1413_33;
        public static final int dp1413_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1413_67;
        public static final int dp1414_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1414_00;
        public static final int dp1414_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1414_33;
        public static final int dp1414_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1414_67;
        public static final int dp1415_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1415_00;
        public static final int dp1415_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1415_33;
        public static final int dp1415_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1415_67;
        public static final int dp1416_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1416_00;
        public static final int dp1416_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1416_33;
        public static final int dp1416_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1416_67;
        public static final int dp1417_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1417_00;
        public static final int dp1417_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1417_33;
        public static final int dp1417_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1417_67;
        public static final int dp1418_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1418_00;
        public static final int dp1418_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1418_33;
        public static final int dp1418_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1418_67;
        public static final int dp1419_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1419_00;
        public static final int dp1419_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1419_33;
        public static final int dp1419_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1419_67;
        public static final int dp141_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp141_00;
        public static final int dp141_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp141_33;
        public static final int dp141_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp141_67;
        public static final int dp1420_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1420_00;
        public static final int dp1420_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1420_33;
        public static final int dp1420_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1420_67;
        public static final int dp1421_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1421_00;
        public static final int dp1421_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1421_33;
        public static final int dp1421_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1421_67;
        public static final int dp1422_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1422_00;
        public static final int dp1422_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1422_33;
        public static final int dp1422_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1422_67;
        public static final int dp1423_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1423_00;
        public static final int dp1423_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1423_33;
        public static final int dp1423_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1423_67;
        public static final int dp1424_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1424_00;
        public static final int dp1424_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1424_33;
        public static final int dp1424_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1424_67;
        public static final int dp1425_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1425_00;
        public static final int dp1425_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1425_33;
        public static final int dp1425_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1425_67;
        public static final int dp1426_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1426_00;
        public static final int dp1426_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1426_33;
        public static final int dp1426_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1426_67;
        public static final int dp1427_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1427_00;
        public static final int dp1427_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1427_33;
        public static final int dp1427_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1427_67;
        public static final int dp1428_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1428_00;
        public static final int dp1428_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1428_33;
        public static final int dp1428_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1428_67;
        public static final int dp1429_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1429_00;
        public static final int dp1429_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1429_33;
        public static final int dp1429_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1429_67;
        public static final int dp142_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp142_00;
        public static final int dp142_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp142_33;
        public static final int dp142_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp142_67;
        public static final int dp1430_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1430_00;
        public static final int dp1430_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1430_33;
        public static final int dp1430_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1430_67;
        public static final int dp1431_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1431_00;
        public static final int dp1431_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1431_33;
        public static final int dp1431_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1431_67;
        public static final int dp1432_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1432_00;
        public static final int dp1432_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1432_33;
        public static final int dp1432_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1432_67;
        public static final int dp1433_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1433_00;
        public static final int dp1433_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1433_33;
        public static final int dp1433_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1433_67;
        public static final int dp1434_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1434_00;
        public static final int dp1434_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1434_33;
        public static final int dp1434_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1434_67;
        public static final int dp1435_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1435_00;
        public static final int dp1435_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1435_33;
        public static final int dp1435_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1435_67;
        public static final int dp1436_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1436_00;
        public static final int dp1436_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1436_33;
        public static final int dp1436_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1436_67;
        public static final int dp1437_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1437_00;
        public static final int dp1437_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1437_33;
        public static final int dp1437_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1437_67;
        public static final int dp1438_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1438_00;
        public static final int dp1438_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1438_33;
        public static final int dp1438_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1438_67;
        public static final int dp1439_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1439_00;
        public static final int dp1439_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1439_33;
        public static final int dp1439_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1439_67;
        public static final int dp143_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp143_00;
        public static final int dp143_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp143_33;
        public static final int dp143_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp143_67;
        public static final int dp1440_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1440_00;
        public static final int dp1440_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1440_33;
        public static final int dp1440_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1440_67;
        public static final int dp1441_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1441_00;
        public static final int dp1441_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1441_33;
        public static final int dp1441_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1441_67;
        public static final int dp1442_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1442_00;
        public static final int dp1442_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1442_33;
        public static final int dp1442_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1442_67;
        public static final int dp1443_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1443_00;
        public static final int dp1443_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1443_33;
        public static final int dp1443_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1443_67;
        public static final int dp1444_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1444_00;
        public static final int dp1444_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1444_33;
        public static final int dp1444_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1444_67;
        public static final int dp1445_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1445_00;
        public static final int dp1445_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1445_33;
        public static final int dp1445_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1445_67;
        public static final int dp1446_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1446_00;
        public static final int dp1446_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1446_33;
        public static final int dp1446_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1446_67;
        public static final int dp1447_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1447_00;
        public static final int dp1447_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1447_33;
        public static final int dp1447_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1447_67;
        public static final int dp1448_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1448_00;
        public static final int dp1448_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1448_33;
        public static final int dp1448_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1448_67;
        public static final int dp1449_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1449_00;
        public static final int dp1449_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1449_33;
        public static final int dp1449_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1449_67;
        public static final int dp144_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp144_00;
        public static final int dp144_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp144_33;
        public static final int dp144_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp144_67;
        public static final int dp1450_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1450_00;
        public static final int dp1450_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1450_33;
        public static final int dp1450_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1450_67;
        public static final int dp1451_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1451_00;
        public static final int dp1451_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1451_33;
        public static final int dp1451_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1451_67;
        public static final int dp1452_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1452_00;
        public static final int dp1452_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1452_33;
        public static final int dp1452_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1452_67;
        public static final int dp1453_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1453_00;
        public static final int dp1453_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1453_33;
        public static final int dp1453_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1453_67;
        public static final int dp1454_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1454_00;
        public static final int dp1454_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1454_33;
        public static final int dp1454_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1454_67;
        public static final int dp1455_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1455_00;
        public static final int dp1455_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1455_33;
        public static final int dp1455_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1455_67;
        public static final int dp1456_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1456_00;
        public static final int dp1456_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1456_33;
        public static final int dp1456_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1456_67;
        public static final int dp1457_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1457_00;
        public static final int dp1457_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1457_33;
        public static final int dp1457_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1457_67;
        public static final int dp1458_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1458_00;
        public static final int dp1458_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1458_33;
        public static final int dp1458_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1458_67;
        public static final int dp1459_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1459_00;
        public static final int dp1459_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1459_33;
        public static final int dp1459_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp1459_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp235_33}
         */
        public static final int dp235_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp235_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp235_67}
         */
        public static final int dp235_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp235_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp236_00}
         */
        public static final int dp236_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp236_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp236_33}
         */
        public static final int dp236_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp236_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp236_67}
         */
        public static final int dp236_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp236_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp237_00}
         */
        public static final int dp237_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp237_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp237_33}
         */
        public static final int dp237_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp237_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp237_67}
         */
        public static final int dp237_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp237_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp238_00}
         */
        public static final int dp238_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp238_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp238_33}
         */
        public static final int dp238_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp238_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp238_67}
         */
        public static final int dp238_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp238_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp239_00}
         */
        public static final int dp239_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp239_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp239_33}
         */
        public static final int dp239_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp239_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp239_67}
         */
        public static final int dp239_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp239_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp23_00}
         */
        public static final int dp23_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp23_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp23_33}
         */
        public static final int dp23_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp23_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp23_67}
         */
        public static final int dp23_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp23_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp240_00}
         */
        public static final int dp240_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp240_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp240_33}
         */
        public static final int dp240_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp240_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp240_67}
         */
        public static final int dp240_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp240_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp241_00}
         */
        public static final int dp241_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp241_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp241_33}
         */
        public static final int dp241_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp241_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp241_67}
         */
        public static final int dp241_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp241_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp242_00}
         */
        public static final int dp242_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp242_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp242_33}
         */
        public static final int dp242_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp242_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp242_67}
         */
        public static final int dp242_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp242_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp243_00}
         */
        public static final int dp243_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp243_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp243_33}
         */
        public static final int dp243_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp243_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp243_67}
         */
        public static final int dp243_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp243_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp244_00}
         */
        public static final int dp244_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp244_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp244_33}
         */
        public static final int dp244_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp244_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp244_67}
         */
        public static final int dp244_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp244_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp245_00}
         */
        public static final int dp245_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp245_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp245_33}
         */
        public static final int dp245_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp245_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp245_67}
         */
        public static final int dp245_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp245_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp246_00}
         */
        public static final int dp246_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp246_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp246_33}
         */
        public static final int dp246_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp246_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp246_67}
         */
        public static final int dp246_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp246_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp247_00}
         */
        public static final int dp247_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp247_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp247_33}
         */
        public static final int dp247_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp247_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp247_67}
         */
        public static final int dp247_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp247_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp248_00}
         */
        public static final int dp248_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp248_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp248_33}
         */
        public static final int dp248_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp248_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp248_67}
         */
        public static final int dp248_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp248_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp249_00}
         */
        public static final int dp249_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp249_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp249_33}
         */
        public static final int dp249_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp249_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp249_67}
         */
        public static final int dp249_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp249_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp24_00}
         */
        public static final int dp24_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp24_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp24_33}
         */
        public static final int dp24_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp24_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp24_67}
         */
        public static final int dp24_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp24_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp250_00}
         */
        public static final int dp250_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp250_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp250_33}
         */
        public static final int dp250_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp250_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp250_67}
         */
        public static final int dp250_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp250_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp251_00}
         */
        public static final int dp251_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp251_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp251_33}
         */
        public static final int dp251_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp251_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp251_67}
         */
        public static final int dp251_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp251_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp252_00}
         */
        public static final int dp252_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp252_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp252_33}
         */
        public static final int dp252_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp252_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp252_67}
         */
        public static final int dp252_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp252_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp253_00}
         */
        public static final int dp253_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp253_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp253_33}
         */
        public static final int dp253_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp253_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp253_67}
         */
        public static final int dp253_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp253_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp254_00}
         */
        public static final int dp254_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp254_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp254_33}
         */
        public static final int dp254_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp254_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp254_67}
         */
        public static final int dp254_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp254_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp255_00}
         */
        public static final int dp255_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp255_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp255_33}
         */
        public static final int dp255_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp255_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp255_67}
         */
        public static final int dp255_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp255_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp256_00}
         */
        public static final int dp256_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp256_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp256_33}
         */
        public static final int dp256_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp256_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp256_67}
         */
        public static final int dp256_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp256_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp257_00}
         */
        public static final int dp257_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp257_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp257_33}
         */
        public static final int dp257_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp257_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp257_67}
         */
        public static final int dp257_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp257_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp258_00}
         */
        public static final int dp258_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp258_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp258_33}
         */
        public static final int dp258_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp258_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp258_67}
         */
        public static final int dp258_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp258_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp259_00}
         */
        public static final int dp259_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp259_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp259_33}
         */
        public static final int dp259_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp259_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp259_67}
         */
        public static final int dp259_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp259_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp25_00}
         */
        public static final int dp25_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp25_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp25_33}
         */
        public static final int dp25_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp25_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp25_67}
         */
        public static final int dp25_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp25_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp260_00}
         */
        public static final int dp260_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp260_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp260_33}
         */
        public static final int dp260_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp260_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp260_67}
         */
        public static final int dp260_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp260_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp261_00}
         */
        public static final int dp261_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp261_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp261_33}
         */
        public static final int dp261_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp261_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp261_67}
         */
        public static final int dp261_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp261_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp262_00}
         */
        public static final int dp262_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp262_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp262_33}
         */
        public static final int dp262_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp262_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp262_67}
         */
        public static final int dp262_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp262_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp263_00}
         */
        public static final int dp263_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp263_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp263_33}
         */
        public static final int dp263_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp263_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp263_67}
         */
        public static final int dp263_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp263_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp264_00}
         */
        public static final int dp264_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp264_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp264_33}
         */
        public static final int dp264_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp264_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp264_67}
         */
        public static final int dp264_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp264_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp265_00}
         */
        public static final int dp265_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp265_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp265_33}
         */
        public static final int dp265_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp265_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp265_67}
         */
        public static final int dp265_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp265_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp266_00}
         */
        public static final int dp266_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp266_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp266_33}
         */
        public static final int dp266_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp266_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp266_67}
         */
        public static final int dp266_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp266_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp267_00}
         */
        public static final int dp267_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp267_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp267_33}
         */
        public static final int dp267_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp267_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp267_67}
         */
        public static final int dp267_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp267_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp268_00}
         */
        public static final int dp268_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp268_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp268_33}
         */
        public static final int dp268_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp268_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp268_67}
         */
        public static final int dp268_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp268_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp269_00}
         */
        public static final int dp269_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp269_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp269_33}
         */
        public static final int dp269_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp269_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp269_67}
         */
        public static final int dp269_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp269_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp26_00}
         */
        public static final int dp26_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp26_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp26_33}
         */
        public static final int dp26_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp26_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp26_67}
         */
        public static final int dp26_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp26_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp270_00}
         */
        public static final int dp270_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp270_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp270_33}
         */
        public static final int dp270_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp270_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp270_67}
         */
        public static final int dp270_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp270_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp271_00}
         */
        public static final int dp271_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp271_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp271_33}
         */
        public static final int dp271_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp271_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp271_67}
         */
        public static final int dp271_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp271_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp272_00}
         */
        public static final int dp272_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp272_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp272_33}
         */
        public static final int dp272_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp272_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp272_67}
         */
        public static final int dp272_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp272_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp273_00}
         */
        public static final int dp273_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp273_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp273_33}
         */
        public static final int dp273_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp273_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp273_67}
         */
        public static final int dp273_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp273_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp274_00}
         */
        public static final int dp274_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp274_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp274_33}
         */
        public static final int dp274_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp274_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp274_67}
         */
        public static final int dp274_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp274_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp275_00}
         */
        public static final int dp275_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp275_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp275_33}
         */
        public static final int dp275_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp275_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp275_67}
         */
        public static final int dp275_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp275_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp276_00}
         */
        public static final int dp276_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp276_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp276_33}
         */
        public static final int dp276_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp276_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp276_67}
         */
        public static final int dp276_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp276_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp277_00}
         */
        public static final int dp277_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp277_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp277_33}
         */
        public static final int dp277_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp277_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp277_67}
         */
        public static final int dp277_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp277_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp278_00}
         */
        public static final int dp278_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp278_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp278_33}
         */
        public static final int dp278_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp278_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp278_67}
         */
        public static final int dp278_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp278_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp279_00}
         */
        public static final int dp279_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp279_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp279_33}
         */
        public static final int dp279_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp279_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp279_67}
         */
        public static final int dp279_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp279_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp27_00}
         */
        public static final int dp27_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp27_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp27_33}
         */
        public static final int dp27_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp27_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp27_67}
         */
        public static final int dp27_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp27_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp280_00}
         */
        public static final int dp280_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp280_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp280_33}
         */
        public static final int dp280_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp280_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp280_67}
         */
        public static final int dp280_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp280_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp281_00}
         */
        public static final int dp281_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp281_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp281_33}
         */
        public static final int dp281_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp281_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp281_67}
         */
        public static final int dp281_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp281_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp282_00}
         */
        public static final int dp282_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp282_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp282_33}
         */
        public static final int dp282_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp282_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp282_67}
         */
        public static final int dp282_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp282_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp283_00}
         */
        public static final int dp283_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp283_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp283_33}
         */
        public static final int dp283_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp283_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp283_67}
         */
        public static final int dp283_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp283_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp284_00}
         */
        public static final int dp284_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp284_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp284_33}
         */
        public static final int dp284_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp284_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp284_67}
         */
        public static final int dp284_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp284_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp285_00}
         */
        public static final int dp285_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp285_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp285_33}
         */
        public static final int dp285_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp285_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp285_67}
         */
        public static final int dp285_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp285_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp286_00}
         */
        public static final int dp286_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp286_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp286_33}
         */
        public static final int dp286_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp286_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp286_67}
         */
        public static final int dp286_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp286_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp287_00}
         */
        public static final int dp287_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp287_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp287_33}
         */
        public static final int dp287_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp287_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp287_67}
         */
        public static final int dp287_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp287_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp288_00}
         */
        public static final int dp288_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp288_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp288_33}
         */
        public static final int dp288_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp288_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp288_67}
         */
        public static final int dp288_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp288_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp289_00}
         */
        public static final int dp289_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp289_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp289_33}
         */
        public static final int dp289_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp289_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp289_67}
         */
        public static final int dp289_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp289_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp28_00}
         */
        public static final int dp28_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp28_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp28_33}
         */
        public static final int dp28_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp28_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp28_67}
         */
        public static final int dp28_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp28_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp290_00}
         */
        public static final int dp290_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp290_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp290_33}
         */
        public static final int dp290_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp290_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp290_67}
         */
        public static final int dp290_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp290_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp291_00}
         */
        public static final int dp291_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp291_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp291_33}
         */
        public static final int dp291_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp291_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp291_67}
         */
        public static final int dp291_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp291_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp292_00}
         */
        public static final int dp292_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp292_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp292_33}
         */
        public static final int dp292_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp292_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp292_67}
         */
        public static final int dp292_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp292_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp293_00}
         */
        public static final int dp293_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp293_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp293_33}
         */
        public static final int dp293_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp293_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp293_67}
         */
        public static final int dp293_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp293_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp294_00}
         */
        public static final int dp294_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp294_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp294_33}
         */
        public static final int dp294_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp294_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp294_67}
         */
        public static final int dp294_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp294_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp295_00}
         */
        public static final int dp295_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp295_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp295_33}
         */
        public static final int dp295_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp295_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp295_67}
         */
        public static final int dp295_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp295_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp296_00}
         */
        public static final int dp296_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp296_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp296_33}
         */
        public static final int dp296_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp296_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp296_67}
         */
        public static final int dp296_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp296_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp297_00}
         */
        public static final int dp297_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp297_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp297_33}
         */
        public static final int dp297_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp297_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp297_67}
         */
        public static final int dp297_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp297_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp298_00}
         */
        public static final int dp298_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp298_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp298_33}
         */
        public static final int dp298_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp298_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp298_67}
         */
        public static final int dp298_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp298_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp299_00}
         */
        public static final int dp299_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp299_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp299_33}
         */
        public static final int dp299_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp299_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp299_67}
         */
        public static final int dp299_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp299_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp29_00}
         */
        public static final int dp29_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp29_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp29_33}
         */
        public static final int dp29_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp29_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp29_67}
         */
        public static final int dp29_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp29_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp2_00}
         */
        public static final int dp2_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp2_00;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp2_33}
         */
        public static final int dp2_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp2_33;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp2_67}
         */
        public static final int dp2_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp2_67;
        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp300_00}
         */
        public static final int dp300_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp300_00;
        public static final int dp590_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp590_67;
        public static final int dp591_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp591_00;
        public static final int dp591_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp591_33;
        public static final int dp591_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp591_67;
        public static final int dp592_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp592_00;
        public static final int dp592_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp592_33;
        public static final int dp592_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp592_67;
        public static final int dp593_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp593_00;
        public static final int dp593_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp593_33;
        public static final int dp593_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp593_67;
        public static final int dp594_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp594_00;
        public static final int dp594_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp594_33;
        public static final int dp594_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp594_67;
        public static final int dp595_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp595_00;
        public static final int dp595_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp595_33;
        public static final int dp595_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp595_67;
        public static final int dp596_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp596_00;
        public static final int dp596_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp596_33;
        public static final int dp596_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp596_67;
        public static final int dp597_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp597_00;
        public static final int dp597_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp597_33;
        public static final int dp597_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp597_67;
        public static final int dp598_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp598_00;
        public static final int dp598_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp598_33;
        public static final int dp598_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp598_67;
        public static final int dp599_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp599_00;
        public static final int dp599_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp599_33;
        public static final int dp599_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp599_67;
        public static final int dp59_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp59_00;
        public static final int dp59_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp59_33;
        public static final int dp59_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp59_67;
        public static final int dp5_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp5_00;
        public static final int dp5_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp5_33;
        public static final int dp5_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp5_67;
        public static final int dp600_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp600_00;
        public static final int dp600_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp600_33;
        public static final int dp600_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp600_67;
        public static final int dp601_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp601_00;
        public static final int dp601_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp601_33;
        public static final int dp601_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp601_67;
        public static final int dp602_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp602_00;
        public static final int dp602_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp602_33;
        public static final int dp602_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp602_67;
        public static final int dp603_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp603_00;
        public static final int dp603_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp603_33;
        public static final int dp603_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp603_67;
        public static final int dp604_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp604_00;
        public static final int dp604_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp604_33;
        public static final int dp604_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp604_67;
        public static final int dp605_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp605_00;
        public static final int dp605_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp605_33;
        public static final int dp605_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp605_67;
        public static final int dp606_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp606_00;
        public static final int dp606_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp606_33;
        public static final int dp606_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp606_67;
        public static final int dp607_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp607_00;
        public static final int dp607_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp607_33;
        public static final int dp607_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp607_67;
        public static final int dp608_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp608_00;
        public static final int dp608_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp608_33;
        public static final int dp608_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp608_67;
        public static final int dp609_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp609_00;
        public static final int dp609_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp609_33;
        public static final int dp609_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp609_67;
        public static final int dp60_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp60_00;
        public static final int dp60_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp60_33;
        public static final int dp60_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp60_67;
        public static final int dp610_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp610_00;
        public static final int dp610_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp610_33;
        public static final int dp610_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp610_67;
        public static final int dp611_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp611_00;
        public static final int dp611_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp611_33;
        public static final int dp611_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp611_67;
        public static final int dp612_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp612_00;
        public static final int dp612_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp612_33;
        public static final int dp612_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp612_67;
        public static final int dp613_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp613_00;
        public static final int dp613_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp613_33;
        public static final int dp613_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp613_67;
        public static final int dp614_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp614_00;
        public static final int dp614_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp614_33;
        public static final int dp614_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp614_67;
        public static final int dp615_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp615_00;
        public static final int dp615_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp615_33;
        public static final int dp615_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp615_67;
        public static final int dp616_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp616_00;
        public static final int dp616_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp616_33;
        public static final int dp616_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp616_67;
        public static final int dp617_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp617_00;
        public static final int dp617_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp617_33;
        public static final int dp617_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp617_67;
        public static final int dp618_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp618_00;
        public static final int dp618_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp618_33;
        public static final int dp618_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp618_67;
        public static final int dp619_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp619_00;
        public static final int dp619_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp619_33;
        public static final int dp619_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp619_67;
        public static final int dp61_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp61_00;
        public static final int dp61_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp61_33;
        public static final int dp61_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp61_67;
        public static final int dp620_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp620_00;
        public static final int dp620_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp620_33;
        public static final int dp620_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp620_67;
        public static final int dp621_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp621_00;
        public static final int dp621_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp621_33;
        public static final int dp621_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp621_67;
        public static final int dp622_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp622_00;
        public static final int dp622_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp622_33;
        public static final int dp622_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp622_67;
        public static final int dp623_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp623_00;
        public static final int dp623_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp623_33;
        public static final int dp623_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp623_67;
        public static final int dp624_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp624_00;
        public static final int dp624_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp624_33;
        public static final int dp624_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp624_67;
        public static final int dp625_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp625_00;
        public static final int dp625_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp625_33;
        public static final int dp625_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp625_67;
        public static final int dp626_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp626_00;
        public static final int dp626_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp626_33;
        public static final int dp626_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp626_67;
        public static final int dp627_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp627_00;
        public static final int dp627_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp627_33;
        public static final int dp627_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp627_67;
        public static final int dp628_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp628_00;
        public static final int dp628_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp628_33;
        public static final int dp628_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp628_67;
        public static final int dp629_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp629_00;
        public static final int dp629_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp629_33;
        public static final int dp629_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp629_67;
        public static final int dp62_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp62_00;
        public static final int dp62_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp62_33;
        public static final int dp62_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp62_67;
        public static final int dp630_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp630_00;
        public static final int dp630_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp630_33;
        public static final int dp630_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp630_67;
        public static final int dp631_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp631_00;
        public static final int dp631_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp631_33;
        public static final int dp631_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp631_67;
        public static final int dp632_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp632_00;
        public static final int dp632_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp632_33;
        public static final int dp632_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp632_67;
        public static final int dp633_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp633_00;
        public static final int dp633_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp633_33;
        public static final int dp633_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp633_67;
        public static final int dp634_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp634_00;
        public static final int dp634_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp634_33;
        public static final int dp634_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp634_67;
        public static final int dp635_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp635_00;
        public static final int dp635_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp635_33;
        public static final int dp635_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp635_67;
        public static final int dp636_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp636_00;
        public static final int dp636_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp636_33;
        public static final int dp636_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp636_67;
        public static final int dp637_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp637_00;
        public static final int dp637_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp637_33;
        public static final int dp637_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp637_67;
        public static final int dp638_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp638_00;
        public static final int dp638_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp638_33;
        public static final int dp638_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp638_67;
        public static final int dp639_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp639_00;
        public static final int dp639_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp639_33;
        public static final int dp639_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp639_67;
        public static final int dp63_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp63_00;
        public static final int dp63_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp63_33;
        public static final int dp63_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp63_67;
        public static final int dp640_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp640_00;
        public static final int dp640_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp640_33;
        public static final int dp640_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp640_67;
        public static final int dp641_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp641_00;
        public static final int dp641_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp641_33;
        public static final int dp641_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp641_67;
        public static final int dp642_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp642_00;
        public static final int dp642_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp642_33;
        public static final int dp642_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp642_67;
        public static final int dp643_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp643_00;
        public static final int dp643_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp643_33;
        public static final int dp643_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp643_67;
        public static final int dp644_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp644_00;
        public static final int dp644_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp644_33;
        public static final int dp644_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp644_67;
        public static final int dp645_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp645_00;
        public static final int dp645_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp645_33;
        public static final int dp645_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp645_67;
        public static final int dp646_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp646_00;
        public static final int dp646_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp646_33;
        public static final int dp646_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp646_67;
        public static final int dp647_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp647_00;
        public static final int dp647_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp647_33;
        public static final int dp647_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp647_67;
        public static final int dp648_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp648_00;
        public static final int dp648_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp648_33;
        public static final int dp648_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp648_67;
        public static final int dp649_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp649_00;
        public static final int dp649_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp649_33;
        public static final int dp649_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp649_67;
        public static final int dp64_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp64_00;
        public static final int dp64_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp64_33;
        public static final int dp64_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp64_67;
        public static final int dp650_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp650_00;
        public static final int dp650_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp650_33;
        public static final int dp650_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp650_67;
        public static final int dp651_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp651_00;
        public static final int dp651_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp651_33;
        public static final int dp651_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp651_67;
        public static final int dp652_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp652_00;
        public static final int dp652_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp652_33;
        public static final int dp652_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp652_67;
        public static final int dp653_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp653_00;
        public static final int dp653_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp653_33;
        public static final int dp653_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp653_67;
        public static final int dp654_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp654_00;
        public static final int dp654_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp654_33;
        public static final int dp654_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp654_67;
        public static final int dp655_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp655_00;
        public static final int dp655_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp655_33;
        public static final int dp655_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp655_67;
        public static final int dp656_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp656_00;
        public static final int dp656_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp656_33;
        public static final int dp656_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp656_67;
        public static final int dp657_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp657_00;
        public static final int dp657_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp657_33;
        public static final int dp657_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp657_67;
        public static final int dp658_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp658_00;
        public static final int dp658_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp658_33;
        public static final int dp658_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp658_67;
        public static final int dp659_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp659_00;
        public static final int dp659_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp659_33;
        public static final int dp659_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp659_67;
        public static final int dp65_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp65_00;
        public static final int dp65_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp65_33;
        public static final int dp65_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp65_67;
        public static final int dp660_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp660_00;
        public static final int dp660_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp660_33;
        public static final int dp660_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp660_67;
        public static final int dp661_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp661_00;
        public static final int dp661_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp661_33;
        public static final int dp661_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp661_67;
        public static final int dp662_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp662_00;
        public static final int dp662_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp662_33;
        public static final int dp662_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp662_67;
        public static final int dp663_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp663_00;
        public static final int dp663_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp663_33;
        public static final int dp663_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp663_67;
        public static final int dp664_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp664_00;
        public static final int dp664_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp664_33;
        public static final int dp664_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp664_67;
        public static final int dp665_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp665_00;
        public static final int dp665_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp665_33;
        public static final int dp665_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp665_67;
        public static final int dp666_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp666_00;
        public static final int dp666_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp666_33;
        public static final int dp666_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp666_67;
        public static final int dp667_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp667_00;
        public static final int dp667_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp667_33;
        public static final int dp667_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp667_67;
        public static final int dp668_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp668_00;
        public static final int dp668_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp668_33;
        public static final int dp668_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp668_67;
        public static final int dp669_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp669_00;
        public static final int dp669_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp669_33;
        public static final int dp669_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp669_67;
        public static final int dp66_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp66_00;
        public static final int dp66_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp66_33;
        public static final int dp66_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp66_67;
        public static final int dp670_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp670_00;
        public static final int dp670_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp670_33;
        public static final int dp670_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp670_67;
        public static final int dp671_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp671_00;
        public static final int dp671_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp671_33;
        public static final int dp671_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp671_67;
        public static final int dp672_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp672_00;
        public static final int dp672_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp672_33;
        public static final int dp672_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp672_67;
        public static final int dp673_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp673_00;
        public static final int dp673_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp673_33;
        public static final int dp673_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp673_67;
        public static final int dp674_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp674_00;
        public static final int dp674_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp674_33;
        public static final int dp674_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp674_67;
        public static final int dp675_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp675_00;
        public static final int dp675_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp675_33;
        public static final int dp675_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp675_67;
        public static final int dp676_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp676_00;
        public static final int dp676_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp676_33;
        public static final int dp676_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp676_67;
        public static final int dp677_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp677_00;
        public static final int dp677_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp677_33;
        public static final int dp677_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp677_67;
        public static final int dp678_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp678_00;
        public static final int dp678_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp678_33;
        public static final int dp678_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp678_67;
        public static final int dp679_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp679_00;
        public static final int dp679_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp679_33;
        public static final int dp679_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp679_67;
        public static final int dp67_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp67_00;
        public static final int dp67_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp67_33;
        public static final int dp67_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp67_67;
        public static final int dp680_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp680_00;
        public static final int dp680_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp680_33;
        public static final int dp680_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp680_67;
        public static final int dp681_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp681_00;
        public static final int dp681_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp681_33;
        public static final int dp681_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp681_67;
        public static final int dp682_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp682_00;
        public static final int dp682_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp682_33;
        public static final int dp682_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp682_67;
        public static final int dp683_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp683_00;
        public static final int dp683_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp683_33;
        public static final int dp683_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp683_67;
        public static final int dp684_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp684_00;
        public static final int dp684_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp684_33;
        public static final int dp684_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp684_67;
        public static final int dp685_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp685_00;
        public static final int dp685_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp685_33;
        public static final int dp685_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp685_67;
        public static final int dp686_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp686_00;
        public static final int dp686_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp686_33;
        public static final int dp686_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp686_67;
        public static final int dp687_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp687_00;
        public static final int dp687_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp687_33;
        public static final int dp687_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp687_67;
        public static final int dp688_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp688_00;
        public static final int dp688_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp688_33;
        public static final int dp688_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp688_67;
        public static final int dp689_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp689_00;
        public static final int dp689_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp689_33;
        public static final int dp689_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp689_67;
        public static final int dp68_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp68_00;
        public static final int dp68_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp68_33;
        public static final int dp68_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp68_67;
        public static final int dp690_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp690_00;
        public static final int dp690_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp690_33;
        public static final int dp690_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp690_67;
        public static final int dp691_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp691_00;
        public static final int dp691_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp691_33;
        public static final int dp691_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp691_67;
        public static final int dp692_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp692_00;
        public static final int dp692_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp692_33;
        public static final int dp692_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp692_67;
        public static final int dp693_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp693_00;
        public static final int dp693_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp693_33;
        public static final int dp693_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp693_67;
        public static final int dp694_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp694_00;
        public static final int dp694_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp694_33;
        public static final int dp694_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp694_67;
        public static final int dp695_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp695_00;
        public static final int dp695_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp695_33;
        public static final int dp695_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp695_67;
        public static final int dp696_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp696_00;
        public static final int dp696_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp696_33;
        public static final int dp696_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp696_67;
        public static final int dp697_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp697_00;
        public static final int dp697_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp697_33;
        public static final int dp697_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp697_67;
        public static final int dp698_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp698_00;
        public static final int dp698_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp698_33;
        public static final int dp698_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp698_67;
        public static final int dp699_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp699_00;
        public static final int dp699_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp699_33;
        public static final int dp699_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp699_67;
        public static final int dp69_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp69_00;
        public static final int dp69_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp69_33;
        public static final int dp69_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp69_67;
        public static final int dp6_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp6_00;
        public static final int dp6_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp6_33;
        public static final int dp6_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp6_67;
        public static final int dp700_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp700_00;
        public static final int dp700_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp700_33;
        public static final int dp700_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp700_67;
        public static final int dp701_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp701_00;
        public static final int dp701_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp701_33;
        public static final int dp701_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp701_67;
        public static final int dp702_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp702_00;
        public static final int dp702_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp702_33;
        public static final int dp702_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp702_67;
        public static final int dp703_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp703_00;
        public static final int dp703_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp703_33;
        public static final int dp703_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp703_67;
        public static final int dp704_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp704_00;
        public static final int dp704_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp704_33;
        public static final int dp704_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp704_67;
        public static final int dp705_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp705_00;
        public static final int dp705_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp705_33;
        public static final int dp705_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp705_67;
        public static final int dp706_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp706_00;
        public static final int dp706_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp706_33;
        public static final int dp706_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp706_67;
        public static final int dp707_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp707_00;
        public static final int dp707_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp707_33;
        public static final int dp707_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp707_67;
        public static final int dp708_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp708_00;
        public static final int dp708_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp708_33;
        public static final int dp708_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp708_67;
        public static final int dp709_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp709_00;
        public static final int dp709_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp709_33;
        public static final int dp709_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp709_67;
        public static final int dp70_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp70_00;
        public static final int dp70_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp70_33;
        public static final int dp70_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp70_67;
        public static final int dp710_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp710_00;
        public static final int dp710_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp710_33;
        public static final int dp710_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp710_67;
        public static final int dp711_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp711_00;
        public static final int dp711_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp711_33;
        public static final int dp711_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp711_67;
        public static final int dp712_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp712_00;
        public static final int dp712_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp712_33;
        public static final int dp712_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp712_67;
        public static final int dp713_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp713_00;
        public static final int dp713_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp713_33;
        public static final int dp713_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp713_67;
        public static final int dp714_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp714_00;
        public static final int dp714_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp714_33;
        public static final int dp714_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp714_67;
        public static final int dp715_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp715_00;
        public static final int dp715_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp715_33;
        public static final int dp715_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp715_67;
        public static final int dp716_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp716_00;
        public static final int dp716_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp716_33;
        public static final int dp716_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp716_67;
        public static final int dp717_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp717_00;
        public static final int dp717_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp717_33;
        public static final int dp717_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp717_67;
        public static final int dp718_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp718_00;
        public static final int dp718_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp718_33;
        public static final int dp718_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp718_67;
        public static final int dp719_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp719_00;
        public static final int dp719_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp719_33;
        public static final int dp719_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp719_67;
        public static final int dp71_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp71_00;
        public static final int dp71_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp71_33;
        public static final int dp71_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp71_67;
        public static final int dp720_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp720_00;
        public static final int dp720_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp720_33;
        public static final int dp720_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp720_67;
        public static final int dp893_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp893_33;
        public static final int dp893_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp893_67;
        public static final int dp894_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp894_00;
        public static final int dp894_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp894_33;
        public static final int dp894_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp894_67;
        public static final int dp895_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp895_00;
        public static final int dp895_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp895_33;
        public static final int dp895_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp895_67;
        public static final int dp896_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp896_00;
        public static final int dp896_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp896_33;
        public static final int dp896_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp896_67;
        public static final int dp897_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp897_00;
        public static final int dp897_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp897_33;
        public static final int dp897_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp897_67;
        public static final int dp898_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp898_00;
        public static final int dp898_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp898_33;
        public static final int dp898_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp898_67;
        public static final int dp899_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp899_00;
        public static final int dp899_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp899_33;
        public static final int dp899_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp899_67;
        public static final int dp89_00                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp89_00;
        public static final int dp89_33                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp89_33;
        public static final int dp89_67                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp89_67;
        public static final int dp8_00                                            =tech.veldetor.meeting.somoui.ext.R.dimen.dp8_00;
        public static final int dp8_33                                            =tech.veldetor.meeting.somoui.ext.R.dimen.dp8_33;
        public static final int dp8_67                                            =tech.veldetor.meeting.somoui.ext.R.dimen.dp8_67;
        public static final int dp900_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp900_00;
        public static final int dp900_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp900_33;
        public static final int dp900_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp900_67;
        public static final int dp901_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp901_00;
        public static final int dp901_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp901_33;
        public static final int dp901_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp901_67;
        public static final int dp902_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp902_00;
        public static final int dp902_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp902_33;
        public static final int dp902_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp902_67;
        public static final int dp903_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp903_00;
        public static final int dp903_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp903_33;
        public static final int dp903_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp903_67;
        public static final int dp904_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp904_00;
        public static final int dp904_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp904_33;
        public static final int dp904_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp904_67;
        public static final int dp905_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp905_00;
        public static final int dp905_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp905_33;
        public static final int dp905_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp905_67;
        public static final int dp906_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp906_00;
        public static final int dp906_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp906_33;
        public static final int dp906_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp906_67;
        public static final int dp907_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp907_00;
        public static final int dp907_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp907_33;
        public static final int dp907_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp907_67;
        public static final int dp908_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp908_00;
        public static final int dp908_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp908_33;
        public static final int dp908_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp908_67;
        public static final int dp909_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp909_00;
        public static final int dp909_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp909_33;
        public static final int dp909_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp909_67;
        public static final int dp90_00                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp90_00;
        public static final int dp90_33                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp90_33;
        public static final int dp90_67                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp90_67;
        public static final int dp910_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp910_00;
        public static final int dp910_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp910_33;
        public static final int dp910_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp910_67;
        public static final int dp911_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp911_00;
        public static final int dp911_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp911_33;
        public static final int dp911_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp911_67;
        public static final int dp912_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp912_00;
        public static final int dp912_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp912_33;
        public static final int dp912_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp912_67;
        public static final int dp913_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp913_00;
        public static final int dp913_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp913_33;
        public static final int dp913_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp913_67;
        public static final int dp914_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp914_00;
        public static final int dp914_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp914_33;
        public static final int dp914_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp914_67;
        public static final int dp915_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp915_00;
        public static final int dp915_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp915_33;
        public static final int dp915_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp915_67;
        public static final int dp916_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp916_00;
        public static final int dp916_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp916_33;
        public static final int dp916_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp916_67;
        public static final int dp917_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp917_00;
        public static final int dp917_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp917_33;
        public static final int dp917_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp917_67;
        public static final int dp918_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp918_00;
        public static final int dp918_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp918_33;
        public static final int dp918_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp918_67;
        public static final int dp919_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp919_00;
        public static final int dp919_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp919_33;
        public static final int dp919_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp919_67;
        public static final int dp91_00                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp91_00;
        public static final int dp91_33                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp91_33;
        public static final int dp91_67                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp91_67;
        public static final int dp920_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp920_00;
        public static final int dp920_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp920_33;
        public static final int dp920_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp920_67;
        public static final int dp921_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp921_00;
        public static final int dp921_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp921_33;
        public static final int dp921_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp921_67;
        public static final int dp922_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp922_00;
        public static final int dp922_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp922_33;
        public static final int dp922_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp922_67;
        public static final int dp923_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp923_00;
        public static final int dp923_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp923_33;
        public static final int dp923_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp923_67;
        public static final int dp924_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp924_00;
        public static final int dp924_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp924_33;
        public static final int dp924_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp924_67;
        public static final int dp925_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp925_00;
        public static final int dp925_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp925_33;
        public static final int dp925_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp925_67;
        public static final int dp926_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp926_00;
        public static final int dp926_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp926_33;
        public static final int dp926_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp926_67;
        public static final int dp927_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp927_00;
        public static final int dp927_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp927_33;
        public static final int dp927_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp927_67;
        public static final int dp928_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp928_00;
        public static final int dp928_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp928_33;
        public static final int dp928_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp928_67;
        public static final int dp929_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp929_00;
        public static final int dp929_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp929_33;
        public static final int dp929_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp929_67;
        public static final int dp92_00                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp92_00;
        public static final int dp92_33                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp92_33;
        public static final int dp92_67                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp92_67;
        public static final int dp930_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp930_00;
        public static final int dp930_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp930_33;
        public static final int dp930_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp930_67;
        public static final int dp931_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp931_00;
        public static final int dp931_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp931_33;
        public static final int dp931_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp931_67;
        public static final int dp932_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp932_00;
        public static final int dp932_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp932_33;
        public static final int dp932_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp932_67;
        public static final int dp933_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp933_00;
        public static final int dp933_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp933_33;
        public static final int dp933_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp933_67;
        public static final int dp934_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp934_00;
        public static final int dp934_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp934_33;
        public static final int dp934_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp934_67;
        public static final int dp935_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp935_00;
        public static final int dp935_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp935_33;
        public static final int dp935_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp935_67;
        public static final int dp936_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp936_00;
        public static final int dp936_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp936_33;
        public static final int dp936_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp936_67;
        public static final int dp937_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp937_00;
        public static final int dp937_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp937_33;
        public static final int dp937_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp937_67;
        public static final int dp938_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp938_00;
        public static final int dp938_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp938_33;
        public static final int dp938_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp938_67;
        public static final int dp939_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp939_00;
        public static final int dp939_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp939_33;
        public static final int dp939_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp939_67;
        public static final int dp93_00                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp93_00;
        public static final int dp93_33                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp93_33;
        public static final int dp93_67                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp93_67;
        public static final int dp940_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp940_00;
        public static final int dp940_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp940_33;
        public static final int dp940_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp940_67;
        public static final int dp941_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp941_00;
        public static final int dp941_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp941_33;
        public static final int dp941_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp941_67;
        public static final int dp942_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp942_00;
        public static final int dp942_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp942_33;
        public static final int dp942_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp942_67;
        public static final int dp943_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp943_00;
        public static final int dp943_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp943_33;
        public static final int dp943_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp943_67;
        public static final int dp944_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp944_00;
        public static final int dp944_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp944_33;
        public static final int dp944_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp944_67;
        public static final int dp945_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp945_00;
        public static final int dp945_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp945_33;
        public static final int dp945_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp945_67;
        public static final int dp946_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp946_00;
        public static final int dp946_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp946_33;
        public static final int dp946_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp946_67;
        public static final int dp947_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp947_00;
        public static final int dp947_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp947_33;
        public static final int dp947_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp947_67;
        public static final int dp948_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp948_00;
        public static final int dp948_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp948_33;
        public static final int dp948_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp948_67;
        public static final int dp949_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp949_00;
        public static final int dp949_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp949_33;
        public static final int dp949_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp949_67;
        public static final int dp94_00                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp94_00;
        public static final int dp94_33                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp94_33;
        public static final int dp94_67                                           =tech.veldetor.meeting.somoui.ext.R.dimen.dp94_67;
        public static final int dp950_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp950_00;
        public static final int dp950_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp950_33;
        public static final int dp950_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp950_67;
        public static final int dp951_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp951_00;
        public static final int dp951_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp951_33;
        public static final int dp951_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp951_67;
        public static final int dp952_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp952_00;
        public static final int dp952_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp952_33;
        public static final int dp952_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp952_67;
        public static final int dp953_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp953_00;
        public static final int dp953_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp953_33;
        public static final int dp953_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp953_67;
        public static final int dp954_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp954_00;
        public static final int dp954_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp954_33;
        public static final int dp954_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp954_67;
        public static final int dp955_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp955_00;
        public static final int dp955_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp955_33;
        public static final int dp955_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp955_67;
        public static final int dp956_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp956_00;
        public static final int dp956_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp956_33;
        public static final int dp956_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp956_67;
        public static final int dp957_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp957_00;
        public static final int dp957_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp957_33;
        public static final int dp957_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp957_67;
        public static final int dp958_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp958_00;
        public static final int dp958_33                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp958_33;
        public static final int dp958_67                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp958_67;
        public static final int dp959_00                                          =tech.veldetor.meeting.somoui.ext.R.dimen.dp959_00;
        public static final int dp959_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp959_33;
        public static final int dp959_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp959_67;
        public static final int dp95_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp95_00;
        public static final int dp95_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp95_33;
        public static final int dp95_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp95_67;
        public static final int dp960_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp960_00;
        public static final int dp960_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp960_33;
        public static final int dp960_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp960_67;
        public static final int dp961_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp961_00;
        public static final int dp961_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp961_33;
        public static final int dp961_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp961_67;
        public static final int dp962_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp962_00;
        public static final int dp962_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp962_33;
        public static final int dp962_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp962_67;
        public static final int dp963_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp963_00;
        public static final int dp963_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp963_33;
        public static final int dp963_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp963_67;
        public static final int dp964_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp964_00;
        public static final int dp964_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp964_33;
        public static final int dp964_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp964_67;
        public static final int dp965_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp965_00;
        public static final int dp965_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp965_33;
        public static final int dp965_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp965_67;
        public static final int dp966_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp966_00;
        public static final int dp966_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp966_33;
        public static final int dp966_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp966_67;
        public static final int dp967_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp967_00;
        public static final int dp967_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp967_33;
        public static final int dp967_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp967_67;
        public static final int dp968_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp968_00;
        public static final int dp968_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp968_33;
        public static final int dp968_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp968_67;
        public static final int dp969_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp969_00;
        public static final int dp969_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp969_33;
        public static final int dp969_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp969_67;
        public static final int dp96_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp96_00;
        public static final int dp96_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp96_33;
        public static final int dp96_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp96_67;
        public static final int dp970_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp970_00;
        public static final int dp970_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp970_33;
        public static final int dp970_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp970_67;
        public static final int dp971_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp971_00;
        public static final int dp971_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp971_33;
        public static final int dp971_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp971_67;
        public static final int dp972_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp972_00;
        public static final int dp972_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp972_33;
        public static final int dp972_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp972_67;
        public static final int dp973_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp973_00;
        public static final int dp973_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp973_33;
        public static final int dp973_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp973_67;
        public static final int dp974_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp974_00;
        public static final int dp974_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp974_33;
        public static final int dp974_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp974_67;
        public static final int dp975_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp975_00;
        public static final int dp975_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp975_33;
        public static final int dp975_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp975_67;
        public static final int dp976_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp976_00;
        public static final int dp976_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp976_33;
        public static final int dp976_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp976_67;
        public static final int dp977_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp977_00;
        public static final int dp977_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp977_33;
        public static final int dp977_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp977_67;
        public static final int dp978_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp978_00;
        public static final int dp978_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp978_33;
        public static final int dp978_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp978_67;
        public static final int dp979_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp979_00;
        public static final int dp979_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp979_33;
        public static final int dp979_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp979_67;
        public static final int dp97_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp97_00;
        public static final int dp97_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp97_33;
        public static final int dp97_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp97_67;
        public static final int dp980_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp980_00;
        public static final int dp980_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp980_33;
        public static final int dp980_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp980_67;
        public static final int dp981_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp981_00;
        public static final int dp981_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp981_33;
        public static final int dp981_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp981_67;
        public static final int dp982_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp982_00;
        public static final int dp982_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp982_33;
        public static final int dp982_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp982_67;
        public static final int dp983_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp983_00;
        public static final int dp983_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp983_33;
        public static final int dp983_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp983_67;
        public static final int dp984_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp984_00;
        public static final int dp984_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp984_33;
        public static final int dp984_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp984_67;
        public static final int dp985_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp985_00;
        public static final int dp985_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp985_33;
        public static final int dp985_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp985_67;
        public static final int dp986_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp986_00;
        public static final int dp986_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp986_33;
        public static final int dp986_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp986_67;
        public static final int dp987_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp987_00;
        public static final int dp987_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp987_33;
        public static final int dp987_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp987_67;
        public static final int dp988_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp988_00;
        public static final int dp988_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp988_33;
        public static final int dp988_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp988_67;
        public static final int dp989_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp989_00;
        public static final int dp989_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp989_33;
        public static final int dp989_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp989_67;
        public static final int dp98_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_00;
        public static final int dp98_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_33;
        public static final int dp98_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_67;
        public static final int dp990_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp990_00;
        public static final int dp990_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp990_33;
        public static final int dp990_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp990_67;
        public static final int dp991_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp991_00;
        public static final int dp991_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp991_33;
        public static final int dp991_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp991_67;
        public static final int dp992_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp992_00;
        public static final int dp992_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp992_33;
        public static final int dp992_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp992_67;
        public static final int dp993_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp993_00;
        public static final int dp993_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp993_33;
        public static final int dp993_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp993_67;
        public static final int dp994_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp994_00;
        public static final int dp994_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp994_33;
        public static final int dp994_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp994_67;
        public static final int dp995_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp995_00;
        public static final int dp995_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp995_33;
        public static final int dp995_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp995_67;
        public static final int dp996_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp996_00;
        public static final int dp996_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp996_33;
        public static final int dp996_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp996_67;
        public static final int dp997_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp997_00;
        public static final int dp997_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp997_33;
        public static final int dp997_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp997_67;
        public static final int dp998_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp998_00;
        public static final int dp998_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp998_33;
        public static final int dp998_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp998_67;
        public static final int dp999_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp999_00;
        public static final int dp999_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp999_33;
        public static final int dp999_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp999_67;
        public static final int dp99_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_00;
        public static final int dp99_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_33;
        public static final int dp99_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_67;
        public static final int dp9_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_00;
        public static final int dp9_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_33;
        public static final int dp9_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_67;
        public static final int floating_height = tech.veldetor.meeting.somoui.ext.R.dimen.floating_height;
        public static final int floating_width = tech.veldetor.meeting.somoui.ext.R.dimen.floating_width;
        public static final int panel_height = tech.veldetor.meeting.somoui.ext.R.dimen.panel_height;
        public static final int tv_video_indicator_margin_bottom = tech.veldetor.meeting.somoui.ext.R.dimen.tv_video_indicator_margin_bottom;
        public static final int tv_video_indicator_text_size = tech.veldetor.meeting.somoui.ext.R.dimen.tv_video_indicator_text_size;
        public static final int video_indicator_margin_bottom = tech.veldetor.meeting.somoui.ext.R.dimen.video_indicator_margin_bottom;
        public static final int video_indicator_text_size = tech.veldetor.meeting.somoui.ext.R.dimen.video_indicator_text_size;
    }

    public static final class color {
        public static final int color00000000 = tech.veldetor.meeting.somoui.ext.R.color.color00000000;
        public static final int color00EEEEEE = tech.veldetor.meeting.somoui.ext.R.color.color00EEEEEE;
        public static final int color00FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color00FFFFFF;
        public static final int color0FFBF6D4 = tech.veldetor.meeting.somoui.ext.R.color.color0FFBF6D4;
        public static final int color1AFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color1AFFFFFF;
        public static final int color33FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color33FFFFFF;
        public static final int color4DFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color4DFFFFFF;
        public static final int color4d000000 = tech.veldetor.meeting.somoui.ext.R.color.color4d000000;
        public static final int color61000000 = tech.veldetor.meeting.somoui.ext.R.color.color61000000;
        public static final int color8069b7ff = tech.veldetor.meeting.somoui.ext.R.color.color8069b7ff;
        public static final int color80FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color80FFFFFF;
        public static final int color99000000 = tech.veldetor.meeting.somoui.ext.R.color.color99000000;
        public static final int colorBFFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.colorBFFFFFFF;
        public static final int colorCC000000 = tech.veldetor.meeting.somoui.ext.R.color.colorCC000000;
        public static final int colorE5FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.colorE5FFFFFF;
        public static final int colorE6000000 = tech.veldetor.meeting.somoui.ext.R.color.colorE6000000;
        public static final int colorF2000000 = tech.veldetor.meeting.somoui.ext.R.color.colorF2000000;
        public static final int colorFF000000 = tech.veldetor.meeting.somoui.ext.R.color.colorFF000000;
        public static final int colorFF11C6FB = tech.veldetor.meeting.somoui.ext.R.color.colorFF11C6FB;
        public static final int colorFF143859 = tech.veldetor.meeting.somoui.ext.R.color.colorFF143859;
        public static final int colorFF1A282E = tech.veldetor.meeting.somoui.ext.R.color.colorFF1A282E;
        public static final int colorFF222222 = tech.veldetor.meeting.somoui.ext.R.color.colorFF222222;
        public static final int colorFF263A45 = tech.veldetor.meeting.somoui.ext.R.color.colorFF263A45;
        public static final int colorFF69B7FF = tech.veldetor.meeting.somoui.ext.R.color.colorFF69B7FF;
        public static final int colorFFFF5D4A = tech.veldetor.meeting.somoui.ext.R.color.colorFFFF5D4A;
        public static final int colorFFFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.colorFFFFFFFF;
        public static final int color_02101c = tech.veldetor.meeting.somoui.ext.R.color.color_02101c;
        public static final int color_111111 = tech.veldetor.meeting.somoui.ext.R.color.color_111111;
        public static final int color_118BFB = tech.veldetor.meeting.somoui.ext.R.color.color_118BFB;
        public static final int color_13161A = tech.veldetor.meeting.somoui.ext.R.color.color_13161A;
        public static final int color_1A1F25 = tech.veldetor.meeting.somoui.ext.R.color.color_1A1F25;
        public static final int color_1E232A = tech.veldetor.meeting.somoui.ext.R.color.color_1E232A;
        public static final int color_1affffff = tech.veldetor.meeting.somoui.ext.R.color.color_1affffff;
        public static final int color_2ACB42 = tech.veldetor.meeting.somoui.ext.R.color.color_2ACB42;
        public static final int color_344157 = tech.veldetor.meeting.somoui.ext.R.color.color_344157;
        public static final int color_62d8d8d8 = tech.veldetor.meeting.somoui.ext.R.color.color_62d8d8d8;
        public static final int color_66d8d8d8 = tech.veldetor.meeting.somoui.ext.R.color.color_66d8d8d8;
        public static final int color_69B7FF = tech.veldetor.meeting.somoui.ext.R.color.color_69B7FF;
        public static final int color_8034628C = tech.veldetor.meeting.somoui.ext.R.color.color_8034628C;
        public static final int color_FB9211 = tech.veldetor.meeting.somoui.ext.R.color.color_FB9211;
        public static final int color_FFCCCCCC = tech.veldetor.meeting.somoui.ext.R.color.color_FFCCCCCC;
        public static final int color_ff127bdc = tech.veldetor.meeting.somoui.ext.R.color.color_ff127bdc;
        public static final int color_ff46a8f4 = tech.veldetor.meeting.somoui.ext.R.color.color_ff46a8f4;
        public static final int color_ffd8d8d8 = tech.veldetor.meeting.somoui.ext.R.color.color_ffd8d8d8;
        public static final int color_ffff6059 = tech.veldetor.meeting.somoui.ext.R.color.color_ffff6059;
        public static final int color_ffffbf2f = tech.veldetor.meeting.somoui.ext.R.color.color_ffffbf2f;
        public static final int sketch_icon_tint_selector = tech.veldetor.meeting.somoui.ext.R.color.sketch_icon_tint_selector;
    }

    public static final class attr {
        public static final int arrowOrientation = tech.veldetor.meeting.somoui.ext.R.attr.arrowOrientation;
    }

    public static final class array {
        public static final int meeting_default_head_preset_size = tech.veldetor.meeting.somoui.ext.R.array.meeting_default_head_preset_size;
    }
}
