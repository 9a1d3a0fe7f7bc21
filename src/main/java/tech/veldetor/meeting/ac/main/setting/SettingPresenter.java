/*
 * Gives the settings screen its account data from VideoMediator's account manager and fetches user
 * info from the network. queryUinfo subscribes to queryMyUserInfo, updates the account manager
 * with the result, and hands the code and the data's avarter to the view; errors are ignored.
 */
package tech.veldetor.meeting.ac.main.setting;

import android.text.TextUtils;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BaseFragmentPresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.rx.NetObserver;

public class SettingPresenter extends BaseFragmentPresenter<ISettingView> {
	public String getUserName(){
		String name = VideoMediator.getAccountManager().getName();
		// An empty or null name is replaced by the account, so the screen shows the account
		// instead.
		if(TextUtils.isEmpty(name)){
			name = getUserAccount();
		}
		return name;
	}

	public String getUserAccount(){
		return VideoMediator.getAccountManager().getAccount();
	}

	@Override
	protected void onAttached() {

	}

	public void queryUinfo(){
		// The subscription is bound to the presenter's composite disposable, so it is disposed
		// along with the presenter's other work.
		VideoMediator.getNetApiService()
				.queryMyUserInfo()
				.subscribe(new NetObserver<ResponseBean<UInfoItemBean>>() {
					@Override
					protected void onNext(ResponseBean<UInfoItemBean> bean, int tag) {
						VideoMediator.getAccountManager().updateWithUInfo(bean.data);
						mView.queryUinfo(bean.code, bean.data.avarter);
					}

					@Override
					protected void onError(SomoException e, int tag) {

					}
				}.bindDisposable(getCompositeDisposable()));
	}
}
