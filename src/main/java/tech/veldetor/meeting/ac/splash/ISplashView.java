/*
 * Callbacks through which the splash presenter sends the user to home or login.
 */
package tech.veldetor.meeting.ac.splash;

import tech.veldetor.meeting.base.IBaseView;

public interface ISplashView extends IBaseView {

    void jumpToHome();

    void jumpToLogin();

}
