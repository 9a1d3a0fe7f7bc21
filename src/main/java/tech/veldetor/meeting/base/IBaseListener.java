/*
 * Callback that hands a toast message text to its listener.
 */
package tech.veldetor.meeting.base;

public interface IBaseListener {
    void onToast(String toast);
}
