/*
 * Runs the detail screen's network calls and reports their results to the view. A rename result is
 * passed on as a single code, and a removal as either a response or an exception. Both
 * subscriptions are added to the presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.main.link.detail;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.rx.NetObserver;

/**
 * User info
 */
public class LinkBookDetailPresenter extends BasePresenter<ILinkBookDetailView> {


    /**
     * Success passes the server's result code and failure passes the exception's code, so the view
     * decides on the code alone.
     */
    public void queryUinfo(long uid, String correctName) {
        VideoMediator.getNetApiService().setDeviceName(uid, correctName)
                .subscribe(new NetObserver<JsonResponseBean>() {
                    @Override
                    protected void onNext(JsonResponseBean result, int code) {
                        mView.onDeviceNameSet(result.code);
                    }

                    @Override
                    protected void onError(SomoException e, int code) {
                        mView.onDeviceNameSet(e.getCode());
                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    public int getUserPermissions() {
        // Role of the signed-in account, read by the activity once in onPrepared.
        return VideoMediator.getAccountManager().getRole();
    }

    /**
     * On success the view receives the response with a null error; on failure it receives a null
     * response with the exception.
     */
    public void removeTenantUser(long id) {
        VideoMediator.getNetApiService().removeTenantUser(id)
                .doOnSubscribe(getCompositeDisposable()::add)
                .subscribe(new BaseObserver<ResponseBean<UdbItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<UdbItemBean> result, int code) {
                        mView.onRemoveFromTenantResult(result, null);
                    }

                    @Override
                    protected void onError(SomoException e, int code) {
                        mView.onRemoveFromTenantResult(null, e);
                    }
                });
    }
}
