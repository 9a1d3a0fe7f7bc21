/*
 * Callbacks the presenter uses to give the view a rename result code and the response or error of
 * a tenant removal.
 */
package tech.veldetor.meeting.ac.main.link.detail;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;

/**
 * User info
 */
public interface ILinkBookDetailView extends IBaseView {
    void onDeviceNameSet(int code);

    void onRemoveFromTenantResult(ResponseBean<UdbItemBean> response, Throwable e);
}
