package tech.veldetor.meeting.ui;

public final class R {

    public static final class dimen {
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

        public static final int color1AFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color1AFFFFFF;

        public static final int color80FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color80FFFFFF;

        public static final int color8069b7ff = tech.veldetor.meeting.somoui.ext.R.color.color8069b7ff;

        public static final int color33FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color33FFFFFF;

        public static final int colorF2000000 = tech.veldetor.meeting.somoui.ext.R.color.colorF2000000;

        public static final int colorFFFF5D4A = tech.veldetor.meeting.somoui.ext.R.color.colorFFFF5D4A;

        public static final int colorFF1A282E = tech.veldetor.meeting.somoui.ext.R.color.colorFF1A282E;

        public static final int colorCC000000 = tech.veldetor.meeting.somoui.ext.R.color.colorCC000000;

        public static final int colorFF263A45 = tech.veldetor.meeting.somoui.ext.R.color.colorFF263A45;

        public static final int colorFFFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.colorFFFFFFFF;

        public static final int colorFF69B7FF = tech.veldetor.meeting.somoui.ext.R.color.colorFF69B7FF;

        public static final int colorBFFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.colorBFFFFFFF;

        public static final int colorE6000000 = tech.veldetor.meeting.somoui.ext.R.color.colorE6000000;

        public static final int colorFF11C6FB = tech.veldetor.meeting.somoui.ext.R.color.colorFF11C6FB;

        public static final int color4d000000 = tech.veldetor.meeting.somoui.ext.R.color.color4d000000;

        public static final int colorE5FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.colorE5FFFFFF;

        public static final int color00EEEEEE = tech.veldetor.meeting.somoui.ext.R.color.color00EEEEEE;

        public static final int color61000000 = tech.veldetor.meeting.somoui.ext.R.color.color61000000;

        public static final int color00FFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color00FFFFFF;

        public static final int color_13161A = tech.veldetor.meeting.somoui.ext.R.color.color_13161A;

        public static final int color_1E232A = tech.veldetor.meeting.somoui.ext.R.color.color_1E232A;

        public static final int color_344157 = tech.veldetor.meeting.somoui.ext.R.color.color_344157;

        public static final int color_FFCCCCCC = tech.veldetor.meeting.somoui.ext.R.color.color_FFCCCCCC;

        public static final int color_ff127bdc = tech.veldetor.meeting.somoui.ext.R.color.color_ff127bdc;

        public static final int color_02101c = tech.veldetor.meeting.somoui.ext.R.color.color_02101c;

        public static final int color_ffd8d8d8 = tech.veldetor.meeting.somoui.ext.R.color.color_ffd8d8d8;

        public static final int color_8034628C = tech.veldetor.meeting.somoui.ext.R.color.color_8034628C;

        public static final int color_1affffff = tech.veldetor.meeting.somoui.ext.R.color.color_1affffff;

        public static final int color_2ACB42 = tech.veldetor.meeting.somoui.ext.R.color.color_2ACB42;

        public static final int color_ffff6059 = tech.veldetor.meeting.somoui.ext.R.color.color_ffff6059;

        public static final int color_69B7FF = tech.veldetor.meeting.somoui.ext.R.color.color_69B7FF;

        public static final int color_FB9211 = tech.veldetor.meeting.somoui.ext.R.color.color_FB9211;

        public static final int color_62d8d8d8 = tech.veldetor.meeting.somoui.ext.R.color.color_62d8d8d8;

        public static final int color_1A1F25 = tech.veldetor.meeting.somoui.ext.R.color.color_1A1F25;

        public static final int color_ff46a8f4 = tech.veldetor.meeting.somoui.ext.R.color.color_ff46a8f4;

        public static final int color_66d8d8d8 = tech.veldetor.meeting.somoui.ext.R.color.color_66d8d8d8;

        public static final int color_111111 = tech.veldetor.meeting.somoui.ext.R.color.color_111111;

        public static final int colorFF222222 = tech.veldetor.meeting.somoui.ext.R.color.colorFF222222;

        public static final int colorFF000000 = tech.veldetor.meeting.somoui.ext.R.color.colorFF000000;

        public static final int color0FFBF6D4 = tech.veldetor.meeting.somoui.ext.R.color.color0FFBF6D4;

        public static final int colorFF143859 = tech.veldetor.meeting.somoui.ext.R.color.colorFF143859;

        public static final int color99000000 = tech.veldetor.meeting.somoui.ext.R.color.color99000000;

        public static final int color4DFFFFFF = tech.veldetor.meeting.somoui.ext.R.color.color4DFFFFFF;

        public static final int color_118BFB = tech.veldetor.meeting.somoui.ext.R.color.color_118BFB;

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
