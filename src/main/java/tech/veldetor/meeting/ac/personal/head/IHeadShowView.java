/*
 * Adds no callbacks to IBaseView; HeadShowPresenter reports results by toast.
 */
package tech.veldetor.meeting.ac.personal.head;

import tech.veldetor.meeting.base.IBaseView;

public interface IHeadShowView extends IBaseView {
}
