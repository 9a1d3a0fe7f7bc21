/*
 * Loads the alias list, works out which aliases the current user may manage, and opens the create
 * and detail screens. loadAliasList copies last-join times from local history onto the server
 * items. It then builds manageItems: all merged items for a tenant admin, otherwise the user's own
 * aliases plus tenant aliases whose parent is one of them. The result is sorted with
 * ManageComparator. mAccountManager is assigned in onAttached and read during loading, so loading
 * must follow attachment.
 */
package tech.veldetor.meeting.ac.alias.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AliasCreateActivity;
import tech.veldetor.meeting.ac.alias.AliasDetailActivity;
import tech.veldetor.meeting.ac.alias.AliasManageActivity;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.module.history.HistoryManager;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasListBean;

public class AliasManagePresenter extends BasePresenter<AliasManageActivity> {

    /**
     * Assigned in onAttached; null until then.
     */
    AccountManager mAccountManager;

    @Override
    protected void onAttached() {
        mAccountManager = VideoMediator.getAccountManager();
    }


    public void addAlias(long parentId) {
        AliasCreateActivity.start(getActivity(), parentId);
    }

    public void loadAliasList() {
        VideoMediator.getNetApiService().queryAliasList(0)
                .map(bean -> {
                    if (bean.isSuccess()) {
                        List<AliasItemBean> items = bean.data.mergeItems;
                        List<AliasItemBean> historyList = HistoryManager.getInstance().getAliasHistoryList();
                        for (AliasItemBean item : historyList) {
                            // indexOf matches by AliasItemBean.equals. A history entry with no
                            // matching server item is ignored, and server items not in history
                            // keep their own lastJoinTime.
                            int index = items.indexOf(item);
                            if (index != -1) {
                                AliasItemBean bean1 = items.get(index);
                                bean1.lastJoinTime = item.lastJoinTime;
                            }
                        }
                    }
                    return bean;
                })
                .doOnNext(bean -> {
                    if (bean.isSuccess()) {
                        if (mAccountManager.isTenantAdmin()) {
                            // Admins manage every merged item; the list is shared, so the later
                            // sort also reorders mergeItems.
                            bean.data.manageItems = bean.data.mergeItems;
                        } else {
                            // The HashSet drops an alias that appears in both the own and tenant
                            // lists. It also loses order, which the sort below restores.
                            Set<AliasItemBean> set = new HashSet<>();
                            List<Long> mySubList = new ArrayList<>();
                            if (bean.data.selfItems != null) {
                                for (AliasItemBean item : bean.data.selfItems) {
                                    mySubList.add(item.id);
                                }
                                set.addAll(bean.data.selfItems);
                            }

                            if (bean.data.tenantItems != null) {
                                for (AliasItemBean item : bean.data.tenantItems) {
                                    // Only direct children qualify: with own ids [5, 7], a tenant
                                    // alias whose parent is 7 is added, while one whose parent is
                                    // 9 is not.
                                    if (mySubList.contains(item.parent)) {
                                        set.add(item);
                                    }
                                }
                            }
                            bean.data.manageItems = new ArrayList<>(set);
                        }

                        Collections.sort(bean.data.manageItems, new AliasItemBean.ManageComparator());
                    }
                })
                .subscribe(new BaseObserver<ResponseBean<AliasListBean>>() {
                               @Override
                               protected void onNext(ResponseBean<AliasListBean> response, int requestTag) {
                                   // An empty managed list is reported through onAliasListEmpty
                                   // instead of an empty setAliasList call.
                                   if (response.data.manageItems.size() != 0) {
                                       mView.setAliasList(response.data.manageItems);
                                   } else {
                                       mView.onAliasListEmpty();
                                   }
                               }

                               @Override
                               protected void onError(SomoException e, int requestTag) {
                                   // Request errors are passed to the view as they are.
                                   mView.onAliasLoadFail(e);
                               }
                           }
                );
    }


    public void gotoAliasDetail(AliasItemBean alias) {
        AliasDetailActivity.start(getActivity(), alias);
    }

}
