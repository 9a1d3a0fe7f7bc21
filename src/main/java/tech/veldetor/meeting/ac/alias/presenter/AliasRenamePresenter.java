/*
 * Sends a rename of an alias's sub-name and hands the outcome to the view. Exactly one argument to
 * onRenameResult is non-null: the response on success, the exception on error.
 */
package tech.veldetor.meeting.ac.alias.presenter;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AliasRenameActivity;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasRenamePresenter extends BasePresenter<AliasRenameActivity> {
    @Override
    protected void onAttached() {

    }

    /**
     * The subscription is not bound to the presenter's composite disposable, and no observeOn is
     * applied before the view callbacks.
     */
    public void renameAliasSubName(long aliasId, String subName) {
        VideoMediator.getNetApiService().renameAlias(aliasId, subName)
                .subscribe(new BaseObserver<ResponseBean<AliasItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<AliasItemBean> response, int requestTag) {
                        mView.onRenameResult(response, null);
                    }

                    @Override
                    protected void onError(SomoException e, int requestTag) {
                        mView.onRenameResult(null, e);
                    }
                });
    }
}
