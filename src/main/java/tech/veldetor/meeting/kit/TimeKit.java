/*
 * Static helpers turn millisecond durations into clock-style strings, format timestamps with a
 * pattern, and debounce repeated actions. The debounce uses one static timestamp, so all callers
 * of isWithInScope share it.
 */
package tech.veldetor.meeting.kit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeKit {
    /**
     * Millisecond sizes of a second, minute, hour and day used by formatDHMS; a day is 86,400,000,
     * which still fits in an int.
     */
    static int ss = 1000;
    static int mi = ss * 60;
    static int hh = mi * 60;
    static int dd = hh * 24;
    private static long mFirstClickTime = 0;

    public static String formatHMS(long time) {
        try {
            if (time < 0) {
                return "--:--:--";
            }
            long day = time / (1000 * 60 * 60 * 24);
            long hour = time % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            long minute = time % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
            long second = time % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;

            StringBuilder builder = new StringBuilder();
            // Whole days are folded into the hour field, so 90,061,000 ms (1 day, 1 h, 1 min, 1 s)
            // prints as 25:01:01. Hours get a leading zero only when the total is under 10.
            long totalHour = day * 24 + hour;
            builder
                    .append(totalHour < 10 ? "0" + hour : totalHour + "").append(":")
                    .append(minute < 10 ? "0" + minute : minute + "").append(":")
                    .append(second < 10 ? "0" + second : second + "");
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "00:00:00";
        }
    }

    public static String formatDHMS(long time) {
        try {
            // Days are split off and only the remainder is printed, so 90,061,000 ms gives
            // 01:01:01 here.
            long day = time / dd;
            long hour = (time - day * dd) / hh;
            long minute = (time - day * dd - hour * hh) / mi;
            long second = (time - day * dd - hour * hh - minute * mi) / ss;
            StringBuffer buffer = new StringBuffer();
            buffer.append(hour < 10 ? "0" + hour : hour + "").append(":");
            buffer.append(minute < 10 ? "0" + minute : minute + "").append(":");
            buffer.append(second < 10 ? "0" + second : second + "");
            return buffer.toString();
        } catch (Exception e) {
            return "00:00:00";
        }
    }

    /**
     * 校验2次间隔是否在允许范围内
     *
     * @param time 允许的时间范围 单位毫秒
     * @return boolean true:不满足允许范围，false满足允许范围
     */
    public static boolean isWithInScope(long time) {
        // While the stamp is 0, the difference is the full epoch time, so the call records the
        // time and returns false. With time 500, calls at t, t+300 and t+400 return false, true,
        // false, because the true result resets the stamp.
        if ((System.currentTimeMillis() - mFirstClickTime) < time) {
            mFirstClickTime = 0;
            return true;
        }
        mFirstClickTime = System.currentTimeMillis();
        return false;
    }

    public static String format(long time, String pattern) {
        // A formatter is created per call, so concurrent callers never share one, since
        // SimpleDateFormat is not thread-safe; the date uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(new Date(time));
    }
}
