/*
 * Callbacks through which the tenant screen receives the results of leaving, loading and saving
 * the user's company; the leave result carries either a response or an error.
 */
package tech.veldetor.meeting.ac.tenant;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;

public interface ITenantView extends IBaseView {

    // 解绑企业
    void onLeaveTenantResult(ResponseBean<UdbItemBean> bean, Throwable e);

    //加载我的企业信息
    void onTenantLoad(TenantItemBean tenant);

    //保存企业成功
    void onTenantSaveSuccess(TenantItemBean tenant);

    //保存企业失败
    void onTenantSaveFailed(Throwable e);

}
