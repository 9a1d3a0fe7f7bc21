/*
 * Holds the app's custom permission names as string constants under the application id, for push
 * messages, cloud-to-device messages and push receiving.
 */
package tech.veldetor.meeting.app;

public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive push messages
     */
    public static final String MESSAGE = "tech.veldetor.meeting.app.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "tech.veldetor.meeting.app.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "tech.veldetor.meeting.app.permission.MIPUSH_RECEIVE";
  }
}
