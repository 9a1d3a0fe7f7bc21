/*
 * Packs setup values into untyped maps under fixed string keys: one map for app and device
 * details, one for login credentials. Each call returns a new HashMap. FunctionType gives one
 * integer code to each of the two map kinds.
 */
package tech.veldetor.meeting.somosdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FunctionParams {
    public @interface FunctionType {
        int SOMO_APP_INFO = 1;
        int SOMO_LOGIN_INFO = 2;
    }

    public static Map<Object, Object> setAppInfoParams(Context context, int appId, int dt, int os, int envType, String deviceNumber, String deviceName) {
        Map<Object, Object> param = new HashMap<>();
        param.put("Context", context);
        // Primitive arguments are autoboxed, so readers must cast these values to Integer and the
        // uid below to Long.
        param.put("AppId", appId);
        param.put("DeviceType", dt);
        param.put("Os", os);
        param.put("EnvType", envType);
        param.put("DeviceId", deviceNumber);
        param.put("DeviceModel", deviceName);
        return param;
    }

    public static Map<Object, Object> setLoginInfoParams(long somoUid, String cookie, int tenant) {
        Map<Object, Object> param = new HashMap<>();
        param.put("Uid", somoUid);
        param.put("Cookie", cookie);
        param.put("Tenant", tenant);
        return param;
    }
}
