/*
 * Marker view contract for the meeting tab, declaring nothing beyond IBaseView.
 */
package tech.veldetor.meeting.ac.main.meeting;

import tech.veldetor.meeting.base.IBaseView;

public interface IMainMeetingView extends IBaseView {
}
