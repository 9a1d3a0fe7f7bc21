package tech.veldetor.meeting.module.view.core;

/**
 * Implemented by render views that can report their position in the display order.
 */
public interface SortableView {
    /**
     * 获取渲染图当前排序位置
     */
    int getSortIndex();
}
