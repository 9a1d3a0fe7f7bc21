/*
 * Empty marker type for views, implemented by the base activity.
 */
package tech.veldetor.meeting.base;

public interface IBaseView {
}
