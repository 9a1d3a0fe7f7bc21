// Stand-in for the native meeting engine (libmeetingsdk, not in this repository), for Robolectric runs.
package stubs.engine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.meetingsdk.MeetingDetail;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.meetingsdk.MeetingUser;

/**
 * The meeting engine for one device, in memory: meetings it made and room codes it was told about,
 * the people in each meeting (this device and the other devices a run simulates), and the events
 * the native library sends up to Java through {@link MeetingSDK#onMeetingEvent(long, int, String)}
 * as {@code (meeting id, event code, JSON detail)}.
 *
 * <p>{@link ShadowMeetingSDK} answers MeetingSDK's native methods from here. Events are delivered
 * on the thread that made the call (for API calls mostly the app's "somosdk" worker thread; for the
 * hooks below the caller's thread), before the call returns. The Java side moves them on itself:
 * SessionEventHandler posts every dispatch to the main looper, so a test idles the worker looper
 * and then the main looper to see them. Only the video size callback (onPlayInfo), which the real
 * engine sends from its render thread, is posted to the main looper.
 *
 * <p>The backend stand-in's rooms are known without set-up, as the real servers share them (see
 * {@link #resolve}). Hooks for runs: {@link #registerRoomCode} (other room codes),
 * {@code participant*} methods (another device joins, speaks, raises a hand, leaves),
 * {@link #operate} (a host action by anyone), {@link #handEvent} (what the server pushes after the
 * hand endpoints), {@link #closeMeeting}, {@link #kickSelf}, {@link #setNetLevel}. {@link #reset}
 * clears everything, this device's identity too, which the app hands over only when it logs in and
 * inits the SDK.
 *
 * <p>Values follow the Java side: mic and camera 0 open, 1 closed; role 4 admin, 0 normal; join
 * flag 32 guest; uids are numbers (Gson reads them into the String uid fields too).
 */
public final class MeetingEngine {

    private static final String TAG = "MeetingEngine";

    // event codes (somosdk.SessionEvent)
    public static final int EVENT_CREATE = 1;
    public static final int EVENT_JOIN = 2;
    public static final int EVENT_MY_SHARE_START = 3;
    public static final int EVENT_MY_SHARE_STOP = 4;
    public static final int EVENT_STATUS = 5;
    public static final int EVENT_CLOSE = 9;
    public static final int EVENT_SPEAKER = 25;
    public static final int EVENT_USER_COUNT = 29;
    public static final int EVENT_IM = 41;
    public static final int EVENT_HAND_REQUEST = 70;
    public static final int EVENT_HAND_APPROVE = 71;
    public static final int EVENT_HAND = 72;
    public static final int EVENT_USER_JOIN = 100;
    public static final int EVENT_USER_LEAVE = 101;
    public static final int EVENT_USER_ROLE = 104;
    public static final int EVENT_USER_MIC = 105;
    public static final int EVENT_USER_CAMERA = 106;
    public static final int EVENT_USER_KICK = 107;
    public static final int EVENT_LOCK = 108;
    public static final int EVENT_RULE = 109;
    public static final int EVENT_SHARE_STOP = 201;
    public static final int EVENT_SHARE_KICK = 202;
    public static final int EVENT_PING = 360;
    public static final int EVENT_USER_LIST = 382;

    // adminOperation commands (somosdk.SomoSDKImpl)
    public static final int CMD_SET_ADMIN = 6;
    public static final int CMD_KICK = 7;
    public static final int CMD_LOCK = 8;
    public static final int CMD_MUTE_ALL = 1001;
    public static final int CMD_CAMERA_FORBID = 2011;
    public static final int CMD_CAMERA_ALLOW = 2012;
    public static final int CMD_MIC_FORBID = 9001;
    public static final int CMD_MIC_ALLOW = 9002;
    public static final int CMD_SPEAKER = 9060;

    // result codes the app knows (SessionEvent, JoinMeetingTask, ErrorCode)
    public static final int RES_NOT_SIGNED_IN = 1003;
    public static final int RES_MEETING_NOT_EXIST = 2001;
    public static final int RES_MEETING_CLOSED = 2002;
    public static final int RES_MEETING_LOCKED = 2004;
    public static final int RES_WRONG_PASSWORD = 2011;

    /** SessionEvent.StatusChange: the media session is joined. */
    public static final int STATUS_SESSION_JOINED = 7;
    /** KickReason.REMOVE_BY_ADMIN. */
    public static final int KICK_BY_ADMIN = 4;
    public static final int ROLE_NORMAL = 0;
    public static final int ROLE_ADMIN = 4;
    public static final int FLAG_GUEST = 32;
    /** Best SDK net level (NetStatusPresenter maps 3 to its best status). */
    public static final int NET_LEVEL_BEST = 3;

    private static final int OPEN = 0;
    private static final int CLOSED = 1;
    private static final int AV_SOMO = 1;
    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 360;

    /** A room (alias) of the backend: its password ("" for none), admin uid (0 for none) and name. */
    public static final class Room {
        public final String password;
        public final long adminUid;
        public final String name;

        public Room(String password, long adminUid, String name) {
            this.password = password == null ? "" : password;
            this.adminUid = adminUid;
            this.name = name == null ? "" : name;
        }
    }

    /** A snapshot of one person in a meeting. */
    public static final class Member {
        public final long uid;
        public final String name;
        public final int role;
        public final boolean micOpen;
        public final boolean cameraOpen;
        public final boolean speaker;
        public final boolean sharing;
        public final int handAction;

