/*
 * Callback through which the personal screen receives a result code and user info.
 */
package tech.veldetor.meeting.ac.personal;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.net.bean.UInfoItemBean;

public interface IPersonalView extends IBaseView {
    void queryUinfo(int code, UInfoItemBean uInfoItemBean);
}
