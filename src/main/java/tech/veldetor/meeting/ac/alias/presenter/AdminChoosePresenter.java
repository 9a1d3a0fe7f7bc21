/*
 * Loads the contacts a user can pick as an alias administrator, and saves the chosen
 * administrator. loadUserList sorts the contacts and collects their ids in that order. It then
 * queries user infos for those ids and copies each info's tenant name and avatar onto the contact
 * at the same position. The list goes to the view on the main thread. setAdmin sends a single
 * request and closes the view only when it succeeds. Both subscriptions are bound to the
 * presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.alias.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AdminChooseActivity;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.net.bean.ContactItemBean;
import tech.veldetor.meeting.module.net.bean.NullResponseBean;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UInfoItemBean;
import tech.veldetor.meeting.module.net.bean.UInfoListBean;

public class AdminChoosePresenter extends BasePresenter<AdminChooseActivity> {
    @Override
    protected void onAttached() {

    }


    /**
     * The view gets its result through onUserListLoad. It receives the enriched list on success
     * and the unenriched list when the info query reports failure. It receives null on any stream
     * error.
     */
    public void loadUserList() {
        VideoMediator.getINetManager2().queryContactList()
                .map(bean -> {
                    if (bean != null && bean.data != null) {
                        // Sorting happens before the ids are collected, so the id list and the
                        // info reply both follow the sorted contact order that the positional
                        // merge below depends on.
                        Collections.sort(bean.data);
                    }
                    return bean;
                })
                .flatMap((Function<ResponseBean<List<ContactItemBean>>, ObservableSource<ResponseBean<List<ContactItemBean>>>>) contactResponse -> {
                    // A failed contact response skips the info query and passes through unchanged
                    // to onNext.
                    if (!contactResponse.isSuccess()) {
                        return Observable.just(contactResponse);
                    }

                    List<ContactItemBean> list = contactResponse.data;
                    // Ids are added in list order, so index i of the info request refers to
                    // contact i.
                    List<Long> ids = new ArrayList<>();
                    for (ContactItemBean item : list) {
                        ids.add(item.id);
                    }

                    Observable<ResponseBean<UInfoListBean>> infoListBeanObservable = VideoMediator.getINetManager2().queryUserInfos(ids);
                    // The single-item contact observable is zipped with the info query, so exactly
                    // one merged response is emitted once the info reply arrives.
                    return Observable.just(contactResponse).zipWith(infoListBeanObservable, new BiFunction<ResponseBean<List<ContactItemBean>>, ResponseBean<UInfoListBean>, ResponseBean<List<ContactItemBean>>>() {
                        @Override
                        public ResponseBean<List<ContactItemBean>> apply(ResponseBean<List<ContactItemBean
                                >> contactItemBeanResponseBean, ResponseBean<UInfoListBean> uInfoListBeanResponseBean) throws Exception {

                            // If the info query reports failure, the contacts are still delivered,
                            // only without tenant name and avatar.
                            if (!uInfoListBeanResponseBean.isSuccess()) {
                                return contactItemBeanResponseBean;
                            }

                            int size = contactItemBeanResponseBean.data.size();
                            List<UInfoItemBean> uInfoItemBeans = uInfoListBeanResponseBean.data.uinfos;
                            // The merge is positional: contact i takes its fields from uinfos
                            // entry i. The loop runs over the contact count, so the info list must
                            // hold at least that many entries in the same order.
                            for (int i = 0; i < size; i++) {
                                ContactItemBean contactItemBean = contactItemBeanResponseBean.data.get(i);
                                UInfoItemBean uInfoItemBean = uInfoItemBeans.get(i);
                                contactItemBean.tenantName = uInfoItemBean.tenantName;
                                contactItemBean.avarter = uInfoItemBean.avarter;
                            }
                            return contactItemBeanResponseBean;
                        }
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBean<List<ContactItemBean>>>() {


                    @Override
                    protected void onNext(ResponseBean<List<ContactItemBean>> response, int requestTag) {
                        // For a contact response that reported failure, this passes along whatever
                        // data that response carried.
                        mView.onUserListLoad(response.data);
                    }

                    @Override
                    protected void onError(SomoException e, int requestTag) {
                        // A null list tells the view that loading failed.
                        mView.onUserListLoad(null);
                    }
                }.bindDisposable(getCompositeDisposable()));

    }

    /**
     * The toast and finish run in the observer callbacks; no observeOn is applied here, unlike
     * loadUserList.
     */
    public void setAdmin(long aliasId, long adminUid) {
        VideoMediator.getINetManager2().setAliasAdmin(aliasId, adminUid)
                .subscribe(new BaseObserver<NullResponseBean>() {
                    @Override
                    protected void onNext(NullResponseBean response, int requestTag) {
                        ToastKit.showInfo("保存成功");
                        mView.finish();
                    }

                    @Override
                    protected void onError(SomoException e, int requestTag) {
                        ToastKit.showInfo("保存失败");
                    }
                }.bindDisposable(getCompositeDisposable()));
    }
}
