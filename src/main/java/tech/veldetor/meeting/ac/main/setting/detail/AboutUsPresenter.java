package tech.veldetor.meeting.ac.main.setting.detail;

import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.base.IBaseView;

/**
 * The about screen only shows build constants, so attaching does nothing.
 */
public class AboutUsPresenter extends BasePresenter<IBaseView> {

    @Override
    protected void onAttached() {
        // do nothing.
    }
}
