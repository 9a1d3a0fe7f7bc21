/*
 * Loads the signed-in user's tenant and lets the screen leave or edit it. loadMyTenantInfo first
 * fetches the user's info and passes it to the account manager. Only when that info names a tenant
 * does it fetch the tenant itself, which it hands to the view and keeps in mTenantItem. saveTenant
 * compares its arguments against that cached item, so it does nothing until a load has delivered a
 * tenant. mAccountManager is set in onAttached, which must run before the load or leave callbacks
 * use it.
 */
package tech.veldetor.meeting.ac.tenant;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;

public class TenantPresenter extends BasePresenter<ITenantView> {

    /**
     * Holds the tenant last loaded or saved, and stays null until loadMyTenantInfo delivers data.
     * saveTenant reads it both to decide which fields changed and to report the result.
     */
    private TenantItemBean mTenantItem;
    private AccountManager mAccountManager;

    @Override
    protected void onAttached() {
        // Both loadMyTenantInfo and leaveTenant write to this manager from their success paths.
        mAccountManager = VideoMediator.getAccountManager();
    }

    /**
     * The two requests are chained with flatMap, so getTenant is only subscribed after the user
     * info has arrived and been applied to the account manager.
     */
    public void loadMyTenantInfo() {
        VideoMediator.getNetApiService()
                .queryMyUserInfo()
                .flatMap(new Function<ResponseBean<UInfoItemBean>, ObservableSource<ResponseBean<TenantItemBean>>>() {
                    @Override
                    public ObservableSource<ResponseBean<TenantItemBean>> apply(ResponseBean<UInfoItemBean> bean) throws Exception {
                        // A failed user-info response skips the tenant request. A newly
                        // constructed ResponseBean is still emitted, so the observer's onNext runs
                        // with whatever data that bean holds.
                        if (bean.isSuccess()) {
                            mAccountManager.updateWithUInfo(bean.data);
                            // Only a positive tenant value triggers getTenant. For example, tenant
                            // 0 yields the empty response instead of a second request.
                            return bean.data.tenant > 0?
                                    VideoMediator.getNetApiService().getTenant():Observable.just(new ResponseBean<TenantItemBean>());
                        }
                        return Observable.just(new ResponseBean<TenantItemBean>());
                    }
                })
                .subscribe(new BaseObserver<ResponseBean<TenantItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<TenantItemBean> bean, int page) {
                        // The view is notified first, and then the cache is replaced with the same
                        // data. Any later saveTenant diffs against this item.
                        mView.onTenantLoad(bean.data);
                        mTenantItem = bean.data;
                    }

                    @Override
                    protected void onError(SomoException e, int page) {

                    }
                }.showLoading(getActivity(), 1000).bindDisposable(getCompositeDisposable()));
    }

    /**
     * On success the view gets the response before the account manager is updated with its data.
     * On error the view gets a null bean and the exception.
     */
    public void leaveTenant() {

        VideoMediator.getNetApiService()
                .leaveTenant()
                .subscribe(new BaseObserver<ResponseBean<UdbItemBean>>(){

                    @Override
                    protected void onNext(ResponseBean<UdbItemBean> bean, int page) {
                        mView.onLeaveTenantResult(bean, null);
                        mAccountManager.updateWithUdbInfo(bean.data);
                    }

                    @Override
                    protected void onError(SomoException e, int page) {
                        mView.onLeaveTenantResult(null, e);
                    }
                }
                .showLoading(getActivity())
                .bindDisposable(getCompositeDisposable()));
    }

    /**
     * Only changed fields are sent: a non-empty name that differs, and a scale of at least 1 that
     * differs. The requests run one after another through concatWith. If nothing changed, the empty stream
     * completes at once and success is reported with the unchanged item.
     */
    public void saveTenant(String newName, int newScale) {
        // Without a loaded tenant there is nothing to diff against, so no request is made and the
        // view gets no callback.
        if (mTenantItem == null) {
            return;
        }

        // The chain starts empty so that each changed field can append its own request. concatWith
        // subscribes a request only after the previous one completes. For example, a name change
        // from "A" to "B" with an unchanged scale sends only setTenantName.
        Observable<ResponseBean<TenantItemBean>> updateTimes = Observable.empty();
        if (!TextUtils.isEmpty(newName) && !Objects.equals(newName, mTenantItem.name)) {
            updateTimes = updateTimes.concatWith(
                    VideoMediator.getNetApiService().setTenantName(newName)
            );
        }

        // A scale below 1 is treated as not chosen, so 0 never reaches the server.
        if (newScale >= 1 && newScale != mTenantItem.scale) {
            updateTimes = updateTimes.concatWith(
                    VideoMediator.getNetApiService().setTenantScale(newScale)
            );
        }

        updateTimes
                .doOnNext(new Consumer<ResponseBean<TenantItemBean>>() {
                    @Override
                    public void accept(ResponseBean<TenantItemBean> bean) throws Exception {
                        // Only a response with code 0 and non-null data updates the cached tenant,
                        // with the name and scale the server now holds.
                        if (bean != null && bean.code == 0 && bean.data != null) {
                            mTenantItem = bean.data;
                        }
                    }
                })
                .subscribe(new BaseObserver<ResponseBean<TenantItemBean>>() {
                    // This is empty because the cache is updated in doOnNext above, and the result
                    // is reported in onComplete.
                    @Override
                    protected void onNext(ResponseBean<TenantItemBean> bean, int page) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // mTenantItem now holds the data from the last accepted response. When
                        // both fields changed, that is the scale response.
                        mView.onTenantSaveSuccess(mTenantItem);
                    }

                    @Override
                    protected void onError(SomoException e, int page) {
                        // An error from either request ends the chain. If the name request already
                        // succeeded, mTenantItem keeps the renamed tenant, but the view is told
                        // the save failed.
                        mView.onTenantSaveFailed(e);
                    }
                }.bindDisposable(getCompositeDisposable()));
    }
}
