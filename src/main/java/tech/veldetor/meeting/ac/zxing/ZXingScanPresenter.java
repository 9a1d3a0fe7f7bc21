/*
 * Presenter for the scan screen; attaching it to its view does nothing.
 */
package tech.veldetor.meeting.ac.zxing;

import tech.veldetor.meeting.base.BasePresenter;

public class ZXingScanPresenter extends BasePresenter<IZXingView> {

    @Override
    protected void onAttached() {
        // do nothing.
    }
}
