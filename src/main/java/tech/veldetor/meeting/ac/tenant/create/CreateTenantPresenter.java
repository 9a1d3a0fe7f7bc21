/*
 * Sends a single create-tenant request with the chosen name and scale. On success it records the
 * new tenant's id in the account manager and then tells the view. On failure it forwards the
 * exception to the view.
 */
package tech.veldetor.meeting.ac.tenant.create;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.tenant.TenantItemBean;

public class CreateTenantPresenter extends BasePresenter<ICreateTenantView> {
    @Override
    protected void onAttached() {

    }

    public void createTenant(String tanatName, int scale) {
        // The subscription is tied to the presenter's composite disposable, and no loading
        // indicator is shown.
        VideoMediator.getINetManager2().addTenant(tanatName, scale)
                .subscribe(new BaseObserver<ResponseBean<TenantItemBean>>() {


                    @Override
                    protected void onNext(ResponseBean<TenantItemBean> bean, int page) {
                        // The account manager learns the new tenant id before the view reacts to
                        // the success.
                        VideoMediator.getAccountManager().updateAfterTenantCreate(bean.data.id);
                        mView.onCreateSuccess(bean.data);
                    }

                    @Override
                    protected void onError(SomoException e, int page) {
                        mView.onCreateFail(e);
                    }
                }.bindDisposable(getCompositeDisposable()));
    }
}
