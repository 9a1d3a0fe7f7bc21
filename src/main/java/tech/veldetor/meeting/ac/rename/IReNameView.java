/*
 * Rename result callback: code 0 with the new name on success, otherwise an error code with an
 * empty name.
 */
package tech.veldetor.meeting.ac.rename;

import tech.veldetor.meeting.base.IBaseView;

public interface IReNameView extends IBaseView {
    void onNameSet(int code, String newName);
}
