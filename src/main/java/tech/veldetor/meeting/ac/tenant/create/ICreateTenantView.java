/*
 * Callbacks through which CreateTenantPresenter reports a tenant-creation outcome to its screen.
 */
package tech.veldetor.meeting.ac.tenant.create;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.module.net.bean.tenant.TenantItemBean;

interface ICreateTenantView extends IBaseView {
    void onCreateSuccess(TenantItemBean bean);

    void onCreateFail(Throwable e);
}
