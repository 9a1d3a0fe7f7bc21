/*
 * Screen actions the main presenter triggers: finish, show a dialog, or return to login.
 */
package tech.veldetor.meeting.ac.main;

import tech.veldetor.meeting.base.IBaseView;

public interface IMainView extends IBaseView {
    void logout();

    void showCloseMeetingDialog();

    void gotoLogin();
}
