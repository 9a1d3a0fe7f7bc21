/*
 * Plain holder for uid, cookie and dt, filled field by field from JSON of the shape above.
 */
package tech.veldetor.meeting.net.bean;

/**
 * {
 *   "uid":1001,
 *   "cookie":"XXXDDDEEE",
 *   "dt":10
 * }
 */
public class UserBean {
    public long uid;
    public String cookie;
    public int dt;
}
