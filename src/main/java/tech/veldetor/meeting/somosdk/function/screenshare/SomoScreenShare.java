/*
 * Public entry point for screen sharing: create() builds the implementation, the caller registers
 * an onScreenShareCallback, then calls prepare() to start capture and release() to unbind.
 */
package tech.veldetor.meeting.somosdk.function.screenshare;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import tech.veldetor.meeting.somosdk.SomoSDK;

/**
 * prepare() 启动并绑定截屏服务, 服务连接后回调 {@link onScreenShareCallback#onInit(android.app.Service)},
 * 请求结果通过 {@link onScreenShareCallback#onPrepareResult(boolean, int)} 回调
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public abstract class SomoScreenShare {
    /**
     * Always returns a new SomoScreenShareImpl tied to the given context; the implementation keeps
     * the context for starting and binding the capture service.
     */
    public static SomoScreenShare create(Context con, SomoSDK sdk){
        return new SomoScreenShareImpl(con);
    }
    public abstract void setScreenShareCallback(onScreenShareCallback cb);
    public abstract void prepare();

    public abstract void release();
}
