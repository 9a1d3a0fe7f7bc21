/*
 * Callback for layout events, carrying a LayoutEvent code and a message string.
 */
package tech.veldetor.meeting.module.layout;

public interface ILayoutListener {
    void onLayoutEvent(@LayoutEvent int event, String msg);
}
