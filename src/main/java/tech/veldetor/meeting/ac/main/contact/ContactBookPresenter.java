/*
 * Loads the data behind the contact book screen and pushes it to a ContactBookView. loadAll
 * fetches the current user's info, stores it in the account manager, and then either shows the
 * no-tenant view or goes on to loadMenuList and loadUserList. loadMenuList builds the menu from
 * the tenant id and role held by the account manager, so it depends on that update having been
 * made first. loadUserList fetches the contacts, sorts them, copies tenant name and avatar from a
 * second request, and on the main thread reports the list and its admins to the view.
 */
package tech.veldetor.meeting.ac.main.contact;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.contact.model.ContactMenu;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseFragmentPresenter;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ContactItemBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;

public class ContactBookPresenter extends BaseFragmentPresenter<ContactBookView> {
    /**
     * Set in onAttached and read by loadMenuList.
     */
    private AccountManager mAccountManager;

    @Override
    protected void onAttached() {
        mAccountManager = VideoMediator.getAccountManager();
    }

    public void loadMenuList() {
        int tenantId = mAccountManager.getTenant();
        int roleId = mAccountManager.getRole();

        List<ContactMenu> menuList = new ArrayList<>();
        {
            // With tenant > 0 and role 1 the menu is [my tenant 0, add user 2]. With tenant > 0
            // and another role it is [my tenant 0]. With tenant 0 it is [create 1], and with a
            // negative tenant it is empty.
            if(tenantId > 0) {
                ContactMenu menuItemBean = new ContactMenu();
                menuItemBean.menuId = 0;
                menuItemBean.iconResId = R.drawable.my_tenant_icon;
                menuItemBean.labelResId = R.string.fragment_link_book_my_tenant;
                menuList.add(menuItemBean);
            }

            // role 1 is a tenant admin
            if(tenantId > 0 && 1 == roleId) {
                ContactMenu menuItemBean = new ContactMenu();
                menuItemBean.menuId = 2;
                menuItemBean.iconResId = R.drawable.tenant_add_user_icon;
                menuItemBean.labelResId = R.string.fragment_link_book_add_tenant_user;
                menuList.add(menuItemBean);
            } else if(tenantId == 0) {
                ContactMenu menuItemBean = new ContactMenu();
                menuItemBean.menuId = 1;
                menuItemBean.iconResId = R.drawable.tenant_create_icon;
                menuItemBean.labelResId = R.string.fragment_link_book_create_tenant;
                menuList.add(menuItemBean);
            }
        }

        mView.onMenuListLoad(menuList);
    }

    public void loadAll() {
        VideoMediator.getNetApiService().queryMyUserInfo()
            .subscribe(new BaseObserver<ResponseBean<UInfoItemBean>>() {
                @Override
                protected void onNext(ResponseBean<UInfoItemBean> responseBean, int code) {
                    // Stored before loadMenuList runs, so the menu is built from the fresh tenant
                    // and role.
                    VideoMediator.getAccountManager().updateWithUInfo(responseBean.data);

                    // Tenant 0 shows only the empty state and makes no menu or contact requests.
                    if(responseBean.data.tenant == 0) {
                        mView.showNoTenantView();
                    } else {
                        mView.showTenantView();
                        loadMenuList();
                        loadUserList();
                    }
                }

                @Override
                protected void onError(SomoException e, int code) {
                    // A missing connection is silent, and any other error shows a toast that
                    // includes the error code.
                    if(e.getCode() == SomoErrorCode.NET_CONNECT_NONE) {
                        return;
                    }
                    ToastKit.showInfo("\u901a\u8baf\u5f55\u52a0\u8f7d\u5931\u8d25[code: %d]", new Object[]{e.getCode()});
                }
            });
    }

