/*
 * Android network helpers built on ConnectivityManager, WifiManager and java.net interfaces.
 * Connectivity checks return booleans. getIpAddress tries the Wi-Fi-reported address and falls
 * back to getLocalIpAddress, which scans interfaces; getLocalMacAddressFromIp reuses that scan to
 * find an interface whose hardware address byte2hex formats. Hotspot SSID and pre-shared key are
 * read by reflection. The address, MAC and hotspot lookups report caught failures as null, or as
 * an empty string for the MAC.
 */
package tech.veldetor.meeting.kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Enumeration;

public class NetUtils {


    private static final String TAG = "NetUtils";


    /**
     * 是否联网
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // A null context or no active network gives false; otherwise the result is
                // NetworkInfo.isAvailable, which does not require a completed connection.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * 判断Wi-Fi是否打开
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager mgrWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return mgrWifi.isWifiEnabled();
    }

    /**
     * 判断移动数据是否打开
     */
    public static boolean isMobileDataEnabled(Context context) {
        boolean isMobileDataEnable = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // True only while the mobile network is actually connected, so it reflects live data use
        // rather than the user's data setting.
        if (cm != null && networkInfo != null && networkInfo.isConnected()) {
            isMobileDataEnable = true;
        }
        return isMobileDataEnable;
    }

    public static String getIpAddress(Context context) {
        String ip = getWifiIpAddress(context);
        // Wi-Fi's own address is preferred; null (Wi-Fi off or no usable address) falls back to
        // scanning interfaces.
        if (ip == null) ip = getLocalIpAddress();
        return ip;
    }

    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            LogKit.d("getWifiIpAddress, wifi is not enable.");
            return null;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();

        int hostIpAddress = ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN) ? Integer.reverseBytes(ipAddress) : ipAddress;
        BigInteger bigInt = BigInteger.valueOf(hostIpAddress);

        String ip = null;
        try {
            // toByteArray gives the minimal two's-complement bytes, so only values filling four
            // bytes form an IPv4 address. An unconnected 0 yields one byte, getByAddress throws
            // UnknownHostException, and the method returns null.
            InetAddress localAddress = InetAddress.getByAddress(bigInt.toByteArray());
            ip = localAddress.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface
                        .getInetAddresses(); enAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enAddress.nextElement();
                    // Returns the first non-loopback IPv4 address in the order the system
                    // enumerates interfaces; null if there is none or enumeration fails.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            LogKit.e(String.format("getLocalIpAddress error:%s",ex.toString()));
        }
        LogKit.w( "getLocalIpAddress, return null!");
        return null;
    }

    public static String getWifiApSSID(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        Method method = null;
        try {
            // getWifiApConfiguration is looked up by reflection; if the lookup fails, method stays
            // null and the invoke below throws, which the general catch turns into a null SSID.
            method = wifi.getClass().getMethod("getWifiApConfiguration");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ssid = null;
        try {
            WifiConfiguration config = (WifiConfiguration) method.invoke(wifi);
            ssid = config.SSID;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(TAG, "getWifiApSSID -> " + ssid);
        Log.d("testuser ssssssss",wifi.getConnectionInfo().toString());
        LogKit.e("testuser ssid:" + ssid);

        return ssid;
    }


    public static String getWifiApSharedKey(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        Method method = null;
        try {
            // Same reflective lookup as getWifiApSSID; any failure leaves pwd null.
            method = wifi.getClass().getMethod("getWifiApConfiguration");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String pwd = null;
        try {
            WifiConfiguration config = (WifiConfiguration) method.invoke(wifi);
            pwd = config.preSharedKey;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 不在日志中输出密钥明文
        LogKit.e("testuser SharedKey:" + (pwd == null ? "null" : "******"));

        return pwd;
    }



    public static String getLocalMacAddressFromIp() {
        String mac_s= "";
        try {
            String localip = getLocalIpAddress();
            LogKit.d("localIpAddress = " + localip);
            byte[] mac;
            // Uses the interface holding the local IPv4 address; if it reports no hardware
            // address, wlan0 is tried. Any exception, including a missing interface, leaves the
            // result as an empty string.
            NetworkInterface ne=NetworkInterface.getByInetAddress(InetAddress.getByName(localip));
            mac=ne.getHardwareAddress();
            LogKit.d("mac 1 = " + mac);
            if(mac == null){
                ne=NetworkInterface.getByName("wlan0");
                mac=ne.getHardwareAddress();
                LogKit.d("mac 2 = " + mac);
            }
            mac_s = byte2hex(mac);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return mac_s;
    }

    /**
     * Two lowercase hex digits per byte with a colon after the first five, so six bytes give
     * aa:bb:cc:dd:ee:ff with no trailing colon; bytes past the sixth are joined without
     * separators. A byte of -1 is masked to 255, giving ff.
     */
    private static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length);
        int count = 5;
        for (byte bb : b) {
            String s = Integer.toHexString(bb & 0xFF);
            // Pads single digits: 0x0A prints as 0a.
            if (s.length() == 1) {
                sb.append("0");
                sb.append(s);
            } else {
                sb.append(s);
            }
            if(count > 0) {
                sb.append(":");
                count--;
            }
        }
        return String.valueOf(sb);
    }


}
