/*
 * Sends an alias password change and hands the outcome to the view. Exactly one of the two
 * arguments to onChangePasswordResult is non-null: the response on success, the exception on
 * error.
 */
package tech.veldetor.meeting.ac.alias.presenter;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AliasChangePasswordActivity;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasChangePasswordPresenter extends BasePresenter<AliasChangePasswordActivity> {
    @Override
    protected void onAttached() {

    }

    /**
     * The subscription is not added to the presenter's composite disposable.
     */
    public void changeAliasPassword(long aliasId, String passwd) {
        VideoMediator.getNetApiService().changeAliasPassword(aliasId, passwd)
                .subscribe(new BaseObserver<ResponseBean<AliasItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<AliasItemBean> response, int requestTag) {
                        mView.onChangePasswordResult(response, null);
                    }

                    @Override
                    protected void onError(SomoException e, int requestTag) {
                        mView.onChangePasswordResult(null, e);
                    }
                });
    }
}