        Member(Person p, Meeting m) {
            uid = p.uid;
            name = p.name;
            role = p.role;
            micOpen = p.mic == OPEN;
            cameraOpen = p.camera == OPEN;
            speaker = m.speakerUid == p.uid;
            sharing = m.shareUid == p.uid;
            handAction = p.hand;
        }

        @Override
        public String toString() {
            return "Member{uid=" + uid + ", name=" + name + ", role=" + role + ", mic=" + micOpen
                    + ", camera=" + cameraOpen + ", speaker=" + speaker + ", sharing=" + sharing + "}";
        }
    }

    /** One IM the engine carried: sender, whether it went to everyone, and text. */
    public static final class Im {
        public final long fromUid;
        public final boolean broadcast;
        public final String text;

        Im(long fromUid, boolean broadcast, String text) {
            this.fromUid = fromUid;
            this.broadcast = broadcast;
            this.text = text;
        }
    }

    private static final class Person {
        long uid;
        int dt = 1;
        String device = "";
        String name = "";
        int os = 1;
        int role = ROLE_NORMAL;
        int mic = CLOSED;
        int camera = CLOSED;
        int flag;
        int hand;
    }

    private static final class Meeting {
        long mid;
        String code;
        String name = "";
        /** Set for meetings of a room code; the room's password and admin are read from it. */
        boolean room;
        long creator;
        long start;
        boolean locked;
        boolean closed;
        int allMute;
        long speakerUid;
        long shareUid;
        final Set<Long> micForbidden = new LinkedHashSet<>();
        final Set<Long> cameraForbidden = new LinkedHashSet<>();
        final LinkedHashMap<Long, Person> people = new LinkedHashMap<>();
    }

    /** One event to hand to MeetingSDK. */
    private static final class Event {
        final long mid;
        final int code;
        final String json;

        Event(long mid, int code, String json) {
            this.mid = mid;
            this.code = code;
            this.json = json;
        }
    }

    private static final Object LOCK = new Object();

    // this device, as setAppInfo / setLoginInfo / setFunction told it
    private static long sSelfUid;
    private static int sTenant;
    private static int sDt = 1;
    private static int sOs = 1;
    private static String sDevice = "";
    private static String sSelfName = "";

    private static final Map<String, Meeting> sByCode = new HashMap<>();
    private static final Map<Long, Meeting> sById = new HashMap<>();
    private static final Map<String, Room> sRooms = new HashMap<>();
    private static Meeting sCurrent;
    private static long sNextMid;
    private static long sNextCode;

    // media state of this device
    private static boolean sAudioCapturing;
    private static boolean sVideoCapturing;
    private static boolean sFrontCamera;
    private static int sNetLevel;
    private static final List<Long> sSubscribed = new ArrayList<>();

    private static final List<Im> sImLog = new ArrayList<>();
    private static final List<String> sCalls = new ArrayList<>();

    static {
        reset();
    }

    private MeetingEngine() {
    }

    // ------------------------------------------------------------------ set-up and state

    /** Forgets everything: this device, meetings, rooms, media state and logs. */
    public static void reset() {
        synchronized (LOCK) {
            sSelfUid = 0;
            sTenant = 0;
            sDt = 1;
            sOs = 1;
            sDevice = "";
            sSelfName = "";
            sByCode.clear();
            sById.clear();
            sRooms.clear();
            sCurrent = null;
            sNextMid = 3000000000L;
            sNextCode = 810000000L;
            resetMedia();
            sFrontCamera = true;
            sNetLevel = NET_LEVEL_BEST;
            sImLog.clear();
            sCalls.clear();
        }
    }

    /** Makes a room code known (no password, no admin). */
    public static void registerRoomCode(String code) {
        registerRoomCode(code, "", 0L, "");
    }

    /** Makes a room code known, or updates it; the password is checked at join ("" for none). */
    public static void registerRoomCode(String code, String password, long adminUid, String name) {
        synchronized (LOCK) {
            sRooms.put(code, new Room(password, adminUid, name));
        }
    }

    public static long selfUid() {
        synchronized (LOCK) {
            return sSelfUid;
        }
    }

    public static boolean isInMeeting() {
        synchronized (LOCK) {
            return sCurrent != null;
        }
    }

    /** The id of this device's meeting, 0 when not in one. */
    public static long currentMeetingId() {
        synchronized (LOCK) {
            return sCurrent == null ? 0 : sCurrent.mid;
        }
    }

    /** The code of this device's meeting, null when not in one. */
    public static String currentMeetingCode() {
        synchronized (LOCK) {
            return sCurrent == null ? null : sCurrent.code;
        }
    }

    /** One person of the meeting this uid is in, null if in none. */
    public static Member member(long uid) {
        synchronized (LOCK) {
            Meeting m = meetingOf(uid);
            return m == null ? null : new Member(m.people.get(uid), m);
        }
    }

    public static boolean isLocked() {
        synchronized (LOCK) {
            return sCurrent != null && sCurrent.locked;
        }
    }

    /** Mute-all state of this device's meeting: 0 off, 1 mute, 2 forced mute. */
    public static int muteAllState() {
        synchronized (LOCK) {
            return sCurrent == null ? 0 : sCurrent.allMute;
        }
    }

    public static boolean isAudioCapturing() {
        synchronized (LOCK) {
            return sAudioCapturing;
        }
    }

    public static boolean isVideoCapturing() {
        synchronized (LOCK) {
            return sVideoCapturing;
        }
    }

    public static boolean isFrontCamera() {
        synchronized (LOCK) {
            return sFrontCamera;
        }
    }

    /** Uids whose camera video this device last subscribed to. */
    public static List<Long> subscribedUids() {
        synchronized (LOCK) {
            return new ArrayList<>(sSubscribed);
        }
    }

