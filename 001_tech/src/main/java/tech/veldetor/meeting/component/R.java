package tech.veldetor.meeting.component;

/**
 * Resource ids of this component, mirrored from the somoui ext module's R.
 */
public final class R {
    public static final class style {
        public static final int NoDisplay = tech.veldetor.meeting.somoui.ext.R.style.NoDisplay;
        public static final int SketchIcon = tech.veldetor.meeting.somoui.ext.R.style.SketchIcon;

        public static final int DialogNoTitle = tech.veldetor.meeting.somoui.ext.R.style.DialogNoTitle;
        public static final int DelegateActStyle = tech.veldetor.meeting.somoui.ext.R.style.DelegateActStyle;
    }

    public static final class layout {
        public static final int screen_share_floating = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating;
        public static final int screen_share_floating_sketch = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_sketch;
        public static final int screen_share_floating_panel = tech.veldetor.meeting.somoui.ext.R.layout.screen_share_floating_panel;
        public static final int loading_dialog = tech.veldetor.meeting.somoui.ext.R.layout.loading_dialog;
    }

    public static final class id {
        public static final int screen_share_back = tech.veldetor.meeting.somoui.ext.R.id.screen_share_back;
        public static final int screen_share_sketch = tech.veldetor.meeting.somoui.ext.R.id.screen_share_sketch;
        public static final int screen_share_stop = tech.veldetor.meeting.somoui.ext.R.id.screen_share_stop;
        public static final int sketch = tech.veldetor.meeting.somoui.ext.R.id.sketch;


        public static final int ivPen = tech.veldetor.meeting.somoui.ext.R.id.ivPen;
        public static final int ivLaser = tech.veldetor.meeting.somoui.ext.R.id.ivLaser;
        public static final int ivRectangle = tech.veldetor.meeting.somoui.ext.R.id.ivRectangle;
        public static final int ivUndo = tech.veldetor.meeting.somoui.ext.R.id.ivUndo;
        public static final int ivClean = tech.veldetor.meeting.somoui.ext.R.id.ivClean;
        public static final int ivStop = tech.veldetor.meeting.somoui.ext.R.id.ivStop;
    }

    public static final class drawable {
        public static final int screen_share_icon_back_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_selector;
        public static final int screen_share_icon_back_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_normal;
        public static final int screen_share_icon_back_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_back_pressed;
        public static final int screen_share_icon_sketch_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_selector;
        public static final int screen_share_icon_sketch_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_normal;
        public static final int screen_share_icon_sketch_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_sketch_pressed;
        public static final int screen_share_icon_stop_selector = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_selector;
        public static final int screen_share_icon_stop_normal = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_normal;
        public static final int screen_share_icon_stop_pressed = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_icon_stop_pressed;
        public static final int screen_share_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_share_bg_floating;


        public static final int screen_capture_icon_circle = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_icon_circle;
        public static final int screen_capture_bg_floating = tech.veldetor.meeting.somoui.ext.R.drawable.screen_capture_bg_floating;

        public static final int floating_bg_sketch_panel = tech.veldetor.meeting.somoui.ext.R.drawable.floating_bg_sketch_panel;
        public static final int sketch_icon_pen = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_pen;
        public static final int sketch_icon_laser = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_laser;
        public static final int sketch_icon_rectangle = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_rectangle;
        public static final int sketch_icon_undo = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_undo;
        public static final int sketch_icon_clean = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_clean;
        public static final int sketch_icon_stop = tech.veldetor.meeting.somoui.ext.R.drawable.sketch_icon_stop;

        public static final int loading_bg = tech.veldetor.meeting.somoui.ext.R.drawable.loading_bg;
    }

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
    }

}
