/*
 * Holds one contact menu entry: a menu id, which is one of three constants, plus icon and label
 * resource ids.
 */
package tech.veldetor.meeting.ac.main.contact.model;

public class ContactMenu {
    public static final int MENU_ID_QUERY_TENANT = 0;
    public static final int MENU_ID_CREATE_TENANT = 1;
    public static final int MENU_ID_ADD_TENANT_USER = 2;
    public int menuId;
    public int iconResId;
    public int labelResId;
}
