package tech.veldetor.meeting.screenshare;

/**
 * 屏幕共享：应用层请求服务层做的事情
 */
public interface IScreenCaptureApplication
{
    /**
     * 将本应用切换到后台
     */
    void moveAppToBack();
}
