/*
 * Mutable record of one meeting participant whose identity is the triple uid, dt and tenantId.
 * equals and hashCode read only those three fields, so instances that differ in camera, mic, role,
 * name or any other field still compare equal. MeetingSDK.queryUserMeetingMid accepts an instance
 * of it.
 */
package tech.veldetor.meeting.meetingsdk;

public class MeetingUser {
    public long   uid;
    public int    dt;         //MeetingApp的傳2，其他是1
    public int    tenantId;   //租户Id
    public int    camera;     //摄像头状态(0:无摄像头 1:关闭 2:开启)
    public int    mic;        //麦克风状态(0:无麦克风 1:关闭 2:开启)
    public int    role;       //角色：0 主持人，  1 组织者， 2 与会者
    public String deviceId;   //硬件Id
    public int    speaker;    //是否说话
    public int    os;         //终端类型(win/mac/ios/android/linux/webrtc)
    public String name;
    public String strLogoLocalPath;
    public long   joinSvrStamp;
    public long   joinLocalStamp;
    public long   cts;          //创建时间
    public int    nFlag;
    public int vendor;//服务器id
    String vurl;
    public int avd;//和老会议一致转格式化的
    public int vvd;//没有格式化的

    public MeetingUser() {
    }

    /**
     * Leaves tenantId at 0 and every other field at its default, so it equals another instance
     * only if that one also has tenantId 0.
     */
    public MeetingUser(long uid, int dt) {
        this.uid = uid;
        this.dt = dt;
    }

    public MeetingUser(long uid, int dt, int camera, int mic, int role) {
        this.uid = uid;
        this.dt = dt;
        this.camera = camera;
        this.mic = mic;
        this.role = role;
    }

    public long getUid() {
        return uid;
    }

    public int getDt() {
        return dt;
    }

    public int getTenantId() {
        return tenantId;
    }

    public int getCamera() {
        return camera;
    }

    public int getMic() {
        return mic;
    }

    public int getRole() {
        return role;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // MeetingUser.
        if (o == null || getClass() != o.getClass()) return false;

        MeetingUser user = (MeetingUser) o;

        if (uid != user.uid) return false;
        if (dt != user.dt) return false;
        return tenantId == user.tenantId;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit uid into 32 bits, then mixes in dt and tenantId; e.g. uid 5, dt 1,
        // tenantId 0 gives 5, then 31*5+1 = 156, then 31*156+0 = 4836. Because these fields are
        // public, changing any of the three on an instance already used as a hash key changes its
        // hash.
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + dt;
        result = 31 * result + tenantId;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingUser{" +
                "uid=" + uid +
                ", dt=" + dt +
                ", tenantId=" + tenantId +
                ", camera=" + camera +
                ", mic=" + mic +
                ", role=" + role +
                ", deviceId='" + deviceId + '\'' +
                ", speaker=" + speaker +
                ", os=" + os +
                ", name='" + name + '\'' +
                ", strLogoLocalPath='" + strLogoLocalPath + '\'' +
                ", joinSvrStamp=" + joinSvrStamp +
                ", joinLocalStamp=" + joinLocalStamp +
                ", cts=" + cts +
                ", nFlag=" + nFlag +
                ", vendor=" + vendor +
                ", vurl='" + vurl + '\'' +
                ", avd=" + avd +
                ", vvd=" + vvd +
                '}';
    }
}
