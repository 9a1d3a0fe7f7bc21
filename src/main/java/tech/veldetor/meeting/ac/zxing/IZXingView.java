/*
 * Marker view contract for the QR scan screen; it adds nothing to IBaseView.
 */
package tech.veldetor.meeting.ac.zxing;

import tech.veldetor.meeting.base.IBaseView;

public interface IZXingView extends IBaseView {

}
