/*
 * Callbacks the tenant presenter uses to report back to the screen: the result of an add request,
 * or a looked-up user already bound to another tenant.
 */
package tech.veldetor.meeting.ac.tenant.manage;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;

public interface ITenantManageView extends IBaseView {

    void onUserAddResult(ResponseBean<UdbItemBean> result, SomoException exception);

    void showConfirmDialogWhenUserInOtherTenant(UdbItemBean userInfo);

}
