package tech.veldetor.meeting.ui;

/**
 * Resource constants (ids, layouts, strings, styles and styleables) that forward to the
 * matching constants in the somoui extension R class.
 */
public final class R {
  public static final class id {
    public static final int llVideoStatus = tech.veldetor.meeting.somoui.ext.R.id.llVideoStatus;
    public static final int ivVideoStatus = tech.veldetor.meeting.somoui.ext.R.id.ivVideoStatus;
    public static final int ivMicStatus = tech.veldetor.meeting.somoui.ext.R.id.ivMicStatus;
    public static final int tvDisplayName = tech.veldetor.meeting.somoui.ext.R.id.tvDisplayName;
    public static final int tvNoneVideo = tech.veldetor.meeting.somoui.ext.R.id.tvNoneVideo;
    public static final int vertical = tech.veldetor.meeting.somoui.ext.R.id.vertical;
    public static final int horizontal = tech.veldetor.meeting.somoui.ext.R.id.horizontal;
    public static final int videoSlider = tech.veldetor.meeting.somoui.ext.R.id.videoSlider;
    public static final int videoDrawerBackground = tech.veldetor.meeting.somoui.ext.R.id.videoDrawerBackground;
    public static final int videoDrawer = tech.veldetor.meeting.somoui.ext.R.id.videoDrawer;
    public static final int videoListWrapper = tech.veldetor.meeting.somoui.ext.R.id.videoListWrapper;
    public static final int ivToggleOrientation = tech.veldetor.meeting.somoui.ext.R.id.ivToggleOrientation;
    public static final int ivRectangle = tech.veldetor.meeting.somoui.ext.R.id.ivRectangle;
    public static final int ivPen = tech.veldetor.meeting.somoui.ext.R.id.ivPen;
    public static final int ivLaser = tech.veldetor.meeting.somoui.ext.R.id.ivLaser;
    public static final int ivClean = tech.veldetor.meeting.somoui.ext.R.id.ivClean;
    public static final int ivUndo = tech.veldetor.meeting.somoui.ext.R.id.ivUndo;
    public static final int ivStop = tech.veldetor.meeting.somoui.ext.R.id.ivStop;

    public static final int videoListPager = tech.veldetor.meeting.somoui.ext.R.id.videoListPager;
    public static final int indicator = tech.veldetor.meeting.somoui.ext.R.id.indicator;
    public static final int indicatorWrapper = tech.veldetor.meeting.somoui.ext.R.id.indicatorWrapper;
    public static final int tvCaptureSize = tech.veldetor.meeting.somoui.ext.R.id.tvCaptureSize;
    public static final int tvDebugInfo = tech.veldetor.meeting.somoui.ext.R.id.tvDebugInfo;
    public static final int bigScreenContainer = tech.veldetor.meeting.somoui.ext.R.id.bigScreenContainer;
    public static final int bigScreenLayout = tech.veldetor.meeting.somoui.ext.R.id.bigScreenLayout;
    public static final int mvUserHeadView = tech.veldetor.meeting.somoui.ext.R.id.mvUserHeadView;
    public static final int tvMaster = tech.veldetor.meeting.somoui.ext.R.id.tvMaster;
    public static final int tvSpeaker = tech.veldetor.meeting.somoui.ext.R.id.tvSpeaker;
    public static final int ciUserHeadIcon = tech.veldetor.meeting.somoui.ext.R.id.ciUserHeadIcon;
    public static final int tvUserName = tech.veldetor.meeting.somoui.ext.R.id.tvUserName;
    public static final int tvUid = tech.veldetor.meeting.somoui.ext.R.id.tvUid;

    public static final int videoView = tech.veldetor.meeting.somoui.ext.R.id.videoView;
    public static final int muDisplayName = tech.veldetor.meeting.somoui.ext.R.id.muDisplayName;
    public static final int noneVideoLayout = tech.veldetor.meeting.somoui.ext.R.id.noneVideoLayout;
    public static final int muNoneVideoDisplayName = tech.veldetor.meeting.somoui.ext.R.id.muNoneVideoDisplayName;
    public static final int fastModeLayout = tech.veldetor.meeting.somoui.ext.R.id.fastModeLayout;
    public static final int tvFastModeIcon = tech.veldetor.meeting.somoui.ext.R.id.tvFastModeIcon;
    public static final int tvFastModeDesc = tech.veldetor.meeting.somoui.ext.R.id.tvFastModeDesc;

