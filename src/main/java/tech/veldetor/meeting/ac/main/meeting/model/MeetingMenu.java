/*
 * Data for one menu row: an id plus the icon and label resource ids that MeetingListAdapter shows.
 */
package tech.veldetor.meeting.ac.main.meeting.model;

public class MeetingMenu {

    public static final int MENU_ID_CREATE_MEETING = 0;
    public static final int MENU_ID_JOIN_MEETING = 1;
    public static final int MENU_ID_MANAGE_MEETING = 2;

    public int menuId;
    public int labelResId;
    public int iconResId;
}
