/*
 * Creates an alias, then optionally assigns its administrator and sets its password through
 * follow-up requests chained onto the create response. Each follow-up runs only if creation
 * succeeded. A follow-up error is turned into a fallback item and recorded as a bit in
 * apiMergeResult, so it never fails the stream. The view therefore receives the created alias
 * whenever creation itself worked, and reads the bits to see which extra step did not succeed.
 */
package tech.veldetor.meeting.ac.alias.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AdminChooseActivity;
import tech.veldetor.meeting.ac.alias.AliasCreateActivity;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.module.net.bean.NullResponseBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.alias.AliasItemBean;

public class AliasCreatePresenter extends BasePresenter<AliasCreateActivity> {

    @Override
    protected void onAttached() {
    }

    /**
     * The request code lets the calling activity match the chooser's result when it returns.
     */
    public void startAdminChoose(int requestCode) {
        AdminChooseActivity.startChoose(getActivity(), requestCode);
    }

    public void createAlias(long parentId, String name, long adminUid, String password) {
        Observable<ResponseBean<AliasItemBean>> observable = VideoMediator.getINetManager2()
                .createAlias(parentId, name, adminUid, password);
        // An adminUid of 0 means no administrator was chosen, so the admin step is not chained at
        // all.
        if (adminUid != 0) {
            observable = observable.flatMap((Function<ResponseBean<AliasItemBean>, ObservableSource<ResponseBean<AliasItemBean>>>) response -> {
                if (response.isSuccess()) {
                    Observable<NullResponseBean> nullResponseBeanObservable = VideoMediator.getINetManager2()
                            .setAliasAdmin(response.data.id, adminUid)
                            .onErrorReturnItem(new NullResponseBean(1));
                    return nullResponseBeanObservable.map(bean -> {
                        // Bit 2 marks a failed admin step and bit 4 a failed password step. OR
                        // keeps both, so if both fail apiMergeResult ends at 6.
                        response.apiMergeResult |= bean.isSuccess() ? 0 : 2;
                        return response;
                    });
                }
                return Observable.just(response);
            });
        }

        // A null or empty password skips the password step entirely.
        if (!TextUtils.isEmpty(password)) {
            observable = observable.flatMap((Function<ResponseBean<AliasItemBean>, ObservableSource<ResponseBean<AliasItemBean>>>) response -> {
                if (response.isSuccess()) {
                    Observable<ResponseBean<AliasItemBean>> responseBeanObservable = VideoMediator.getINetManager2()
                            .changeAliasPassword(response.data.id, password)
                            .onErrorReturnItem(new ResponseBean<AliasItemBean>(1));
                    return responseBeanObservable.map(bean -> {
                        response.apiMergeResult |= bean.isSuccess() ? 0 : 4;
                        return response;
                    });
                }
                return Observable.just(response);
            });
        }
        // The view gets the create response with its merge bits, or the error if the create
        // request itself failed.
        observable.subscribe(new BaseObserver<ResponseBean<AliasItemBean>>() {
            @Override
            protected void onNext(ResponseBean<AliasItemBean> response, int requestTag) {
                mView.onCreateResult(response, null);
            }

            @Override
            protected void onError(SomoException e, int requestTag) {
                mView.onCreateResult(null, e);
            }
        }.bindDisposable(getCompositeDisposable()));
    }
}
