package tech.veldetor.meeting.module.handle;

/**
 * The type of newDataValue depends on the event; the switch events pass a boolean.
 */
public interface IHandleListener {
    /**
     * 数据事件监听
     * @param event       事件
     * @param newDataValue 新的事件值
     */
    void onDataEvent(@HandleEvent int event, Object newDataValue);
}
