/*
 * Reports whether the overlay permission request succeeded or failed.
 */
package com.jalberex.floatman;

/**
 * 悬浮窗权限申请结果
 */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