    /** Every IM the engine carried, oldest first. */
    public static List<Im> imLog() {
        synchronized (LOCK) {
            return new ArrayList<>(sImLog);
        }
    }

    /** The native calls the app made, oldest first, e.g. "adminOperation 20002 7 20002". */
    public static List<String> calls() {
        synchronized (LOCK) {
            return new ArrayList<>(sCalls);
        }
    }

    /** The level getNetLevel answers while in a meeting (SDK scale: 3 best, 2/1 good, 4-6 bad). */
    public static void setNetLevel(int level) {
        synchronized (LOCK) {
            sNetLevel = level;
        }
    }

    // ------------------------------------------------------------------ hooks: other devices

    /** Another device joins this device's meeting with mic and camera open. */
    public static boolean participantJoin(long uid, String name) {
        return participantJoin(uid, name, true, true);
    }

    /** Another device joins this device's meeting; false when the meeting is locked. */
    public static boolean participantJoin(long uid, String name, boolean mic, boolean camera) {
        String code;
        synchronized (LOCK) {
            code = requireCurrent().code;
        }
        return participantJoin(code, uid, name, mic, camera, 0);
    }

    /**
     * Another device joins the meeting of a code (one the engine made or a room code), whether or
     * not this device is in it; this device gets the events only when it is. False when the code is
     * unknown or closed or the meeting locked.
     */
    public static boolean participantJoin(String code, long uid, String name, boolean mic, boolean camera, int flag) {
        List<Event> events = new ArrayList<>();
        Room room = resolve(code);
        synchronized (LOCK) {
            Meeting m = meetingForCode(code, room);
            if (m == null || m.closed || m.locked) {
                return false;
            }
            Meeting old = meetingOf(uid);
            if (old != null && old != m) {
                removePerson(old, uid, EVENT_USER_LEAVE, -1, events);
            }
            Person p = new Person();
            p.uid = uid;
            p.name = name == null ? "" : name;
            p.device = "device-" + uid;
            p.flag = flag;
            p.mic = mic && m.allMute == 0 && !m.micForbidden.contains(uid) ? OPEN : CLOSED;
            p.camera = camera && !m.cameraForbidden.contains(uid) ? OPEN : CLOSED;
            if (m.room && room != null && room.adminUid == uid) {
                p.role = ROLE_ADMIN;
            }
            if (m.people.isEmpty() && m.start == 0) {
                m.start = System.currentTimeMillis();
            }
            m.people.put(uid, p);
            if (m == sCurrent) {
                events.add(new Event(m.mid, EVENT_USER_JOIN, personJson(p, m).toString()));
                events.add(countEvent(m));
            }
        }
        deliver(events);
        return true;
    }

    /** Another device leaves (event 101). */
    public static void participantLeave(long uid) {
        leave(uid, EVENT_USER_LEAVE);
    }

