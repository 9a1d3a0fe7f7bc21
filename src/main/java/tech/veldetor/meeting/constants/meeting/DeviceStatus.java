package tech.veldetor.meeting.constants.meeting;

/**
 * 参会设备状态
 *
 * android SDK上报打开/关闭的时候逻辑有点混乱,这里只为枚举取一个名字,真正起作用的值还是0和1
 */
public @interface DeviceStatus {

    /** 未定义 */
    int UNDEFINED = -1;

    /** 打开 */
    int OPEN = 0;

    /** 关闭 */
    int CLOSE = 1;
}
