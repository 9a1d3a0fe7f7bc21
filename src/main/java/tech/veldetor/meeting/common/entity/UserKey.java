/*
 * Identifies a user by a numeric uid and dt. appId is carried alongside but is left out of
 * equality, hashing and both JSON forms.
 */
package tech.veldetor.meeting.common.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserKey {
    public long uid;
    public int dt;

    public int appId;

    public UserKey() {
        this(0);
    }

    public UserKey(long uid) {
        this(uid, 1);
    }

    public UserKey(long uid, int dt) {
        this.uid = uid;
        this.dt = dt;
    }
    /**
     * A uid string that fails to parse, null included, becomes 0; for example "abc" gives uid 0.
     */
    public UserKey(String uid, int appId, int dt) {
        try{
            this.uid = Long.parseLong(uid);
        }catch (Exception e){
            this.uid = 0;
        }
        this.appId = appId;
        this.dt = dt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserKey userKey = (UserKey) o;
        return uid == userKey.uid && dt == userKey.dt;
    }

    @Override
    public String toString() {
        // toString and toJsonObject build the same two-field object, and put errors are only
        // printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("dt", dt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("dt", dt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Every key with uid 0 hashes to 0 whatever its dt, which still agrees with equals. Otherwise
     * uid is cast to int; for example uid 5 and dt 1 give 5*31+1 = 156.
     */
    @Override
    public int hashCode() {
        int ret = 0;
        if (uid == 0) {
            return ret;
        }
        ret = (int) (ret + uid);
        ret = ret * 31 + dt;
        return ret;
    }

    public UserKey getUserKey() {
        return this;
    }
}
