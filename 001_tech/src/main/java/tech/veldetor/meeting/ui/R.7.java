package tech.veldetor.meeting.ui;

/**
 * Dimension resources, each of which refers to a matching value in the shared
 * somoui resource class.
 */
public final class R {
    public static final class dimen {

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp300_00}
         */
        public static final int dp300_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp300_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp2_67}
         */
        public static final int dp2_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp2_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp2_33}
         */
        public static final int dp2_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp2_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp2_00}
         */
        public static final int dp2_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp2_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp29_67}
         */
        public static final int dp29_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp29_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp29_33}
         */
        public static final int dp29_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp29_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp29_00}
         */
        public static final int dp29_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp29_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp299_67}
         */
        public static final int dp299_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp299_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp299_33}
         */
        public static final int dp299_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp299_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp299_00}
         */
        public static final int dp299_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp299_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp298_67}
         */
        public static final int dp298_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp298_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp298_33}
         */
        public static final int dp298_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp298_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp298_00}
         */
        public static final int dp298_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp298_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp297_67}
         */
        public static final int dp297_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp297_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp297_33}
         */
        public static final int dp297_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp297_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp297_00}
         */
        public static final int dp297_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp297_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp296_67}
         */
        public static final int dp296_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp296_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp296_33}
         */
        public static final int dp296_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp296_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp296_00}
         */
        public static final int dp296_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp296_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp295_67}
         */
        public static final int dp295_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp295_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp295_33}
         */
        public static final int dp295_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp295_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp295_00}
         */
        public static final int dp295_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp295_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp294_67}
         */
        public static final int dp294_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp294_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp294_33}
         */
        public static final int dp294_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp294_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp294_00}
         */
        public static final int dp294_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp294_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp293_67}
         */
        public static final int dp293_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp293_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp293_33}
         */
        public static final int dp293_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp293_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp293_00}
         */
        public static final int dp293_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp293_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp292_67}
         */
        public static final int dp292_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp292_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp292_33}
         */
        public static final int dp292_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp292_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp292_00}
         */
        public static final int dp292_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp292_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp291_67}
         */
        public static final int dp291_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp291_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp291_33}
         */
        public static final int dp291_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp291_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp291_00}
         */
        public static final int dp291_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp291_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp290_67}
         */
        public static final int dp290_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp290_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp290_33}
         */
        public static final int dp290_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp290_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp290_00}
         */
        public static final int dp290_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp290_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp28_67}
         */
        public static final int dp28_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp28_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp28_33}
         */
        public static final int dp28_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp28_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp28_00}
         */
        public static final int dp28_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp28_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp289_67}
         */
        public static final int dp289_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp289_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp289_33}
         */
        public static final int dp289_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp289_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp289_00}
         */
        public static final int dp289_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp289_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp288_67}
         */
        public static final int dp288_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp288_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp288_33}
         */
        public static final int dp288_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp288_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp288_00}
         */
        public static final int dp288_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp288_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp287_67}
         */
        public static final int dp287_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp287_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp287_33}
         */
        public static final int dp287_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp287_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp287_00}
         */
        public static final int dp287_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp287_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp286_67}
         */
        public static final int dp286_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp286_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp286_33}
         */
        public static final int dp286_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp286_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp286_00}
         */
        public static final int dp286_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp286_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp285_67}
         */
        public static final int dp285_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp285_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp285_33}
         */
        public static final int dp285_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp285_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp285_00}
         */
        public static final int dp285_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp285_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp284_67}
         */
        public static final int dp284_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp284_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp284_33}
         */
        public static final int dp284_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp284_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp284_00}
         */
        public static final int dp284_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp284_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp283_67}
         */
        public static final int dp283_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp283_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp283_33}
         */
        public static final int dp283_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp283_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp283_00}
         */
        public static final int dp283_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp283_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp282_67}
         */
        public static final int dp282_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp282_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp282_33}
         */
        public static final int dp282_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp282_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp282_00}
         */
        public static final int dp282_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp282_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp281_67}
         */
        public static final int dp281_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp281_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp281_33}
         */
        public static final int dp281_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp281_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp281_00}
         */
        public static final int dp281_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp281_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp280_67}
         */
        public static final int dp280_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp280_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp280_33}
         */
        public static final int dp280_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp280_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp280_00}
         */
        public static final int dp280_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp280_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp27_67}
         */
        public static final int dp27_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp27_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp27_33}
         */
        public static final int dp27_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp27_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp27_00}
         */
        public static final int dp27_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp27_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp279_67}
         */
        public static final int dp279_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp279_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp279_33}
         */
        public static final int dp279_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp279_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp279_00}
         */
        public static final int dp279_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp279_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp278_67}
         */
        public static final int dp278_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp278_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp278_33}
         */
        public static final int dp278_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp278_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp278_00}
         */
        public static final int dp278_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp278_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp277_67}
         */
        public static final int dp277_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp277_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp277_33}
         */
        public static final int dp277_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp277_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp277_00}
         */
        public static final int dp277_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp277_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp276_67}
         */
        public static final int dp276_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp276_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp276_33}
         */
        public static final int dp276_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp276_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp276_00}
         */
        public static final int dp276_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp276_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp275_67}
         */
        public static final int dp275_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp275_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp275_33}
         */
        public static final int dp275_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp275_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp275_00}
         */
        public static final int dp275_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp275_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp274_67}
         */
        public static final int dp274_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp274_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp274_33}
         */
        public static final int dp274_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp274_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp274_00}
         */
        public static final int dp274_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp274_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp273_67}
         */
        public static final int dp273_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp273_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp273_33}
         */
        public static final int dp273_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp273_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp273_00}
         */
        public static final int dp273_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp273_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp272_67}
         */
        public static final int dp272_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp272_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp272_33}
         */
        public static final int dp272_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp272_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp272_00}
         */
        public static final int dp272_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp272_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp271_67}
         */
        public static final int dp271_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp271_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp271_33}
         */
        public static final int dp271_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp271_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp271_00}
         */
        public static final int dp271_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp271_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp270_67}
         */
        public static final int dp270_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp270_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp270_33}
         */
        public static final int dp270_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp270_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp270_00}
         */
        public static final int dp270_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp270_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp26_67}
         */
        public static final int dp26_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp26_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp26_33}
         */
        public static final int dp26_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp26_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp26_00}
         */
        public static final int dp26_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp26_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp269_67}
         */
        public static final int dp269_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp269_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp269_33}
         */
        public static final int dp269_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp269_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp269_00}
         */
        public static final int dp269_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp269_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp268_67}
         */
        public static final int dp268_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp268_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp268_33}
         */
        public static final int dp268_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp268_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp268_00}
         */
        public static final int dp268_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp268_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp267_67}
         */
        public static final int dp267_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp267_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp267_33}
         */
        public static final int dp267_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp267_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp267_00}
         */
        public static final int dp267_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp267_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp266_67}
         */
        public static final int dp266_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp266_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp266_33}
         */
        public static final int dp266_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp266_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp266_00}
         */
        public static final int dp266_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp266_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp265_67}
         */
        public static final int dp265_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp265_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp265_33}
         */
        public static final int dp265_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp265_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp265_00}
         */
        public static final int dp265_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp265_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp264_67}
         */
        public static final int dp264_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp264_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp264_33}
         */
        public static final int dp264_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp264_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp264_00}
         */
        public static final int dp264_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp264_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp263_67}
         */
        public static final int dp263_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp263_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp263_33}
         */
        public static final int dp263_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp263_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp263_00}
         */
        public static final int dp263_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp263_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp262_67}
         */
        public static final int dp262_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp262_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp262_33}
         */
        public static final int dp262_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp262_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp262_00}
         */
        public static final int dp262_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp262_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp261_67}
         */
        public static final int dp261_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp261_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp261_33}
         */
        public static final int dp261_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp261_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp261_00}
         */
        public static final int dp261_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp261_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp260_67}
         */
        public static final int dp260_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp260_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp260_33}
         */
        public static final int dp260_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp260_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp260_00}
         */
        public static final int dp260_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp260_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp25_67}
         */
        public static final int dp25_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp25_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp25_33}
         */
        public static final int dp25_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp25_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp25_00}
         */
        public static final int dp25_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp25_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp259_67}
         */
        public static final int dp259_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp259_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp259_33}
         */
        public static final int dp259_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp259_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp259_00}
         */
        public static final int dp259_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp259_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp258_67}
         */
        public static final int dp258_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp258_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp258_33}
         */
        public static final int dp258_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp258_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp258_00}
         */
        public static final int dp258_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp258_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp257_67}
         */
        public static final int dp257_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp257_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp257_33}
         */
        public static final int dp257_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp257_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp257_00}
         */
        public static final int dp257_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp257_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp256_67}
         */
        public static final int dp256_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp256_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp256_33}
         */
        public static final int dp256_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp256_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp256_00}
         */
        public static final int dp256_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp256_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp255_67}
         */
        public static final int dp255_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp255_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp255_33}
         */
        public static final int dp255_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp255_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp255_00}
         */
        public static final int dp255_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp255_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp254_67}
         */
        public static final int dp254_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp254_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp254_33}
         */
        public static final int dp254_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp254_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp254_00}
         */
        public static final int dp254_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp254_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp253_67}
         */
        public static final int dp253_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp253_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp253_33}
         */
        public static final int dp253_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp253_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp253_00}
         */
        public static final int dp253_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp253_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp252_67}
         */
        public static final int dp252_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp252_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp252_33}
         */
        public static final int dp252_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp252_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp252_00}
         */
        public static final int dp252_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp252_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp251_67}
         */
        public static final int dp251_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp251_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp251_33}
         */
        public static final int dp251_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp251_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp251_00}
         */
        public static final int dp251_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp251_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp250_67}
         */
        public static final int dp250_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp250_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp250_33}
         */
        public static final int dp250_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp250_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp250_00}
         */
        public static final int dp250_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp250_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp24_67}
         */
        public static final int dp24_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp24_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp24_33}
         */
        public static final int dp24_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp24_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp24_00}
         */
        public static final int dp24_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp24_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp249_67}
         */
        public static final int dp249_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp249_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp249_33}
         */
        public static final int dp249_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp249_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp249_00}
         */
        public static final int dp249_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp249_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp248_67}
         */
        public static final int dp248_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp248_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp248_33}
         */
        public static final int dp248_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp248_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp248_00}
         */
        public static final int dp248_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp248_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp247_67}
         */
        public static final int dp247_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp247_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp247_33}
         */
        public static final int dp247_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp247_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp247_00}
         */
        public static final int dp247_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp247_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp246_67}
         */
        public static final int dp246_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp246_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp246_33}
         */
        public static final int dp246_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp246_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp246_00}
         */
        public static final int dp246_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp246_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp245_67}
         */
        public static final int dp245_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp245_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp245_33}
         */
        public static final int dp245_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp245_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp245_00}
         */
        public static final int dp245_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp245_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp244_67}
         */
        public static final int dp244_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp244_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp244_33}
         */
        public static final int dp244_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp244_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp244_00}
         */
        public static final int dp244_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp244_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp243_67}
         */
        public static final int dp243_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp243_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp243_33}
         */
        public static final int dp243_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp243_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp243_00}
         */
        public static final int dp243_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp243_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp242_67}
         */
        public static final int dp242_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp242_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp242_33}
         */
        public static final int dp242_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp242_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp242_00}
         */
        public static final int dp242_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp242_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp241_67}
         */
        public static final int dp241_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp241_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp241_33}
         */
        public static final int dp241_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp241_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp241_00}
         */
        public static final int dp241_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp241_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp240_67}
         */
        public static final int dp240_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp240_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp240_33}
         */
        public static final int dp240_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp240_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp240_00}
         */
        public static final int dp240_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp240_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp23_67}
         */
        public static final int dp23_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp23_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp23_33}
         */
        public static final int dp23_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp23_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp23_00}
         */
        public static final int dp23_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp23_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp239_67}
         */
        public static final int dp239_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp239_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp239_33}
         */
        public static final int dp239_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp239_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp239_00}
         */
        public static final int dp239_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp239_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp238_67}
         */
        public static final int dp238_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp238_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp238_33}
         */
        public static final int dp238_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp238_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp238_00}
         */
        public static final int dp238_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp238_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp237_67}
         */
        public static final int dp237_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp237_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp237_33}
         */
        public static final int dp237_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp237_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp237_00}
         */
        public static final int dp237_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp237_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp236_67}
         */
        public static final int dp236_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp236_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp236_33}
         */
        public static final int dp236_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp236_33;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp236_00}
         */
        public static final int dp236_00 = tech.veldetor.meeting.somoui.ext.R.dimen.dp236_00;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp235_67}
         */
        public static final int dp235_67 = tech.veldetor.meeting.somoui.ext.R.dimen.dp235_67;

        /**
         * Dimension Resource in {@link tech.veldetor.meeting.somoui.ext.R.dimen#dp235_33}
         */
        public static final int dp235_33 = tech.veldetor.meeting.somoui.ext.R.dimen.dp235_33;
    }

}
