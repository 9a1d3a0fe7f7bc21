package tech.veldetor.meeting.component;

public final class R {
  public static final class style {
    public static final int SketchIcon = tech.veldetor.meeting.somoui.ext.R.style.SketchIcon;

    public static final int DelegateActStyle = tech.veldetor.meeting.somoui.ext.R.style.DelegateActStyle;

    public static final int DialogNoTitle = tech.veldetor.meeting.somoui.ext.R.style.DialogNoTitle;

    public static final int NoDisplay = tech.veldetor.meeting.somoui.ext.R.style.NoDisplay;
  }
  public static final class drawable {
    public static final int screen_capture_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_bg_floating;

    public static final int screen_share_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_bg_floating;

    public static final int floating_bg_sketch_panel = tech.veldetor.meeting.somoui.ext.R.drawable.floating_bg_sketch_panel;

    public static final int screen_capture_icon_circle = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_icon_circle;

    public static final int screen_share_icon_stop_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_normal;

    public static final int screen_share_icon_stop_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_pressed;

    public static final int screen_share_icon_stop_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_selector;

    public static final int screen_share_icon_sketch_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_normal;

    public static final int screen_share_icon_sketch_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_pressed;

    public static final int screen_share_icon_sketch_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_selector;

    public static final int screen_share_icon_back_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_normal;

    public static final int screen_share_icon_back_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_pressed;

    public static final int screen_share_icon_back_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_selector;

    public static final int sketch_icon_pen = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_pen;

    public static final int sketch_icon_rectangle = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_rectangle;

    public static final int sketch_icon_laser = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_laser;

    public static final int sketch_icon_clean = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_clean;

    public static final int sketch_icon_undo = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_undo;

    public static final int sketch_icon_stop = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_stop;

    public static final int loading_bg = tech.veldetor.meeting.somoui.ext.R.drawable.loading_bg;
  }
  public static final class layout {
    public static final int screen_share_floating = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating;

    public static final int screen_share_floating_panel = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_panel;

    public static final int screen_share_floating_sketch = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_sketch;

    public static final int loading_dialog = tech.veldetor.meeting.somoui.ext.R.layout.loading_dialog;
  }
  public static final class id {
    public static final int screen_share_stop = tech.veldetor.meeting.somoui.ext.R.id.screen_share_stop;

    public static final int screen_share_sketch = tech.veldetor.meeting.somoui.ext.R.id.screen_share_sketch;

    public static final int screen_share_back = tech.veldetor.meeting.somoui.ext.R.id.screen_share_back;

    public static final int sketch = tech.veldetor.meeting.somoui.ext.R.id.sketch;

    public static final int ivUndo = tech.veldetor.meeting.somoui.ext.R.id.ivUndo;

    public static final int ivLaser = tech.veldetor.meeting.somoui.ext.R.id.ivLaser;

    public static final int ivClean = tech.veldetor.meeting.somoui.ext.R.id.ivClean;

    public static final int ivRectangle = tech.veldetor.meeting.somoui.ext.R.id.ivRectangle;

    public static final int ivPen = tech.veldetor.meeting.somoui.ext.R.id.ivPen;

    public static final int ivStop = tech.veldetor.meeting.somoui.ext.R.id.ivStop;
  }
  public static final class dimen {
    public static final int panel_height = tech.veldetor.meeting.somoui.ext.R.dimen.panel_height;

    public static final int floating_height = tech.veldetor.meeting.somoui.ext.R.dimen.floating_height;

    public static final int floating_width = tech.veldetor.meeting.somoui.ext.R.dimen.floating_width;

    public static final int dp94_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp94_00;

    public static final int dp94_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp94_33;

    public static final int dp94_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp94_67;

    public static final int dp95_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp95_00;

    public static final int dp95_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp95_33;

    public static final int dp95_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp95_67;

    public static final int dp96_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp96_00;

    public static final int dp96_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp96_33;

    public static final int dp96_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp96_67;

    public static final int dp97_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp97_00;

    public static final int dp97_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp97_33;

    public static final int dp97_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp97_67;

    public static final int dp98_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_00;

    public static final int dp98_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_33;

    public static final int dp98_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp98_67;

    public static final int dp99_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_00;

    public static final int dp99_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_33;

    public static final int dp99_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp99_67;

    public static final int dp949_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp949_33;

    public static final int dp949_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp949_67;

    public static final int dp950_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp950_00;

    public static final int dp950_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp950_33;

    public static final int dp950_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp950_67;

    public static final int dp951_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp951_00;

    public static final int dp951_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp951_33;

    public static final int dp951_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp951_67;

    public static final int dp952_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp952_00;

    public static final int dp952_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp952_33;

    public static final int dp952_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp952_67;

    public static final int dp953_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp953_00;

    public static final int dp953_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp953_33;

    public static final int dp953_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp953_67;

    public static final int dp954_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp954_00;

    public static final int dp954_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp954_33;

    public static final int dp954_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp954_67;

    public static final int dp955_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp955_00;

    public static final int dp955_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp955_33;

    public static final int dp955_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp955_67;

    public static final int dp956_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp956_00;

    public static final int dp956_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp956_33;

    public static final int dp956_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp956_67;

    public static final int dp957_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp957_00;

    public static final int dp957_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp957_33;

    public static final int dp957_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp957_67;

    public static final int dp958_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp958_00;

    public static final int dp958_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp958_33;

    public static final int dp958_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp958_67;

    public static final int dp959_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp959_00;

    public static final int dp959_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp959_33;

    public static final int dp959_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp959_67;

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

    public static final int dp9_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_00;

    public static final int dp9_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_33;

    public static final int dp9_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp9_67;
  }
}