    public static final int rootView = tech.veldetor.meeting.somoui.ext.R.id.rootView;
    public static final int sketch = tech.veldetor.meeting.somoui.ext.R.id.sketch;
    public static final int presentation_root = tech.veldetor.meeting.somoui.ext.R.id.presentation_root;
    public static final int screen_share_back = tech.veldetor.meeting.somoui.ext.R.id.screen_share_back;
    public static final int screen_share_sketch = tech.veldetor.meeting.somoui.ext.R.id.screen_share_sketch;
    public static final int screen_share_stop = tech.veldetor.meeting.somoui.ext.R.id.screen_share_stop;
    public static final int tvDisplayTitle = tech.veldetor.meeting.somoui.ext.R.id.tvDisplayTitle;
    public static final int llDisplayRole = tech.veldetor.meeting.somoui.ext.R.id.llDisplayRole;
    public static final int llStatusView = tech.veldetor.meeting.somoui.ext.R.id.llStatusView;
    public static final int vPlayState = tech.veldetor.meeting.somoui.ext.R.id.vPlayState;
  }

  public static final class layout {
    public static final int meeting_item_view_for_app = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_view_for_app;
    public static final int meeting_item_view_for_tv = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_view_for_tv;
    public static final int meeting_view = tech.veldetor.meeting.somoui.ext.R.layout.meeting_view;
    public static final int meeting_item_page = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_page;
    public static final int meeting_item_indicator_dot = tech.veldetor.meeting.somoui.ext.R.layout.meeting_item_indicator_dot;

    public static final int meeting_none_video_view = tech.veldetor.meeting.somoui.ext.R.layout.meeting_none_video_view;
    public static final int meeting_user_default_head_layout = tech.veldetor.meeting.somoui.ext.R.layout.meeting_user_default_head_layout;
    public static final int meeting_fast_mode_view = tech.veldetor.meeting.somoui.ext.R.layout.meeting_fast_mode_view;

    public static final int meeting_user_display_name_view_for_app = tech.veldetor.meeting.somoui.ext.R.layout.meeting_user_display_name_view_for_app;
    public static final int meeting_user_display_name_view_for_tv = tech.veldetor.meeting.somoui.ext.R.layout.meeting_user_display_name_view_for_tv;

    public static final int loading_dialog = tech.veldetor.meeting.somoui.ext.R.layout.loading_dialog;
    public static final int screen_share_floating = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating;
    public static final int screen_share_floating_panel = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_panel;
    public static final int screen_share_floating_sketch = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_sketch;
    public static final int dualscreen_presentation = tech.veldetor.meeting.somoui.ext.R.layout.dualscreen_presentation;
  }

  public static final class string {
    public static final int meeting_filter_no_video_off = tech.veldetor.meeting.somoui.ext.R.string.meeting_filter_no_video_off;
    public static final int meeting_none_video = tech.veldetor.meeting.somoui.ext.R.string.meeting_none_video;
    public static final int meeting_none_user = tech.veldetor.meeting.somoui.ext.R.string.meeting_none_user;
    public static final int meeting_master = tech.veldetor.meeting.somoui.ext.R.string.meeting_master;
    public static final int meeting_speaker = tech.veldetor.meeting.somoui.ext.R.string.meeting_speaker;

    public static final int meeting_fast_mode_hint = tech.veldetor.meeting.somoui.ext.R.string.meeting_fast_mode_hint;
  }

  public static final class style {
    public static final int DialogNoTitle = tech.veldetor.meeting.somoui.ext.R.style.DialogNoTitle;
    public static final int SketchIcon = tech.veldetor.meeting.somoui.ext.R.style.SketchIcon;
    public static final int DelegateActStyle = tech.veldetor.meeting.somoui.ext.R.style.DelegateActStyle;
    public static final int NoDisplay = tech.veldetor.meeting.somoui.ext.R.style.NoDisplay;
  }

  public static final class styleable {
    public static final int[] PageIndicator = tech.veldetor.meeting.somoui.ext.R.styleable.PageIndicator;
    public static final int PageIndicator_arrowOrientation = tech.veldetor.meeting.somoui.ext.R.styleable.PageIndicator_arrowOrientation;
  }
}
