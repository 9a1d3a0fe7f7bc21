/*
 * Generic reply envelope holding data, msg and code, with success decided by code alone.
 */
package tech.veldetor.meeting.module.net.bean;

/**
 * desc   : 新版通用返回的实体类，可用作回调
 */

public class ResponseBean<T> {

    public T data;
    public String msg;
    public int code;
    // api merge 的接口，返回 api 的merge结果，0为全部成功，1为部分成功，2为全部失败
    public int apiMergeResult;

    public ResponseBean(int code) {
        this.code = code;
    }

    public ResponseBean(T data) {
        this.data = data;
    }

    public ResponseBean() {
    }

    /**
     * Only code 0 counts as success. A bean built with ResponseBean(T data) leaves code at its
     * default 0, so it also reports success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
