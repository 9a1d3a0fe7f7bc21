package tech.veldetor.meeting.module.statistics.bean;

import androidx.annotation.StringRes;

import java.io.Serializable;

/**
 * 统计上报数据: one record per client, serialized whole by StatisticsManager on every report.
 * The device block, with its version, camera and mic blocks, is created with the bean, so
 * getDevice() and its getters never return null.
 */
public class StatisticsBean implements Serializable {

    private long uid;         //用户id, 0 until a login is recorded
    private int appid;        //应用id
    private int dt;           //设备类型
    private long time;        //上报时间，单位：毫秒
    private Device device = new Device(); //终端信息

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * 终端信息
     */
    public static class Device implements Serializable {
        private String id;          //设备唯一码
        private int os;             //操作系统
        private String model;       //品牌+型号
        private String resolution;  //屏幕分辨率
        private String ip;          //网络地址, empty while disconnected
        private Version version = new Version();
        private Camera camera = new Camera();
        private Mic mic = new Mic();

        public void setId(String id) {
            this.id = id;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public Version getVersion() {
            return version;
        }

        public Camera getCamera() {
            return camera;
        }

        public Mic getMic() {
            return mic;
        }

        @Override
        public String toString() {
            return "Device{" +
                    "id='" + id + '\'' +
                    ", os=" + os +
                    ", model='" + model + '\'' +
                    ", resolution='" + resolution + '\'' +
                    ", ip='" + ip + '\'' +
                    '}';
        }
    }

    /**
     * 摄像头: like Mic, name and status hold string resource ids, not the text.
     */
    public static class Camera implements Serializable {
        @StringRes
        private int name;    //摄像头名称
        @StringRes
        private int status;  //摄像头状态

        public void setName(int name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
