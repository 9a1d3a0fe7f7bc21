/*
 * Adds change notification to a meeting user's state. Each overridden setter first stores the
 * value through the superclass and then broadcasts the field key and value to registered
 * observers, through DataObservable's UI-thread post. A newly registered observer is sent a replay
 * of the current state, so it can render without waiting for a change.
 */
package tech.veldetor.meeting.model;

import java.util.HashMap;

import tech.veldetor.meeting.somosdk.model.MeetingUser;

public class LiveMeetingUserInfo extends MeetingUserInfo {
    /**
     * Keys sent as the field argument. The data is boxed per key: Integer for camera, mic, role,
     * hand and volume, Boolean for speaker and video, String for name and head, VideoSize for
     * size, and the map for debug.
     */
    public interface Fields {
        String CAMERA = "camera";
        String MIC = "mic";
        String ROLE = "role";
        String SPEAKER = "speaker";
        String NAME = "name";
        String VIDEO = "video";
        String SIZE = "size";
        String DEBUG = "debug";
        String HEAD = "head";
        String HAND = "hand";
        String VOLUME = "volume";
    }

    private DataObservable<LiveMeetingUserInfo> mObservable = new DataObservable<>();

    public LiveMeetingUserInfo() {
    }

    public LiveMeetingUserInfo(MeetingUser user) {
        super(user);
    }

    /**
     * The observer is added before the replay. A duplicate is not added twice, but registering it
     * again still replays the whole snapshot.
     */
    public void registerObserver(DataObservable.Observer observer) {
        mObservable.addObserver(observer);
        notifyOnRegister(observer);
    }

    /**
     * Replay tasks already posted for this observer hold it directly and still run after removal.
     * Only broadcast tasks, which read the list when they run, skip it.
     */
    public void unregisterObserver(DataObservable.Observer observer) {
        mObservable.removeObserver(observer);
    }

    private void notifyChange(String field, Object data) {
        mObservable.notifyChange(this, field, data);
    }

    /**
     * Getters run at registration, so the replay shows that moment's state even if a setter runs
     * before delivery. Volume is left out while isVolumeAvailable is false.
     */
    private void notifyOnRegister(DataObservable.Observer observer) {
        mObservable.notifyChange(observer, this, Fields.CAMERA, getCameraStatus());
        mObservable.notifyChange(observer, this, Fields.MIC, getMicStatus());
        mObservable.notifyChange(observer, this, Fields.ROLE, getRole());
        mObservable.notifyChange(observer, this, Fields.SPEAKER, isSpeaker());
        mObservable.notifyChange(observer, this, Fields.NAME, getUserName());
        mObservable.notifyChange(observer, this, Fields.VIDEO, hasVideo());
        mObservable.notifyChange(observer, this, Fields.SIZE, getSize());
        mObservable.notifyChange(observer, this, Fields.DEBUG, getVideoDebugData());
        mObservable.notifyChange(observer, this, Fields.HEAD, getHeadUrl());
        mObservable.notifyChange(observer, this, Fields.HAND, getHandState());
        if (isVolumeAvailable())
            mObservable.notifyChange(observer, this, Fields.VOLUME, getVolume());
    }

    @Override
    public void setCameraStatus(int cameraStatus) {
        super.setCameraStatus(cameraStatus);
        notifyChange(Fields.CAMERA, cameraStatus);
    }

    @Override
    public boolean setMicStatus(int micStatus) {
        // Notifies only when the superclass reports the status was accepted, so a rejected value
        // sends no event.
        if (super.setMicStatus(micStatus)) {
            notifyChange(Fields.MIC, micStatus);
            return true;
        }
        return false;
    }

    @Override
    public void setRole(int role) {
        super.setRole(role);
        notifyChange(Fields.ROLE, role);
    }

    @Override
    public void setSpeaker(boolean speaker) {
        super.setSpeaker(speaker);
        notifyChange(Fields.SPEAKER, speaker);
    }

    @Override
    public void setUserName(String userName) {
        super.setUserName(userName);
        notifyChange(Fields.NAME, userName);
    }

    @Override
    public void setHasVideo(boolean hasVideo) {
        super.setHasVideo(hasVideo);
        notifyChange(Fields.VIDEO, hasVideo);
    }

    @Override
    public void setVideoSize(VideoSize size) {
        super.setVideoSize(size);
        notifyChange(Fields.SIZE, size);
    }

    @Override
    public void setVideoDebugData(HashMap<String, String> data) {
        super.setVideoDebugData(data);
        notifyChange(Fields.DEBUG, data);
    }

    @Override
    public void setHeadUrl(String headUrl) {
        super.setHeadUrl(headUrl);
        notifyChange(Fields.HEAD, headUrl);
    }

    @Override
    public void setHandState(int handState) {
        super.setHandState(handState);
        notifyChange(Fields.HAND, handState);
    }

    @Override
    public void setVolume(int volume) {
        super.setVolume(volume);
        notifyChange(Fields.VOLUME, volume);
    }
}