    private static void leave(long uid, int code) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            Meeting m = requireMeetingOf(uid);
            removePerson(m, uid, code, -1, events);
        }
        deliver(events);
    }

    /** Another device sends a chat message to everyone (event 41). */
    public static void participantSays(long uid, String text) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            Meeting m = requireMeetingOf(uid);
            sImLog.add(new Im(uid, true, text));
            add(events, m, EVENT_IM, imJson(m.people.get(uid), text));
        }
        deliver(events);
    }

    /** Another device raises its hand (events 70 and 72, action 1). */
    public static void participantRaiseHand(long uid) {
        handEvent(0, uid, 1);
    }

    /**
     * What the server pushes about a hand (HandAction: 1 up, 2 down, 3 approved, 4 rejected):
     * event 70 for 1/2 or 71 for 3/4, then 72. The backend stand-in calls this for
     * /vmt/hand/request and /vmt/hand/approve. mid 0 means the meeting uid is in.
     */
    public static void handEvent(long mid, long uid, int action) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            Meeting m = mid != 0 ? sById.get(mid) : meetingOf(uid);
            if (m == null || !m.people.containsKey(uid)) {
                log("hand event for uid " + uid + " not in meeting " + mid);
                return;
            }
            Person p = m.people.get(uid);
            p.hand = action;
            JsonObject o = userJson(p);
            o.addProperty("action", action);
            add(events, m, action == 1 || action == 2 ? EVENT_HAND_REQUEST : EVENT_HAND_APPROVE, o);
            add(events, m, EVENT_HAND, o);
        }
        deliver(events);
    }

    /**
     * A host action by anyone in the meeting (byUid may be another device or this one), as
     * adminOperation: kick 7 and admin 6 and speaker 9060 act on targetUid; mic 9001/9002 and
     * camera 2011/2012 on the uid in value; mute-all 1001 and lock 8 on the meeting with value.
     */
    public static void operate(long byUid, long targetUid, int cmd, long value) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            Meeting m = meetingOf(byUid);
            if (m == null) {
                log("operation " + cmd + " by " + byUid + " outside a meeting");
                return;
            }
            operate(m, targetUid, cmd, value, events);
        }
        deliver(events);
    }

    /** Another device, as host, removes this device from the meeting (event 107). */
    public static void kickSelf(int kickReason) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            removePerson(requireCurrent(), sSelfUid, EVENT_USER_KICK, kickReason, events);
        }
        deliver(events);
    }

    /** The host or the server ends this device's meeting (event 9; MeetingCloseReason 0/1/2). */
    public static void closeMeeting(int reason) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            Meeting m = requireCurrent();
            JsonObject o = new JsonObject();
            o.addProperty("reason", reason);
            add(events, m, EVENT_CLOSE, o);
            m.closed = true;
            m.people.clear();
            sCurrent = null;
            resetMedia();
            if (m.room) {
                // a room opens a new meeting at its next use
                sByCode.remove(m.code);
            }
        }
        deliver(events);
    }

    /** The engine's ping to the server (event 360): status 0 ok, 1 failing, with the try count. */
    public static void pingStatus(int status, int tryTimes) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("try_times", tryTimes);
            o.addProperty("error", status == 0 ? 0 : 100);
            add(events, requireCurrent(), EVENT_PING, o);
        }
        deliver(events);
    }

    // ------------------------------------------------------------------ native API (ShadowMeetingSDK)

    static void setAppInfo(int appId, int deviceType, int os, String deviceId) {
        synchronized (LOCK) {
            call("setAppInfo " + appId + " " + deviceType + " " + os + " " + deviceId);
            sDt = deviceType == 0 ? 1 : deviceType;
            sOs = os;
            sDevice = deviceId == null ? "" : deviceId;
        }
    }

    static void setLoginInfo(long uid, String cookie, int tenant) {
        synchronized (LOCK) {
            call("setLoginInfo " + uid + " " + tenant);
            sSelfUid = uid;
            sTenant = tenant;
        }
    }

    static void setFunction(Map<String, String> functions) {
        synchronized (LOCK) {
            call("setFunction " + functions);
            if (functions == null) {
                return;
            }
            String name = functions.get("meetingUserName");
            if (name != null) {
                sSelfName = name;
                Person self = sCurrent == null ? null : sCurrent.people.get(sSelfUid);
                if (self != null) {
                    self.name = name;
                }
            }
        }
    }

    static void createMeeting() {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call("createMeeting");
            if (sSelfUid == 0) {
                JsonObject o = new JsonObject();
                o.addProperty("rescode", RES_NOT_SIGNED_IN);
                events.add(new Event(0, EVENT_CREATE, o.toString()));
            } else {
                leaveCurrent();
                Meeting m = new Meeting();
                m.mid = ++sNextMid;
                do {
                    m.code = String.valueOf(++sNextCode);
                } while (sByCode.containsKey(m.code) || sRooms.containsKey(m.code));
                m.creator = sSelfUid;
                m.start = System.currentTimeMillis();
                sByCode.put(m.code, m);
                sById.put(m.mid, m);
                Person self = self(m, ROLE_ADMIN, sAudioCapturing, sVideoCapturing, sSelfName);
                m.people.put(self.uid, self);
                sCurrent = m;

                JsonObject o = new JsonObject();
                o.addProperty("rescode", 0);
                o.addProperty("code", m.code);
                o.addProperty("start", m.start);
                o.addProperty("avd", AV_SOMO);
                o.addProperty("vvd", AV_SOMO);
                events.add(new Event(m.mid, EVENT_CREATE, o.toString()));
                // the creator is in the meeting at once: the same answer a join gets
                joined(m, events);
            }
        }
        deliver(events);
    }

    static String getMeetingByCode(String code) {
        Room room = code == null ? null : resolve(code);
        synchronized (LOCK) {
            call("getMeetingByCode " + code);
            JsonObject o = new JsonObject();
            Meeting m = code == null ? null : meetingForCode(code, room);
            if (m == null || (m.room && room == null)) {
                o.addProperty("code", RES_MEETING_NOT_EXIST);
                o.addProperty("msg", "meeting not exist");
            } else if (m.closed) {
                o.addProperty("code", RES_MEETING_CLOSED);
                o.addProperty("msg", "meeting closed");
            } else {
                o.addProperty("code", 0);
                o.addProperty("msg", "");
                JsonObject data = new JsonObject();
                data.addProperty("id", m.mid);
                data.addProperty("code", m.code);
                data.addProperty("name", m.name);
                data.addProperty("status", 0);
                data.addProperty("locked", m.locked ? 1 : 0);
                data.addProperty("start", m.start);
                o.add("data", data);
            }
            return o.toString();
        }
    }

    static void joinMeeting(long mid, String password, boolean audio, boolean video, String displayName) {
        List<Event> events = new ArrayList<>();
        String roomCode;
        synchronized (LOCK) {
            Meeting m = sById.get(mid);
            roomCode = m != null && m.room ? m.code : null;
        }
        Room room = roomCode == null ? null : resolve(roomCode);
        synchronized (LOCK) {
            call("joinMeeting " + mid + " " + audio + " " + video + " " + displayName);
            Meeting m = sById.get(mid);
            int rescode = 0;
            if (sSelfUid == 0) {
                rescode = RES_NOT_SIGNED_IN;
            } else if (m == null || (m.room && room == null)) {
                rescode = RES_MEETING_NOT_EXIST;
            } else if (m.closed) {
                rescode = RES_MEETING_CLOSED;
            } else if (!passwordOf(m, room).isEmpty() && !passwordOf(m, room).equals(password)) {
                rescode = RES_WRONG_PASSWORD;
            } else if (m.locked && !m.people.containsKey(sSelfUid)) {
                rescode = RES_MEETING_LOCKED;
            }
            if (rescode != 0) {
                JsonObject o = new JsonObject();
                o.addProperty("rescode", rescode);
                events.add(new Event(0, EVENT_JOIN, o.toString()));
            } else {
                if (sCurrent != m) {
                    leaveCurrent();
                }
                if (displayName != null && !displayName.isEmpty()) {
                    sSelfName = displayName;
                }
                if (m.people.isEmpty() && m.start == 0) {
                    m.start = System.currentTimeMillis();
                }
                if (m.creator == 0) {
                    m.creator = room != null && room.adminUid != 0 ? room.adminUid : sSelfUid;
                }
                Person self = self(m, roleOnJoin(m, room), audio, video, sSelfName);
                m.people.put(self.uid, self);
                sCurrent = m;
                joined(m, events);
            }
        }
        deliver(events);
    }

    static void leaveMeeting() {
        synchronized (LOCK) {
            call("leaveMeeting");
            // the app reports the leave (-1) itself; the others would get 101, there is no one to tell
            leaveCurrent();
            resetMedia();
        }
    }

    static void adminOperation(long uid, int appId, int dt, String device, int cmd, long value) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call("adminOperation " + uid + " " + cmd + " " + value);
            if (sCurrent == null) {
                return;
            }
            operate(sCurrent, uid, cmd, value, events);
        }
        deliver(events);
    }

    static void sendImMsg(String text, boolean broadcast, long toUid) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call("sendImMsg " + (broadcast ? "all" : String.valueOf(toUid)) + " " + text);
            if (sCurrent == null) {
                return;
            }
            Person self = sCurrent.people.get(sSelfUid);
            sImLog.add(new Im(sSelfUid, broadcast, text));
            // the server sends the message back to its sender too; the app takes that as delivered
            add(events, sCurrent, EVENT_IM, imJson(self, text));
        }
        deliver(events);
    }

    static void queryMeetingUserList(long[] uids, int type) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call("queryMeetingUserList " + (uids == null ? 0 : uids.length) + " " + type);
            if (sCurrent == null) {
                return;
            }
            Set<Long> wanted = new LinkedHashSet<>();
            if (uids != null) {
                for (long uid : uids) {
                    wanted.add(uid);
                }
            }
            JsonArray users = new JsonArray();
            for (Person p : sCurrent.people.values()) {
                if (wanted.isEmpty() ? ofType(p, type) : wanted.contains(p.uid)) {
                    JsonObject u = personJson(p, sCurrent);
                    u.addProperty("mid", sCurrent.mid);
                    users.add(u);
                }
            }
            JsonObject o = new JsonObject();
            o.add("users", users);
            add(events, sCurrent, EVENT_USER_LIST, o);
        }
        deliver(events);
    }

    static int getMeetingStatus() {
        synchronized (LOCK) {
            return sCurrent == null ? 0 : STATUS_SESSION_JOINED;
        }
    }

    static int getNetLevel() {
        synchronized (LOCK) {
            return sCurrent == null ? 0 : sNetLevel;
        }
    }

    static long[] getMeetingUidList(int type) {
        synchronized (LOCK) {
            List<Long> uids = new ArrayList<>();
            if (sCurrent != null) {
                for (Person p : sCurrent.people.values()) {
                    if (ofType(p, type)) {
                        uids.add(p.uid);
                    }
                }
            }
            long[] out = new long[uids.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = uids.get(i);
            }
            return out;
        }
    }

    static long queryUserMeetingMid(long uid, MeetingUser user) {
        synchronized (LOCK) {
            Meeting m = meetingOf(uid);
            if (m == null) {
                return 0;
            }
            Person p = m.people.get(uid);
            if (user != null) {
                // this structure counts 0 no device, 1 closed, 2 open
                user.uid = p.uid;
                user.dt = p.dt;
                user.tenantId = p.uid == sSelfUid ? sTenant : 0;
                user.camera = p.camera == OPEN ? 2 : 1;
                user.mic = p.mic == OPEN ? 2 : 1;
                user.role = p.role;
                user.deviceId = p.device;
                user.speaker = m.speakerUid == p.uid ? 1 : 0;
                user.os = p.os;
                user.name = p.name;
                user.nFlag = p.flag;
                user.avd = AV_SOMO;
                user.vvd = AV_SOMO;
            }
            return m.mid;
        }
    }

    static void queryMeetingInfoByMid(long mid, MeetingDetail detail) {
        synchronized (LOCK) {
            Meeting m = sById.get(mid);
            if (m == null || detail == null) {
                return;
            }
            detail.mid = m.mid;
            detail.name = m.name;
            detail.code = m.code;
            detail.uid = m.creator;
            detail.dt = 1;
            detail.create = m.start;
            detail.start = m.start;
            detail.end = 0;
            detail.status = m.closed ? 1 : 0;
            detail.locked = m.locked ? 1 : 0;
            detail.tenant = sTenant;
            detail.avd = AV_SOMO;
            detail.vvd = AV_SOMO;
        }
    }

    static void subscribeVideo(List<?> users, boolean share) {
        synchronized (LOCK) {
            call("subscribeVideo " + users + " " + share);
            sSubscribed.clear();
            if (users != null) {
                for (Object o : users) {
                    if (o instanceof UserKey) {
                        sSubscribed.add(((UserKey) o).uid);
                    }
                }
            }
        }
    }

    static boolean startPlayVideo(final long uid, final int appId, final int dt, boolean share) {
        boolean showing;
        synchronized (LOCK) {
            call("startPlayVideo " + uid + " " + share);
            Meeting m = sCurrent;
            Person p = m == null ? null : m.people.get(uid);
            if (p == null) {
                showing = false;
            } else if (share) {
                showing = m.shareUid == uid;
            } else {
                showing = uid == sSelfUid ? sVideoCapturing : p.camera == OPEN;
            }
        }
        if (showing) {
            // the render thread reports the picture size with the first frame
            final boolean remote = !share;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MeetingSDK.getInstance().onPlayInfo(uid, appId, dt, remote, VIDEO_WIDTH, VIDEO_HEIGHT);
                }
            });
        }
        return true;
    }

    static boolean stopPlayVideo(long uid, boolean share) {
        synchronized (LOCK) {
            call("stopPlayVideo " + uid + " " + share);
            return true;
        }
    }

    static boolean audioCapture(boolean start) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call(start ? "startAudioCapture" : "stopAudioCapture");
            sAudioCapturing = start;
            selfMic(start, events);
        }
        deliver(events);
        return true;
    }

    static boolean videoCapture(boolean start, String settings) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call(start ? "startCaptureVideo " + settings : "stopCaptureVideo");
            sVideoCapturing = start;
            Person self = sCurrent == null ? null : sCurrent.people.get(sSelfUid);
            if (self != null) {
                setCamera(sCurrent, self, start, events);
            }
        }
        deliver(events);
        return true;
    }

    static void switchCamera() {
        synchronized (LOCK) {
            call("switchCamera");
            sFrontCamera = !sFrontCamera;
        }
    }

    static boolean audioPlay(boolean start) {
        synchronized (LOCK) {
            call(start ? "startPlayAudio" : "stopPlayAudio");
            return true;
        }
    }

    static boolean setSpeakerphone(boolean enable) {
        synchronized (LOCK) {
            call("setSpeakerphoneEnable " + enable);
            return true;
        }
    }

    static void audioRecording(boolean start, String path) {
        synchronized (LOCK) {
            call(start ? "startAudioRecording " + path : "stopAudioRecording");
        }
    }

    static void share(boolean start) {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            call(start ? "startShare" : "stopShare");
            JsonObject o = new JsonObject();
            if (sCurrent == null) {
                o.addProperty("rescode", RES_MEETING_NOT_EXIST);
                events.add(new Event(0, start ? EVENT_MY_SHARE_START : EVENT_MY_SHARE_STOP, o.toString()));
            } else {
                if (start) {
                    sCurrent.shareUid = sSelfUid;
                } else if (sCurrent.shareUid == sSelfUid) {
                    sCurrent.shareUid = 0;
                }
                o.addProperty("rescode", 0);
                add(events, sCurrent, start ? EVENT_MY_SHARE_START : EVENT_MY_SHARE_STOP, o);
            }
        }
        deliver(events);
    }

    /** Calls with nothing to answer but worth a line in {@link #calls()}. */
    static void record(String line) {
        synchronized (LOCK) {
            call(line);
        }
    }

    // ------------------------------------------------------------------ inside

    private static void call(String line) {
        sCalls.add(line);
    }

    /** android.util.Log under Robolectric; stderr where the Android classes are stubs (a plain JVM). */
    private static void log(String msg) {
        try {
            Log.i(TAG, msg);
        } catch (Throwable t) {
            System.err.println(TAG + ": " + msg);
        }
    }

    private static void resetMedia() {
        sAudioCapturing = false;
        sVideoCapturing = false;
        sSubscribed.clear();
    }

    /**
     * The meeting of a code: one the engine made, or a room's (made on first use). The room is
     * resolved before, outside the lock, by {@link #resolve}.
     */
    private static Meeting meetingForCode(String code, Room r) {
        Meeting m = sByCode.get(code);
        if (m != null) {
            return m;
        }
        if (r == null) {
            return null;
        }
        m = new Meeting();
        m.mid = ++sNextMid;
        m.code = code;
        m.room = true;
        m.name = r.name;
        sByCode.put(code, m);
        sById.put(m.mid, m);
        return m;
    }

    /**
     * The room of a code: a registered one, else the backend stand-in's room of that code (the
     * meeting servers share the backend's rooms), else null. Called without the lock held, so the
     * backend stand-in may take its own locks (and call back into the engine).
     */
    private static Room resolve(String code) {
        Room r;
        synchronized (LOCK) {
            r = sRooms.get(code);
        }
        if (r == null) {
            BackendStub.Room b = BackendStub.room(code);
            r = b == null ? null : new Room(b.password, b.adminUid, b.name);
        }
        return r;
    }

    private static String passwordOf(Meeting m, Room room) {
        return m.room && room != null ? room.password : "";
    }

    private static int roleOnJoin(Meeting m, Room room) {
        Person old = m.people.get(sSelfUid);
        if (old != null) {
            return old.role;
        }
        if (m.room && room != null && room.adminUid != 0) {
            return room.adminUid == sSelfUid ? ROLE_ADMIN : ROLE_NORMAL;
        }
        for (Person p : m.people.values()) {
            if (p.role == ROLE_ADMIN) {
                return ROLE_NORMAL;
            }
        }
        // nobody leads: the creator, or the first one in, does
        return m.creator == sSelfUid || m.people.isEmpty() ? ROLE_ADMIN : ROLE_NORMAL;
    }

    private static Person self(Meeting m, int role, boolean mic, boolean camera, String name) {
        Person p = new Person();
        p.uid = sSelfUid;
        p.dt = sDt;
        p.os = sOs;
        p.device = sDevice;
        p.name = name == null ? "" : name;
        p.role = role;
        p.mic = mic ? OPEN : CLOSED;
        p.camera = camera ? OPEN : CLOSED;
        return p;
    }

    /** What a device gets once in: the full meeting (2), the session state (5) and the count (29). */
    private static void joined(Meeting m, List<Event> events) {
        JsonObject o = new JsonObject();
        o.addProperty("rescode", 0);
        o.addProperty("code", m.code);
        o.addProperty("avd", AV_SOMO);
        o.addProperty("vvd", AV_SOMO);
        o.addProperty("start", m.start);
        o.addProperty("creator", String.valueOf(m.creator));
        o.addProperty("locked", m.locked ? 1 : 0);
        JsonArray users = new JsonArray();
        for (Person p : m.people.values()) {
            users.add(personJson(p, m));
        }
        o.add("users", users);
        JsonArray rules = new JsonArray();
        rules.add(ruleJson(m, CMD_MUTE_ALL, String.valueOf(m.allMute), m.allMute == 0 ? 0 : 1));
        if (!present(m, m.micForbidden).isEmpty()) {
            rules.add(ruleJson(m, CMD_MIC_FORBID, uidArray(present(m, m.micForbidden)), 1));
        }
        if (!present(m, m.cameraForbidden).isEmpty()) {
            rules.add(ruleJson(m, CMD_CAMERA_FORBID, uidArray(present(m, m.cameraForbidden)), 1));
        }
        o.add("rules", rules);
        events.add(new Event(m.mid, EVENT_JOIN, o.toString()));

        JsonObject status = new JsonObject();
        status.addProperty("status", STATUS_SESSION_JOINED);
        events.add(new Event(m.mid, EVENT_STATUS, status.toString()));
        events.add(countEvent(m));
    }

    private static void leaveCurrent() {
        if (sCurrent == null) {
            return;
        }
        Meeting m = sCurrent;
        sCurrent = null;
        m.people.remove(sSelfUid);
        if (m.speakerUid == sSelfUid) {
            m.speakerUid = 0;
        }
        if (m.shareUid == sSelfUid) {
            m.shareUid = 0;
        }
        if (m.people.isEmpty()) {
            emptied(m);
        }
    }

    /** The last one left: the meeting stays open for its code, with its settings cleared. */
    private static void emptied(Meeting m) {
        m.locked = false;
        m.allMute = 0;
        m.micForbidden.clear();
        m.cameraForbidden.clear();
        m.speakerUid = 0;
        m.shareUid = 0;
        m.start = 0;
    }

    private static void removePerson(Meeting m, long uid, int code, int kickReason, List<Event> events) {
        Person p = m.people.remove(uid);
        if (p == null) {
            return;
        }
        boolean told = m == sCurrent;
        if (m.shareUid == uid) {
            m.shareUid = 0;
            if (told && uid != sSelfUid) {
                add(events, m, code == EVENT_USER_KICK ? EVENT_SHARE_KICK : EVENT_SHARE_STOP, userJson(p));
            }
        }
        if (m.speakerUid == uid) {
            m.speakerUid = 0;
        }
        if (told) {
            JsonObject o = userJson(p);
            o.addProperty("reason", kickReason);
            add(events, m, code, o);
            if (uid != sSelfUid) {
                events.add(countEvent(m));
            }
        }
        if (uid == sSelfUid && m == sCurrent) {
            // kicked: the app leaves on 107 and calls leaveMeeting, which finds no meeting
            sCurrent = null;
            resetMedia();
        }
        if (m.people.isEmpty()) {
            emptied(m);
        }
    }

    private static void operate(Meeting m, long targetUid, int cmd, long value, List<Event> events) {
        switch (cmd) {
            case CMD_MUTE_ALL: {
                m.allMute = (int) value;
                add(events, m, EVENT_RULE, ruleChange(CMD_MUTE_ALL, String.valueOf(value), value == 0 ? 0 : 1));
                if (value != 0) {
                    // the other devices close their mics; this device's app does it itself
                    for (Person p : m.people.values()) {
                        if (p.uid != sSelfUid && p.role != ROLE_ADMIN) {
                            setMic(m, p, false, events);
                        }
                    }
                }
                break;
            }
            case CMD_MIC_FORBID:
            case CMD_MIC_ALLOW: {
                long uid = value;
                if (cmd == CMD_MIC_FORBID) {
                    m.micForbidden.add(uid);
                } else {
                    m.micForbidden.remove(uid);
                }
                add(events, m, EVENT_RULE, ruleChange(cmd, uidArray(Collections.singletonList(uid)), 1));
                Person p = m.people.get(uid);
                if (cmd == CMD_MIC_FORBID && p != null && uid != sSelfUid) {
                    setMic(m, p, false, events);
                }
                break;
            }
            case CMD_CAMERA_FORBID:
            case CMD_CAMERA_ALLOW: {
                long uid = value;
                if (cmd == CMD_CAMERA_FORBID) {
                    m.cameraForbidden.add(uid);
                } else {
                    m.cameraForbidden.remove(uid);
                }
                add(events, m, EVENT_RULE, ruleChange(cmd, uidArray(Collections.singletonList(uid)), 1));
                Person p = m.people.get(uid);
                if (cmd == CMD_CAMERA_FORBID && p != null && uid != sSelfUid) {
                    setCamera(m, p, false, events);
                }
                break;
            }
            case CMD_KICK:
                removePerson(m, targetUid, EVENT_USER_KICK, KICK_BY_ADMIN, events);
                break;
            case CMD_SET_ADMIN: {
                Person target = m.people.get(targetUid);
                if (target == null) {
                    break;
                }
                if (value == ROLE_ADMIN) {
                    // one admin at a time: handing it over takes it from the others
                    for (Person p : m.people.values()) {
                        if (p != target && p.role == ROLE_ADMIN) {
                            setRole(m, p, ROLE_NORMAL, events);
                        }
                    }
                }
                setRole(m, target, (int) value, events);
                break;
            }
            case CMD_SPEAKER: {
                Person target = m.people.get(targetUid);
                if (target == null) {
                    break;
                }
                if (value == 1) {
                    Person old = m.people.get(m.speakerUid);
                    if (old != null && old != target) {
                        add(events, m, EVENT_SPEAKER, speakerJson(old, false));
                    }
                    m.speakerUid = targetUid;
                    add(events, m, EVENT_SPEAKER, speakerJson(target, true));
                } else {
                    if (m.speakerUid == targetUid) {
                        m.speakerUid = 0;
                    }
                    add(events, m, EVENT_SPEAKER, speakerJson(target, false));
                }
                break;
            }
            case CMD_LOCK: {
                m.locked = value == 1;
                JsonObject o = new JsonObject();
                o.addProperty("locked", m.locked ? 1 : 0);
                add(events, m, EVENT_LOCK, o);
                break;
            }
            default:
                log("operation " + cmd + " has no effect here");
                break;
        }
    }

    private static void selfMic(boolean open, List<Event> events) {
        Person self = sCurrent == null ? null : sCurrent.people.get(sSelfUid);
        if (self != null) {
            setMic(sCurrent, self, open, events);
        }
    }

    private static void setMic(Meeting m, Person p, boolean open, List<Event> events) {
        int mic = open ? OPEN : CLOSED;
        if (p.mic == mic) {
            return;
        }
        p.mic = mic;
        JsonObject o = userJson(p);
        o.addProperty("mic", mic);
        add(events, m, EVENT_USER_MIC, o);
    }

    private static void setCamera(Meeting m, Person p, boolean open, List<Event> events) {
        int camera = open ? OPEN : CLOSED;
        if (p.camera == camera) {
            return;
        }
        p.camera = camera;
        JsonObject o = userJson(p);
        o.addProperty("camera", camera);
        add(events, m, EVENT_USER_CAMERA, o);
    }

    private static void setRole(Meeting m, Person p, int role, List<Event> events) {
        p.role = role;
        JsonObject o = userJson(p);
        o.addProperty("role", role);
        add(events, m, EVENT_USER_ROLE, o);
    }

    /** Adds an event for this device when it is in the meeting. */
    private static void add(List<Event> events, Meeting m, int code, JsonObject json) {
        if (m == sCurrent) {
            events.add(new Event(m.mid, code, json.toString()));
        }
    }

    private static Event countEvent(Meeting m) {
        JsonObject o = new JsonObject();
        o.addProperty("count", m.people.size());
        return new Event(m.mid, EVENT_USER_COUNT, o.toString());
    }

    /** Hands the events to MeetingSDK's up-call, outside the lock, in order. */
    private static void deliver(List<Event> events) {
        for (Event e : events) {
            MeetingSDK.getInstance().onMeetingEvent(e.mid, e.code, e.json);
        }
    }

    private static Meeting meetingOf(long uid) {
        if (sCurrent != null && sCurrent.people.containsKey(uid)) {
            return sCurrent;
        }
        for (Meeting m : sById.values()) {
            if (m.people.containsKey(uid)) {
                return m;
            }
        }
        return null;
    }

    private static Meeting requireCurrent() {
        if (sCurrent == null) {
            throw new IllegalStateException("this device is in no meeting");
        }
        return sCurrent;
    }

    private static Meeting requireMeetingOf(long uid) {
        Meeting m = meetingOf(uid);
        if (m == null) {
            throw new IllegalStateException("uid " + uid + " is in no meeting");
        }
        return m;
    }

    /** MeetingUserType: 0 all, 1 normal, 2 guests, 3 VIPs. */
    private static boolean ofType(Person p, int type) {
        switch (type) {
            case 1:
                return p.flag != FLAG_GUEST;
            case 2:
                return p.flag == FLAG_GUEST;
            case 3:
                return p.role == 3;
            default:
                return true;
        }
    }

    private static List<Long> present(Meeting m, Set<Long> uids) {
        List<Long> out = new ArrayList<>();
        for (Long uid : uids) {
            if (m.people.containsKey(uid)) {
                out.add(uid);
            }
        }
        return out;
    }

    private static String uidArray(List<Long> uids) {
        JsonArray a = new JsonArray();
        for (Long uid : uids) {
            a.add(uid);
        }
        return a.toString();
    }

    private static JsonObject userJson(Person p) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", p.uid);
        o.addProperty("dt", p.dt);
        o.addProperty("device", p.device);
        o.addProperty("name", p.name);
        o.addProperty("os", p.os);
        return o;
    }

    /** A participant as the join list and event 100 carry it (SessionEvent.UserJoin). */
    private static JsonObject personJson(Person p, Meeting m) {
        JsonObject o = userJson(p);
        o.addProperty("role", p.role);
        o.addProperty("camera", p.camera);
        o.addProperty("mic", p.mic);
        o.addProperty("speaker", m.speakerUid == p.uid ? 1 : 0);
        o.addProperty("flag", p.flag);
        o.addProperty("vvd", AV_SOMO);
        return o;
    }

    private static JsonObject speakerJson(Person p, boolean speaker) {
        JsonObject o = userJson(p);
        o.addProperty("speaker", speaker ? 1 : 0);
        return o;
    }

    private static JsonObject imJson(Person from, String text) {
        JsonObject o = userJson(from);
        o.addProperty("userName", from.name);
        o.addProperty("text", text);
        return o;
    }

    private static JsonObject ruleChange(int rule, String value, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("rule", rule);
        o.addProperty("value", value);
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject ruleJson(Meeting m, int rule, String value, int status) {
        JsonObject o = ruleChange(rule, value, status);
        o.addProperty("id", rule);
        o.addProperty("mid", m.mid);
        o.addProperty("cts", m.start);
        return o;
    }
}
