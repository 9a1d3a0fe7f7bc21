/*
 * Serializable version block inside the statistics device data. StatisticsManager.init sets app,
 * buildCode, sdk and device from the app config, SDK config and device id. rom and the two other
 * build codes keep their Java defaults there: null and 0.
 */
package tech.veldetor.meeting.module.statistics.bean;

import java.io.Serializable;

/**
 * 版本
 */
public class Version implements Serializable {

    private String app;           //Android端版本号
    private int buildCode;        //Android编译版本号
    private String sdk;           //SDK版本
    /**
     * init fills this with the same AppKit device id that it uses for the device's id field.
     */
    private String device;        //当前终端的唯一标示，保持唯一性
    private String rom;           //包名 //todo 暂无
    private int cIBuildCode;     //CI编译版本号 //todo 暂无
    private int iBuildCode;     //IOS编译版本号 //todo 暂无

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public int getBuildCode() {
        return buildCode;
    }

    public void setBuildCode(int buildCode) {
        this.buildCode = buildCode;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    /**
     * The accessor names keep the field's lowercase letter after "get" and "set", as in
     * getcIBuildCode.
     */
    public int getcIBuildCode() {
        return cIBuildCode;
    }

    public void setcIBuildCode(int cIBuildCode) {
        this.cIBuildCode = cIBuildCode;
    }

    public int getiBuildCode() {
        return iBuildCode;
    }

    public void setiBuildCode(int iBuildCode) {
        this.iBuildCode = iBuildCode;
    }
}
