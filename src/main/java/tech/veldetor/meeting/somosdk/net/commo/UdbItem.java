/*
 * Public-field holder that appUidToSomoUid parses its response data into.
 */
package tech.veldetor.meeting.somosdk.net.commo;

public class UdbItem {

    /**
     * Integer codes grouped by prefix, which the type, status and role fields below can be
     * compared against; the class itself never uses them.
     */
    public static final int UDB_TYPE_DEVICE_BOX = 1;
    public static final int UDB_TYPE_USER = 2;
    public static final int UDB_TYPE_DEVICE_PAD = 3;
    public static final int UDB_TYPE_DEVICE_TV = 4;

    public static final int UDB_STATUS_NORMAL = 0;
    public static final int UDB_STATUS_DISABLE = 1;
    public static final int UDB_STATUS_TEST = 2;
    public static final int UBD_STATUS_NEW = 3;

    public static final int UDB_ROLE_USRE = 0;
    public static final int UDB_ROLE_TENANT_ADMIN = 1;
    public static final int UDB_ROLE_TENANT_BOSS = 2;
    public static final int UDB_ROLE_SOMO_ADMIN = 999;

    /**
     * Plain fields with no logic, filled by JsonKit.fromJson according to the response JSON keys.
     */
    public long id;
    public int tenant;
    public int orgid;
    public int appid;
    public int type;
    public int status;
    public String device;
    public int role;
    public String name;
    public String email;
    public String passport;
    public String mobile;
}
