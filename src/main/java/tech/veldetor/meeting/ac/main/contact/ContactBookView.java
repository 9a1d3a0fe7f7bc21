/*
 * Callbacks for the contact book screen: ContactBookPresenter drives the tenant and no-tenant
 * states, the menu, the contact list, the admins and load failures, and the two click methods
 * handle menu and contact taps.
 */
package tech.veldetor.meeting.ac.main.contact;

import java.util.List;

import tech.veldetor.meeting.ac.main.contact.model.ContactMenu;
import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.net.bean.ContactItemBean;

public interface ContactBookView extends IBaseView {
    void showNoTenantView();
    void showTenantView();
    void onMenuListLoad(List<ContactMenu> menuList);
    void onUserListLoad(List<ContactItemBean> userList);
    void onUserListLoadFail(Throwable t);
    void onMenuItemClick(ContactMenu contactMenu);
    void onUserItemClick(ContactItemBean userInfo);

    void setTenantAdmins(List<ContactItemBean> list);

}
