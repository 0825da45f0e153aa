/*
 * Formats and parses time and bitrate values for the player. It turns millisecond positions into
 * HH:MM:SS, bitrates into Kb/s or Mb/s text, HH:MM:SS text back into seconds and a 14-digit
 * timestamp into its clock part, and it builds current-time strings, some shifted back by an
 * offset or into UTC. Each method is a standalone static call. The only shared state is the
 * StringBuilder and Formatter pair that parseSec reuses. Three methods also write their result to
 * LogUtil at debug level.
 */
package com.huawei.ott.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

// 视频播放器工具类
public class VodPlayerUtil {
    /**
     * parseSec reuses this builder and formatter, and the formatter's Locale.getDefault() is
     * captured once, when the class loads.
     */
    private static StringBuilder mFormatBuilder = new StringBuilder();
    private static Formatter mFormatter = new Formatter(mFormatBuilder,
            Locale.getDefault());

    /**
     * 格式化播放器时间 时分秒格式.
     * 
     * @param position
     *            毫秒
     * @return 时间字符串
     */
    public static String parseSec(int position) {

        // 时间格式化.
        int totalSeconds = position / 1000;
        // Rounds half up to whole seconds: 1500 ms becomes 2 s, but 1499 ms stays 1 s.
        if (position % 1000 >= 500) {
            totalSeconds++;
        }

        // Hours are not capped at 24. For example, 3725000 ms gives 01:02:05, and 90000 s gives
        // 25:00:00.
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Clearing the shared builder first is needed, because otherwise format would append this
        // result to the text of earlier calls.
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds)
                .toString();
    }

    /**
     * 获取带宽的KB/s.
     * 
     * @param bitrate
     *            带宽
     * @return 带单位的带宽
     */
    public static String parseBitrate(int bitrate) {

        // The pattern keeps at most one decimal place and drops a trailing .0. For example, 512
        // gives "512Kb/s", 1536 gives "1.5Mb/s" and 2048 gives "2Mb/s".
        DecimalFormat df = new DecimalFormat("###.#");
        String bitrateStr = "";

        if (bitrate < 1024) {
            bitrateStr = String.valueOf(df.format(new Float(bitrate)
                    .doubleValue()))
                    + "Kb/s";
        } else {
            bitrateStr = String.valueOf(df.format(new Float(
                    bitrate / 1024.00f).doubleValue()))
                    + "Mb/s";
        }
        return bitrateStr;
    }

    /**
     * 将时间字符串转化为秒.
     * 
     * @param time
     *            时间字符串
     * @return 秒
     */
    public static int computeTimeToSec(String time) {

        // Expects at least three colon-separated numbers and ignores any extras; fewer parts or
        // non-numeric text throws. For example, "01:02:05" gives 3725.
        String[] temp = time.split(":");
        int[] data = new int[3];
        for (int i = 0; i < data.length; i++) {
            data[i] = Integer.parseInt(temp[i]);
        }

        int sec = data[0] * 3600 + data[1] * 60 + data[2];
        return sec;
    }

    /**
     * Takes characters 8 to 13 of a yyyyMMddHHmmss string, so "20130131062542" gives "06:25:42".
     * Any input shorter than 14 characters throws.
     */
    public static String parsePlaybillTime(String time) {
        String temp = time.substring(8, 14);
        StringBuffer sb = new StringBuffer();
        sb.append(temp.substring(0, 2));
        sb.append(":");
        sb.append(temp.substring(2, 4));
        sb.append(":");
        sb.append(temp.substring(4, 6));
        return sb.toString();
    }

    /**
     * 设置当前时间并指定时间格式.
     * 
     * @return 时间字符串
     */
    public static String getReqDate() {
        // Builds yyyyMMddHHmm in GMT+8 whatever the device zone is. Calendar.MONTH counts from 0,
        // hence the +1. Each field below 10 gets a leading zero, so 5 March at 09:07 gives
        // yyyy03050907.
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String ddmmyy = "";
        int year = mCalendar.get(Calendar.YEAR);

        String month = (mCalendar.get(Calendar.MONTH) + 1) < 10 ? "0"
                + (mCalendar.get(Calendar.MONTH) + 1)
                : "" + (mCalendar.get(Calendar.MONTH) + 1);
        String day = mCalendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0"
                + mCalendar.get(Calendar.DAY_OF_MONTH)
                : "" + mCalendar.get(Calendar.DAY_OF_MONTH);
        String hour = mCalendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                + mCalendar.get(Calendar.HOUR_OF_DAY)
                : "" + mCalendar.get(Calendar.HOUR_OF_DAY);
        String min = mCalendar.get(Calendar.MINUTE) < 10 ? "0"
                + mCalendar.get(Calendar.MINUTE)
                : "" + mCalendar.get(Calendar.MINUTE);

        ddmmyy = year + "" + month + "" + day + "" + hour + "" + min;
        LogUtil.log(LogUtil.DEBUG, "getReqDate  : " + ddmmyy);
        return ddmmyy;
    }

    /**
     * @return "HH:mm:ss"
     */
    public static String getOffsetTimeFromNow1(int offsetMillis) {
        // Formats in the device's default zone. offsetMillis is an int, so the largest shift is
        // about 24.8 days.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(System.currentTimeMillis() - offsetMillis);
        return sdf.format(date);
    }

    /**
     * 返回一个比现在早 offsetMillis 的时间.
     * <p>
     * 格式，例如 "20130131062542"
     * 
     * @param offsetMillis
     *            ：毫秒数
     * @return 偏移后的时间字符串
     */
    public static String getOffsetTimeFromNow2(int offsetMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        long start = System.currentTimeMillis();
        Date date = new Date(start - offsetMillis);
        String res = sdf.format(date);
        LogUtil.log(LogUtil.DEBUG, "getOffsetTimeFromNow2 初始时间 ：" + sdf.format(new Date(start))
                + "\n 偏移后的时间: " + res);
        return res;
    }

    /**
     * 将时间转换为 UTC的Universal TimeString.
     * 
     * @param offsetMillis
     *            ：往回多少毫秒
     * @return ：当前时间往回 offsetMillis 毫秒时的UTC Universal TimeString
     */
    public static String getUTCByTimeOffset(long offsetMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        // Moves local time back by the zone and DST offsets so that formatting in the default zone
        // prints UTC digits. For example, at +8h, a local 14:00 prints as 06:00 before
        // offsetMillis is subtracted.
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        String result = sdf.format(new Date(cal.getTimeInMillis()
                - offsetMillis));

        LogUtil.log(LogUtil.DEBUG, "getUTCByTimeOffset millis is " + offsetMillis
                + "\n " + result);
        return result;
    }
}
