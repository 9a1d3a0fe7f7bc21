package tech.veldetor.meeting.somosdk;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;

/**
 * Receives raw SDK callbacks through onEvent, turns each event code and JSON detail into the
 * matching MeetingEvent class, and delivers the result to a typed method on the main thread. The
 * constructor fills a code-to-class table. onEvent looks up the class, parses the detail with
 * JsonKit, stamps mid, code and detail onto the object, and posts dispatchEvent to a main-looper
 * Handler. Subclasses override only the on... methods they need, since every default does nothing.
 * Codes with no table entry, such as CALL_REQUEST and CALL_RESP, are logged and dropped.
 */
public abstract class MeetingEventHandler implements SomoCallback {

    /**
     * Keys are event codes, including the negative MEETING_LEAVE (-1). SparseArray takes any int
     * key, and get returns null for an unknown one.
     */
    private SparseArray<Class<? extends MeetingEvent.BaseEvent>> mEventClassMap = new SparseArray<>();
    private Handler mUiHandler;

    public MeetingEventHandler() {
        mEventClassMap.put(MeetingEvent.MEETING_INIT, MeetingEvent.Init.class);
        mEventClassMap.put(MeetingEvent.MEETING_LEAVE, MeetingEvent.Leave.class);
        mEventClassMap.put(MeetingEvent.MEETING_CREATE, MeetingEvent.Create.class);
        mEventClassMap.put(MeetingEvent.MEETING_JOIN, MeetingEvent.Join.class);
        mEventClassMap.put(MeetingEvent.MEETING_CLOSE, MeetingEvent.Close.class);
        mEventClassMap.put(MeetingEvent.MEETING_ERROR, MeetingEvent.Error.class);
        mEventClassMap.put(MeetingEvent.USER_JOIN, MeetingEvent.UserJoin.class);
        mEventClassMap.put(MeetingEvent.USER_LEAVE, MeetingEvent.UserLeave.class);
        mEventClassMap.put(MeetingEvent.USER_KICK, MeetingEvent.UserKick.class);
        mEventClassMap.put(MeetingEvent.USER_EXPIRE, MeetingEvent.UserExpire.class);
        mEventClassMap.put(MeetingEvent.USER_CAMERA_CHANGE, MeetingEvent.UserCameraChange.class);
        mEventClassMap.put(MeetingEvent.USER_MIC_CHANGE, MeetingEvent.UserMicChange.class);

        // Bound to the main looper, so every on... callback runs on the UI thread, whatever thread
        // called onEvent.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onEvent(long mid, @MeetingEvent int event, String detail) {
        final MeetingEvent.BaseEvent eventObj = parseEvent(event, detail);
        // Null means either the code has no class in the table or JsonKit returned nothing for the
        // detail.
        if (eventObj == null) {
            LogKit.w("parse fail! event=%d, detail=%s", event, detail);
            return;
        }
        // The callback arguments are set after parsing, as the detail JSON need not carry them.
        eventObj.eventType = event;
        eventObj.mid = mid;
        eventObj.detail = detail;

        LogKit.i("event->" + eventObj);
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(event, eventObj);
            }
        });
    }

    private MeetingEvent.BaseEvent parseEvent(@MeetingEvent int event, String detail) {
        // For example, code 2 maps to Join.class, so the detail is parsed as a Join; code 10 has
        // no entry and yields null.
        Class<? extends MeetingEvent.BaseEvent> cls = mEventClassMap.get(event);
        if (cls != null) {
            return JsonKit.fromJson(detail, cls);
        }

        return null;
    }

    private void dispatchEvent(@MeetingEvent int event, MeetingEvent.BaseEvent eventObj) {
        // Each case casts to the class registered for the same code in the constructor, so the
        // table and this switch must change together. A wrong class throws ClassCastException, and
        // a code added only to the table is parsed and then ignored.
        switch (event) {
            case MeetingEvent.MEETING_INIT:
                this.onSDKInit((MeetingEvent.Init) eventObj);
                break;
            case MeetingEvent.MEETING_LEAVE:
                this.onMeetingLeave((MeetingEvent.Leave) eventObj);
                break;
            case MeetingEvent.MEETING_CREATE:
                this.onMeetingCreate((MeetingEvent.Create) eventObj);
                break;
            case MeetingEvent.MEETING_JOIN:
                this.onMeetingJoin((MeetingEvent.Join) eventObj);
                break;
            case MeetingEvent.MEETING_CLOSE:
                this.onMeetingClose((MeetingEvent.Close) eventObj);
                break;
            case MeetingEvent.MEETING_ERROR:
                this.onMeetingError((MeetingEvent.Error) eventObj);
                break;
            case MeetingEvent.USER_CAMERA_CHANGE:
                this.onUserCameraChange((MeetingEvent.UserCameraChange) eventObj);
                break;
            case MeetingEvent.USER_EXPIRE:
                this.onUserExpire((MeetingEvent.UserExpire) eventObj);
                break;
            case MeetingEvent.USER_JOIN:
                this.onUserJoin((MeetingEvent.UserJoin) eventObj);
                break;
            case MeetingEvent.USER_KICK:
                this.onUserKick((MeetingEvent.UserKick) eventObj);
                break;
            case MeetingEvent.USER_LEAVE:
                this.onUserLeave((MeetingEvent.UserLeave) eventObj);
                break;
            case MeetingEvent.USER_MIC_CHANGE:
                this.onUserMicChange((MeetingEvent.UserMicChange) eventObj);
                break;
        }
    }

    /**
     * Every default handler is empty and runs on the main thread; override the ones needed.
     */
    public void onSDKInit(MeetingEvent.Init event) {
    }

    public void onMeetingLeave(MeetingEvent.Leave event) {
    }

    public void onMeetingCreate(MeetingEvent.Create event) {
    }

    public void onMeetingJoin(MeetingEvent.Join event) {
    }

    public void onMeetingClose(MeetingEvent.Close event) {
    }

    public void onMeetingError(MeetingEvent.Error event) {
    }

    public void onUserJoin(MeetingEvent.UserJoin event) {
    }

    public void onUserLeave(MeetingEvent.UserLeave event) {
    }

    public void onUserKick(MeetingEvent.UserKick event) {
    }

    public void onUserExpire(MeetingEvent.UserExpire event) {
    }

    public void onUserCameraChange(MeetingEvent.UserCameraChange event) {
    }

    public void onUserMicChange(MeetingEvent.UserMicChange event) {
    }

}
