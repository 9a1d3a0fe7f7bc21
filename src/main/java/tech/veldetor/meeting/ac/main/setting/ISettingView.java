/*
 * Callback the presenter uses to pass back the user info code and path.
 */
package tech.veldetor.meeting.ac.main.setting;

import tech.veldetor.meeting.base.IBaseView;

public interface ISettingView extends IBaseView {
    void queryUinfo(int code, String path);
}
