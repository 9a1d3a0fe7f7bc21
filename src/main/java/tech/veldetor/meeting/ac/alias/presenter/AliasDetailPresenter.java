/*
 * Drives the alias detail screen: it joins the alias's meeting, loads full alias details, and
 * opens the admin, rename and password screens. loadAliasDetail queries the alias by code and adds
 * the administrator's display name. It copies in the caller's role, then fetches the room password
 * for administrators of a protected alias. Each enrichment step falls back to the alias response
 * already in hand when it fails, so a partial result still reaches the view on the main thread.
 */
package tech.veldetor.meeting.ac.alias.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AdminChooseActivity;
import tech.veldetor.meeting.ac.alias.AliasChangePasswordActivity;
import tech.veldetor.meeting.ac.alias.AliasDetailActivity;
import tech.veldetor.meeting.ac.alias.AliasRenameActivity;
import tech.veldetor.meeting.ac.join.JoinMeetingActivity;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasPasswordBean;
import tech.veldetor.meeting.task.JoinMeetingTask;

public class AliasDetailPresenter extends BasePresenter<AliasDetailActivity> {
    @Override
    protected void onAttached() {

    }


    /**
     * If the alias needs a password that is not known locally, the join screen opens with the code
     * so the user can enter one. Otherwise the task joins directly under the account's name, using
     * the stored password.
     */
    public void joinMeeting(AliasItemBean alias) {
        if (alias.has_password && TextUtils.isEmpty(alias.password)) {
            JoinMeetingActivity.start(getActivity(), alias.code);
        } else {
            JoinMeetingTask task = new JoinMeetingTask(getActivity(), alias.code, alias.password);
            task.setUserName(VideoMediator.getAccountManager().getName());
            task.start();
        }

    }

    public void loadAliasDetail(AliasItemBean aliasItem) {
        // With no alias given, nothing is requested and the view is left as is.
        if (aliasItem == null) {
            return;
        }
        VideoMediator.getNetApiService().queryAlias(aliasItem.code)
                .flatMap((Function<ResponseBean<AliasItemBean>, ObservableSource<ResponseBean<AliasItemBean>>>) aliasResponse -> {
                    // 获取管理员昵称
                    Observable<tech.veldetor.meeting.module.net.bean.ResponseBean<UdbItemBean>> observable = VideoMediator.getINetManager2().queryUserInfo2(aliasResponse.data.uid);
                    // The admin lookup is zipped with the alias response to set adminName. Any
                    // error in this branch returns the alias response without an admin name.
                    return observable.zipWith(
                            Observable.just(aliasResponse),
                            (udbItemBeanResponseBean, aliasItemBeanResponseBean) -> {
                                aliasItemBeanResponseBean.data.adminName = udbItemBeanResponseBean.data.getDisplayName();
                                return aliasItemBeanResponseBean;
                            }
                    ).onErrorReturnItem(aliasResponse);
                })
                .map(aliasResponse -> {
                    if (aliasResponse.isSuccess()) {
                        // The queried alias does not carry the caller's role, so it is copied from
                        // the passed item. This must run before the password step, whose
                        // hasAdminPermission check depends on it.
                        aliasResponse.data.updateMyRole(aliasItem.myRole);
                    }
                    return aliasResponse;
                })
                .flatMap((Function<ResponseBean<AliasItemBean>, ObservableSource<ResponseBean<AliasItemBean>>>) aliasResponse -> {
                    // 获取会议室密码
                    if (aliasResponse.isSuccess() && aliasResponse.data.hasAdminPermission() && aliasResponse.data.has_password) {
                        // The inner fallback turns a failed password request into an empty
                        // response that the map ignores. The outer fallback returns the alias
                        // unchanged if the map throws.
                        return VideoMediator.getNetApiService().queryAliasPassword(aliasResponse.data.id)
                                .onErrorReturnItem(new ResponseBean<>())
                                .map(passwordResponse -> {
                                    if (passwordResponse.isSuccess() && passwordResponse.data != null) {
                                        aliasResponse.data.password = passwordResponse.data.password;
                                    }
                                    return aliasResponse;
                                })
                                .onErrorReturnItem(aliasResponse);
                    }
                    return Observable.just(aliasResponse);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBean<AliasItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<AliasItemBean> response, int requestTag) {
                        // On error the empty onError leaves the view showing what it already had.
                        mView.updateWithAlias(response.data);
                    }

                    @Override
                    protected void onError(SomoException e, int requestTag) {

                    }
                }.bindDisposable(getCompositeDisposable()));
    }


    /**
     * The three goto methods only start their screens with the given alias or alias id.
     */
    public void gotoChooseAdmin(long aliasId) {
        AdminChooseActivity.start(getActivity(), aliasId);
    }

    public void gotoRenameAlias(AliasItemBean aliasItem) {
        AliasRenameActivity.start(getActivity(), aliasItem);
    }

    public void gotoChangePassword(AliasItemBean aliasItem) {
        AliasChangePasswordActivity.start(getActivity(), aliasItem);
    }

}
