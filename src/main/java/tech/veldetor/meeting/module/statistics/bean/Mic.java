/*
 * Serializable holder of the microphone and speaker state inside the statistics payload.
 * StatisticsManager fills every field in setAudioInfo.
 */
package tech.veldetor.meeting.module.statistics.bean;

import androidx.annotation.StringRes;

import java.io.Serializable;

/**
 * 麦克风类
 */
public class Mic implements Serializable {

    private String name;  //麦克风设备名称
    @StringRes
    private int connectStatus; //连接状态
    @StringRes
    private int speakerStatus; //扬声器状态
    /**
     * Holds the volume exactly as passed to setAudioInfo, with no range check.
     */
    private int speakerVolume;  //扬声器音量
    /**
     * StatisticsManager always writes an empty string here.
     */
    private String micStatus;    //麦克风状态 todo 暂无

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getSpeakerStatus() {
        return speakerStatus;
    }

    public void setSpeakerStatus(int speakerStatus) {
        this.speakerStatus = speakerStatus;
    }

    public int getSpeakerVolume() {
        return speakerVolume;
    }

    public void setSpeakerVolume(int speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

    public String getMicStatus() {
        return micStatus;
    }

    public void setMicStatus(String micStatus) {
        this.micStatus = micStatus;
    }
}
