/*
 * Presenter with no behaviour of its own; onAttached does nothing, and the web view screen makes
 * no network calls through it.
 */
package tech.veldetor.meeting.ac.login.webview;

import tech.veldetor.meeting.base.BasePresenter;

public class WebviewPresenter extends BasePresenter {
    @Override
    protected void onAttached() {

    }
}