    public void loadUserList() {
        VideoMediator.getNetApiService().queryContactList()
            .map(new Function<ResponseBean<List<ContactItemBean>>, ResponseBean<List<ContactItemBean>>>() {
                @Override
                public ResponseBean<List<ContactItemBean>> apply(ResponseBean<List<ContactItemBean>> response)
                        throws Exception {
                    // Sorts the list in place by ContactItemBean's natural order. A null response
                    // or null data passes through unsorted.
                    if(response != null && response.data != null) {
                        Collections.sort(response.data);
                    }
                    return response;
                }
            })
            .flatMap(new Function<ResponseBean<List<ContactItemBean>>, ObservableSource<ResponseBean<List<ContactItemBean>>>>() {
                @Override
                public ObservableSource<ResponseBean<List<ContactItemBean>>> apply(final ResponseBean<List<ContactItemBean>> contactResponse)
                        throws Exception {
                    // A failed contact response passes on unchanged, and the second request is not
                    // made.
                    if(contactResponse.isSuccess()) {
                        List<ContactItemBean> contactList = contactResponse.data;
                        // The ids follow the sorted contact order, and the info response is
                        // matched back by position.
                        List<Long> userIdList = new ArrayList<>();
                        for (ContactItemBean item : contactList) {
                            userIdList.add(item.id);
                        }
                        Observable<ResponseBean<UInfoListBean>> userInfoRequest = VideoMediator.getNetApiService().queryUserInfos(userIdList);
                        Observable<ResponseBean<List<ContactItemBean>>> userResponse = Observable.just(contactResponse);
                        // just emits once, so the zip emits one merged response when the info
                        // request emits. An error from the info request ends the chain in onError.
                        Observable<ResponseBean<List<ContactItemBean>>> observable = userResponse.zipWith(userInfoRequest,
                                new BiFunction<ResponseBean<List<ContactItemBean>>, ResponseBean<UInfoListBean>, ResponseBean<List<ContactItemBean>>>() {
                                    @Override
                                    public ResponseBean<List<ContactItemBean>> apply(ResponseBean<List<ContactItemBean>> contactResponse, ResponseBean<UInfoListBean> infoListResponse)
                                            throws Exception {
                                        // When the info request reports failure, the contacts pass
                                        // on without tenantName and avarter filled in.
                                        if(!infoListResponse.isSuccess()) {
                                            return contactResponse;
                                        }

                                        int contactListSize = contactResponse.data.size();
                                        List<UInfoItemBean> userList = infoListResponse.data.uinfos;

                                        // Merging goes by index: the i-th info entry is copied
                                        // into the i-th contact, so contacts with ids [7, 3] take
                                        // info entries 0 and 1 in that order.
                                        for(int i = 0; i < contactListSize; ++i) {
                                            ContactItemBean contactItem = contactResponse.data.get(i);
                                            UInfoItemBean userInfo = userList.get(i);
                                            contactItem.tenantName = userInfo.tenantName;
                                            contactItem.avarter = userInfo.avarter;
                                        }
                                        return contactResponse;
                                    }
                                });
                        return observable;
                    }
                    return Observable.just(contactResponse);
                }})
            .observeOn(AndroidSchedulers.mainThread()) // 在主线程执行
            .subscribe(new BaseObserver<ResponseBean<List<ContactItemBean>>>() {
              @Override
              protected void onNext(ResponseBean<List<ContactItemBean>> listResponseBean, int code) {
                // The list goes to the view first, and the admins are then taken from the same
                // list.
                mView.onUserListLoad(listResponseBean.data);

                List<ContactItemBean> contactList = listResponseBean.data;
                int contactSize = ListKit.sizeof(contactList);
                List<ContactItemBean> adminList = new ArrayList<>();
                for (int i = 0; i < contactSize; i++) {
                  ContactItemBean item = contactList.get(i);
                  // Admins keep the list's order.
                  if(1 == item.role) {
                    adminList.add(item);
                  }
                }
                mView.setTenantAdmins(adminList);
              }

              @Override
              protected void onError(SomoException e, int code) {
                // A null list and null admins clear the shown contacts and the stored admin names
                // before the failure is reported.
                mView.onUserListLoad(null);
                mView.setTenantAdmins(null);
                mView.onUserListLoadFail(e);
              }
            });
    }
}
