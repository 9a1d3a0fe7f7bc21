/*
 * Gives implementing views a single integer key used for ordering them.
 */
package tech.veldetor.meeting.ui;

public interface SortableView {
    int getSortIndex();
}
