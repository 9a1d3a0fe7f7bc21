/*
 * Builds folder paths on external storage, computed once when the interface first initializes:
 * BASE is a somo folder under the storage root, and every other path appends one or two segments
 * with the platform separator.
 */
package tech.veldetor.meeting.config;

import android.os.Environment;

import java.io.File;

public interface PathConfig {

    /**
     * 基础路径
     */
    String BASE = Environment.getExternalStorageDirectory() + File.separator + "somo";

    /**
     * 日志路径
     */
    String LOG = BASE + File.separator + "log";

    /**
     * SDK日志路径
     */
    String SDK_LOG = BASE + File.separator + "sdk" + File.separator + "log";

    /**
     * zip路径
     */
    String ZIP = BASE + File.separator + "zip";

    /**
     * 音频路径
     */
    String AUDIO = BASE + File.separator + "audio";

    /**
     * v4l2兼容性，存放的文件夹
     */
    String V4L2 = BASE + File.separator + "v4l2";

    /**
     * 升级包的存放文件夹
     */
    String VERSION = BASE + File.separator + "version";
}
