/*
 * Push envelope; CallLogic parses it with String data and uses id to deduplicate.
 */
package tech.veldetor.meeting.somosdk.function.call;

import androidx.annotation.Keep;

/** 推送数据 */
@Keep
public class PushData<T> {
    public long id;            // 数据ID
    @PushType
    public String type;     // 数据类型
    public T data;             // 数据内容
}
