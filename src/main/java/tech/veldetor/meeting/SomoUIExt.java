/*
 * Declares icon type constants and the host callback interface. SomoUIBase calls its onInvite and
 * onLiveInvite to hand a meeting's invite code and password to the host.
 */
package tech.veldetor.meeting;

import android.content.Context;

public class SomoUIExt {
    public @interface SOMO_ICON_TYPE {
        //普通
        int TYPE_NORMAL = 1;
        //圆形
        int TYPE_CIRCLE = 2;
        //动态表情
        int TYPE_GIF = 3;
    }

    public interface onSomoUICallback {
        void onSessionCreate(String signalUrl);

        void onSessionJoin(String signalUrl);

        void onInvite(Context context, String inviteCode, String pwd, boolean video);

        void onLiveInvite(Context context, String inviteCode, String pwd);
    }
}
