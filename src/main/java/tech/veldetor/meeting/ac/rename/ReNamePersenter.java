/*
 * Sends a new nickname through the network API service and reports the result to the view's
 * onNameSet. On a successful response it also updates the stored account name. The subscription is
 * registered with the presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.rename;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.rx.NetObserver;

public class ReNamePersenter extends BasePresenter<IReNameView> {
    
    /**
     * Nothing needs setting up when a view attaches.
     */
    @Override
    protected void onAttached() {
    }
    
    /**
     * 修改昵称
     */
    public void userReName(final String newName) {
        VideoMediator.getNetApiService()
                .setName(newName)
                .subscribe(new NetObserver<ResponseBean<UInfoItemBean>>() {
                    // newName is final so that this callback can pass it back and save it.
                    @Override
                    protected void onNext(ResponseBean<UInfoItemBean> bean, int index) {
    
                        // NetObserver sends a non-zero server code to onError, so bean.code is 0
                        // here and the local account name below is updated.
                        mView.onNameSet(bean.code, newName);
                        //更新本地缓存
                        VideoMediator.getAccountManager().updateUserName(newName);
                    }
    
                    @Override
                    protected void onError(SomoException e, int index) {
                        // An empty name goes with the error code; ReNameActivity uses only the
                        // code.
                        mView.onNameSet(e.getCode(), "");
                    }
                }.bindDisposable(getCompositeDisposable()));
    }
}
