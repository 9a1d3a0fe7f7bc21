package tech.veldetor.meeting.net.bean.app;

/**
 * 版本检查结果 (data of /version/check, asked with the installed build): the newest version and
 * where to get it. Shown by app.utils.UpdateManager.showUpdateDialog.
 */
public class UpdateBean {
    // 最新版本号(versionCode),大于当前build时需要更新
    public int build;
    // 最新版本名
    public String version;
    // 更新说明
    public String desc;
    // 下载地址
    public String url;
    // 强制更新
    public boolean force;
}
