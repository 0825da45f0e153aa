/*
 * Turns epoch milliseconds, Calendar values and compact digit strings into the text layouts used
 * for requests and on screen, and turns such strings back into times, durations, day counts and
 * percentages. Request times use the 14-digit yyyyMMddHHmmss layout, built either by hand with
 * two-digit padding or by SimpleDateFormat. Several display helpers instead slice fixed character
 * positions out of 12-digit yyyyMMddHHmm strings. The day-range helpers return a map with a
 * "start" and an "end" key, where the end falls on the next calendar day. No mutable state is
 * shared: each Calendar and SimpleDateFormat is created inside the call that uses it, and the
 * device default time zone applies unless a zone is set in the method or comes with the caller's
 * Calendar.
 */
package com.huawei.ott.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class DateUtil {

    private final static String TAG = "DateUtil";
    /**
     * 默认时间格式：yyyy-MM-dd HH:mm:ss  ms
     */
    private final static String DEFAULT_DATE_FORMATE = "yyyy-MM-dd HH:mm:ss  ms";

    /**
     * 格式化时间 格式：yyyyMMddHHmmss.
     */

    public static String formatContextReqDate(long time) {
        // The instant is read through a GregorianCalendar in the device default time zone, so the
        // same millisecond value gives different digits on devices in different zones.
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        String month;
        String day;
        String hour;
        String min;
        String sec;
        // MONTH counts from 0, so 1 is added before padding: index 2 becomes "03" and index 11
        // becomes "12". Every field below 10 gets a leading zero, so each of the five parts is
        // exactly two digits and the result is 14 characters for a four-digit year.
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }
        if (mCalendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hour = "0" + mCalendar.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = "" + mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        if (mCalendar.get(Calendar.MINUTE) < 10) {
            min = "0" + mCalendar.get(Calendar.MINUTE);
        } else {
            min = "" + mCalendar.get(Calendar.MINUTE);
        }
        if (mCalendar.get(Calendar.SECOND) < 10) {
            sec = "0" + mCalendar.get(Calendar.SECOND);
        } else {
            sec = "" + mCalendar.get(Calendar.SECOND);
        }
        LogUtil.log(LogUtil.DEBUG, "formatContextReqDate  =  " + year + month + day + hour + min + sec);
        // The parts join from most to least significant, so month 03, day 05, 09:07:02 gives a
        // string that ends in "0305090702".
        return new StringBuilder(String.valueOf(year)).append(month).append(day).append(hour).append(min)
                .append(sec).toString();
    }

    /**
     * 格式化时间 格式：yyyyMMddHHmmss.
     */

    public static Map<String, String> formatProgramReqDate(long time) {
        // Builds the request window for the whole day that holds the given instant in the device
        // time zone, with both values as 14-digit strings.
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        Map<String, String> mMap = new HashMap<String, String>();
        String year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        String month;
        String day;
        String hour;
        String min;
        String sec;

        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }

        // The time of day in the input is dropped, so the start is always that day at 00:00:00.
        hour = "00";
        min = "00";
        sec = "00";
        mMap.put("start", new StringBuilder(String.valueOf(year)).append(month).append(day).append(hour)
                .append(min).append(sec).toString());

        // Adding one day lets Calendar roll over the month and year, so all three fields are read
        // again below. This step must come after the start entry is stored because it changes
        // mCalendar in place.
        mCalendar.add(Calendar.DATE, 1);
        year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        // The end is midnight of the following day, so 31 January yields an end of
        // "20240201000000".
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }

        hour = "00";
        min = "00";
        sec = "00";
        mMap.put("end", new StringBuilder(String.valueOf(year)).append(month).append(day).append(hour)
                .append(min).append(sec).toString());
        return mMap;
    }

    /**
     * 格式化时间 格式：dd/MM Mon.
     */
    public static String formatDateDialogShowDate(long time) {
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        // Month and day are not zero-padded here; the spaces added below make up for single-digit
        // values.
        String month = new StringBuilder(String.valueOf(mCalendar.get(Calendar.MONTH) + 1)).toString();
        String day = new StringBuilder(String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH))).toString();
        String week = null;
        // Maps the Calendar day-of-week constant to a fixed three-letter English abbreviation,
        // whatever the device locale.
        switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.MONDAY:
            week = "Mon";
            break;
        case Calendar.TUESDAY:
            week = "Tue";
            break;
        case Calendar.WEDNESDAY:
            week = "Wed";
            break;
        case Calendar.THURSDAY:
            week = "Thu";
            break;
        case Calendar.FRIDAY:
            week = "Fri";
            break;
        case Calendar.SATURDAY:
            week = "Sat";
            break;
        case Calendar.SUNDAY:
            week = "Sun";
            break;
        }
        String strSpace = "";

        // Adds two spaces for each single-digit field so that short dates take about the width of
        // long ones. Day 5, month 3 gives "5/3", four spaces, one more space and the weekday,
        // while day 15, month 12 gives "15/12", one space and the weekday.
        if (day.length() == 1) {
            strSpace = new StringBuilder(String.valueOf(strSpace)).append("  ").toString();
        }
        if (month.length() == 1) {
            strSpace = new StringBuilder(String.valueOf(strSpace)).append("  ").toString();
        }
        return new StringBuilder(String.valueOf(day)).append("/").append(month).append(strSpace).append(" ")
                .append(week).toString();
    }

    /**
     * 格式化时间 格式：MM.dd
     */
    public static String formatDateMD(long time) {
        // Pads month and day to two digits and joins them with a dot, so month index 2 and day 5
        // give "03.05".
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        String month;
        String day;
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }
        return new StringBuilder(String.valueOf(month)).append(".").append(day).toString();
    }

    /**
     * 格式化时间 格式：dd/MM Mon.
     */
    public static String formatDateButtonShowDate(long time) {
        // Produces the same text as formatDateDialogShowDate for the same instant, by the same
        // steps.
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        String month = new StringBuilder(String.valueOf(mCalendar.get(Calendar.MONTH) + 1)).toString();
        String day = new StringBuilder(String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH))).toString();
        String week = null;
        switch (mCalendar.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.MONDAY:
            week = "Mon";
            break;
        case Calendar.TUESDAY:
            week = "Tue";
            break;
        case Calendar.WEDNESDAY:
            week = "Wed";
            break;
        case Calendar.THURSDAY:
            week = "Thu";
            break;
        case Calendar.FRIDAY:
            week = "Fri";
            break;
        case Calendar.SATURDAY:
            week = "Sat";
            break;
        case Calendar.SUNDAY:
            week = "Sun";
            break;
        }
        String strSpace = "";

        if (day.length() == 1) {
            strSpace = new StringBuilder(String.valueOf(strSpace)).append("  ").toString();
        }
        if (month.length() == 1) {
            strSpace = new StringBuilder(String.valueOf(strSpace)).append("  ").toString();
        }
        return new StringBuilder(String.valueOf(day)).append("/").append(month).append(strSpace).append(" ")
                .append(week).toString();
    }

    /**
     * 格式化时间 格式：HH:mm
     */
    public static String formatStartTimeShowDate(String startTime) {

        // Only a 12-character yyyyMMddHHmm string is read. Characters 8-9 are the hour and 10-11
        // the minute, so a value ending in "1405" gives "14:05". Null, empty or any other length
        // gives "00:00".
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12) {
            String hour = startTime.substring(8, 10);
            String minute = startTime.substring(10, 12);
            return String.format("%s:%s", hour, minute);
        } else {
            return "00:00";
        }
    }

    /**
     * return 转换后的时间，格式为<i>formate</i> <br>
     * explain <br>
     * <i>E:</i> Sun<br>
     * <i>yyyy-MM-dd HH:mm:ss: </i><br>
     * <i>yyyy-MM-dd HH:mm:ss E:</i> <br>
     */
    public static String getTimeByFormage(String formate) {
        // The result is always the current moment; a null or empty pattern is replaced with the
        // default pattern before formatting.
        if (formate == null || "".equals(formate)) {
            LogUtil.log(LogUtil.WARN, "time formate is null, using yyyy-MM-dd HH:mm:ss  ms (default) instead of.");
            formate = DEFAULT_DATE_FORMATE;
        }

        String finalTime = "";
        // SimpleDateFormat throws IllegalArgumentException for an invalid pattern. The catch logs
        // it, and the method then returns an empty string instead of throwing.
        try {
            SimpleDateFormat bartDateFormat = new SimpleDateFormat(formate);
            Date date = new Date();
            finalTime = bartDateFormat.format(date);
        } catch (Exception e) {
            LogUtil.log(LogUtil.ERROR, "time formate error");
        }
        return finalTime;
    }

    /**
     * Gives the current moment in the same 14-digit layout as formatContextReqDate, with the same
     * per-field padding but without the debug log.
     */
    public static String getSystemTimeForReq() {

        GregorianCalendar mCalendar = new GregorianCalendar();
        String year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        String month;
        String day;
        String hour;
        String min;
        String sec;
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }
        if (mCalendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hour = "0" + mCalendar.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = "" + mCalendar.get(Calendar.HOUR_OF_DAY);
        }
        if (mCalendar.get(Calendar.MINUTE) < 10) {
            min = "0" + mCalendar.get(Calendar.MINUTE);
        } else {
            min = "" + mCalendar.get(Calendar.MINUTE);
        }
        if (mCalendar.get(Calendar.SECOND) < 10) {
            sec = "0" + mCalendar.get(Calendar.SECOND);
        } else {
            sec = "" + mCalendar.get(Calendar.SECOND);
        }
        return new StringBuilder(String.valueOf(year)).append(month).append(day).append(hour).append(min)
                .append(sec).toString();
    }

    /**
     * 格式化时间 格式：hh:mm
     */
    public static String formatShowDate(String startTime) {

        // Same rule and result as formatStartTimeShowDate. The two hour digits are copied as they
        // stand, with no 12-hour conversion.
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12) {
            String hour = startTime.substring(8, 10);
            String minute = startTime.substring(10, 12);
            return String.format("%s:%s", hour, minute);
        } else {
            return "00:00";
        }
    }

    /**
     * 格式化时间 格式：dd/MM/yyyy
     */
    public static String formatChannelDate(String startTime) {

        // Reorders the date part of a 12-character yyyyMMddHHmm string into day/month/year by
        // slicing characters 6-7, 4-5 and 0-3, and ignores the time digits. Any other input gives
        // "00:00:00".
        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12) {
            String day = startTime.substring(6, 8);
            String month = startTime.substring(4, 6);
            String year = startTime.substring(0, 4);
            return String.format("%s/%s/%s", day, month, year);
        } else {
            return "00:00:00";
        }
    }

    /**
     * Like formatChannelDate but without the year: a 12-character yyyyMMddHHmm string becomes
     * "dd/MM", and any other input gives "00:00".
     */
    public static String formatReminderDate(String startTime) {

        if (!TextUtils.isEmpty(startTime) && startTime.length() == 12) {
            String day = startTime.substring(6, 8);
            String month = startTime.substring(4, 6);
            return String.format("%s/%s", day, month);
        } else {
            return "00:00";
        }
    }

    /**
     * Builds the "start"/"end" map from the given Calendar's own fields and time zone. The start
     * is that day at 01:00:00 and the end is the next day at 00:00:00, both as 14-digit strings.
     */
    public static Map formatReqDate(Calendar now) {
        Map mMap = new HashMap();
        String year = new StringBuilder(String.valueOf(now.get(Calendar.YEAR))).toString();
        String month;
        String day;
        String hour;
        String min;
        String sec;
        if (now.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (now.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (now.get(Calendar.MONTH) + 1);
        }
        if (now.get(Calendar.DATE) < 10) {
            day = "0" + now.get(Calendar.DATE);
        } else {
            day = "" + now.get(Calendar.DATE);
        }

        hour = "01";
        min = "00";
        sec = "00";
        mMap.put("start", new StringBuilder(String.valueOf(year)).append(month).append(day).append(hour)
                .append(min).append(sec).toString());

        // Cloning before add leaves the caller's Calendar unchanged; without it, the caller's
        // object would move forward a day.
        now = (Calendar) now.clone();
        now.add(Calendar.DATE, 1);
        year = new StringBuilder(String.valueOf(now.get(Calendar.YEAR))).toString();
        if (now.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (now.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (now.get(Calendar.MONTH) + 1);
        }
        // The end day is the following calendar day, as in formatProgramReqDate.
        if (now.get(Calendar.DATE) < 10) {
            day = "0" + now.get(Calendar.DATE);
        } else {
            day = "" + now.get(Calendar.DATE);
        }

        hour = "00";
        min = "00";
        sec = "00";
        mMap.put("end", new StringBuilder(String.valueOf(year)).append(month).append(day).append(hour)
                .append(min).append(sec).toString());
        return mMap;
    }

    /**
     * This is the same as formatProgramReqDate but returns date-only "yyyyMMdd" strings. The end
     * value is the following day.
     */
    public static Map<String, String> formatInternalProgramReqDate(long time) {
        // Uses the device default time zone and drops the time of day of the input.
        GregorianCalendar mCalendar = new GregorianCalendar();
        mCalendar.setTimeInMillis(time);
        Map<String, String> mMap = new HashMap<String, String>();
        String year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        String month;
        String day;


        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }

        mMap.put("start", new StringBuilder(String.valueOf(year)).append(month).append(day).toString());
        // This must follow the start entry because add changes mCalendar in place. Calendar
        // handles rolling past a month or year end, which is why all three fields are read again
        // below.
        mCalendar.add(Calendar.DATE, 1);


        year = new StringBuilder(String.valueOf(mCalendar.get(Calendar.YEAR))).toString();
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            month = "" + (mCalendar.get(Calendar.MONTH) + 1);
        }
        if (mCalendar.get(Calendar.DATE) < 10) {
            day = "0" + mCalendar.get(Calendar.DATE);
        } else {
            day = "" + mCalendar.get(Calendar.DATE);
        }

        mMap.put("end", new StringBuilder(String.valueOf(year)).append(month).append(day).toString());
        return mMap;
    }

    /**
     * 返回进度条的百分比.
     */
    public static int getShowProg(String startTime, String endTime) {
        // The share of the interval that has passed is (now - start) / (end - start) in float, cut
        // to a whole percent. With a 60-minute programme and 15 minutes gone, 0.25 becomes 25. The
        // value is not clamped, so it is negative before the start and above 100 after the end.
        int progress = 0;
        GregorianCalendar mCalendar;
        long curTime;
        long begin;
        long end ;
        float finalResult;
        try {
            mCalendar = new GregorianCalendar();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Both strings are parsed as yyyyMMddHHmmss in the device default time zone. A
            // ParseException leaves progress at 0.
            begin = format.parse(startTime).getTime();
            end = format.parse(endTime).getTime();
            finalResult = ((float) (mCalendar.getTimeInMillis() - begin))
                    / (float) (end - begin);
            progress = (int) (finalResult * 100);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return progress;

    }

    /**
     * Returns the interval length in whole minutes. Integer division drops the leftover seconds,
     * so 90 minutes 30 seconds gives 90. Input that cannot be parsed returns 0.
     */
    public static int getShowProgMin(String startTime, String endTime) {
        int minite = 0;
        long begin;
        long end ;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            begin = format.parse(startTime).getTime();
            end = format.parse(endTime).getTime();
            minite = (int) ((end - begin) / 1000 / 60);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return minite;

    }

    /**
     * Accepts an 8-character "yyyyMMdd" string, or a 10-character form with one separator after
     * the year and one after the month such as "yyyy-MM-dd", and turns it into "dd/MM yyyy". A
     * 4-character string is returned as it is.
     */
    public static String dateFormat(String string) {
        String year = null;
        String month = null;
        String day = null;
        if (string != null && string.toCharArray().length == 8) {
            year = string.substring(0, 4);
            month = string.substring(4, 6);
            day = string.substring(6, 8);
        } else if (string != null && string.toCharArray().length == 10) {
            year = string.substring(0, 4);
            month = string.substring(5, 7);
            day = string.substring(8, 10);
        } else if (string != null && string.toCharArray().length == 4) {
            return string;
        }
        String formatDate = new StringBuilder(String.valueOf(day)).append("/").append(month).append(" ")
                .append(year).toString();
        string = formatDate;
        return string;
    }

    /**
     * Counts whole days from the instant time (epoch ms) to endtime (yyyyMMddHHmmss, device zone).
     * The float quotient is cut toward zero, so 36 hours gives 1, and an end 12 hours past gives
     * 0. An endtime that cannot be parsed returns 0.
     */
    public static int remainDay(String endtime,long time) {
        int remaindays = 0;// 剩余天数

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long endlongtime;
        try {
            endlongtime = format.parse(endtime).getTime();
            remaindays = (int) ((endlongtime - time) / 1000.0f / 60.0f / 60.0f / 24.0f);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return remaindays;
    }

    /**
     * Turns an 8-character "yyyyMMdd" string into "yyyy/MM/dd"; null, empty or any other length
     * gives "0000/00/00".
     */
    public static String mDateFormat(String string) {
        // 新增节目单 【日期】
        if (string != null && !string.equals("") && string.length() == 8) {
            String year = string.substring(0, 4);
            String month = string.substring(4, 6);
            String day = string.substring(6, 8);
            return new StringBuilder(String.valueOf(year)).append("/").append(month).append("/").append(day)
                    .toString();
        } else {
            return "0000/00/00";
        }
    }

    /**
     * Turns a 12-character yyyyMMddHHmm string into "HH:mm dd/MM", so month 03, day 05, 14:30
     * gives "14:30 05/03". Any other input gives "00:00 00:00".
     */
    public static String mFormatDate(String string) {
        // 【 00:00 00:00】
        if (string != null && !string.equals("") && string.length() == 12) {
            String month = string.substring(4, 6);
            String day = string.substring(6, 8);
            String Hou = string.substring(8, 10);
            String Min = string.substring(10, 12);
            return new StringBuilder(String.valueOf(Hou)).append(":").append(Min).append(" ").append(day)
                    .append("/").append(month).toString();
        } else {
            return "00:00 00:00";
        }
    }

    /**
     * Returns true only when t lies strictly after the current moment. Both sides are 14-digit
     * yyyyMMddHHmmss numbers whose fields are fixed-width and run from most to least significant,
     * so numeric order matches time order. A non-numeric t makes Long.parseLong throw
     * NumberFormatException, which is not caught here.
     */
    public static boolean timeCompare(String t) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        LogUtil.log(LogUtil.DEBUG, "timeCompare" + formatter.toString());
        String dateString = formatter.format(currentTime);
        Long nowtime = Long.parseLong(dateString);
        Long time = Long.parseLong(t);

        if ((nowtime - time) < 0)
            return true;
        return false;
    }

    /**
     * 本地时间转UTC时间
     */
    public static String convertLocalToUTC(String localTime, String timePattern) {
        // "HH" is the 0 to 23 hour of day. On parse failure the input is returned unchanged.
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date localDate;
        try {
            localDate = localFormat.parse(localTime);
        } catch (ParseException e) {
            return localTime;
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat(timePattern);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The parsed Date is an absolute instant, so formatting it in UTC shifts the clock time by
        // the device's offset: on a device at UTC+8, local 08:00 becomes 00:00.
        localTime = utcFormat.format(localDate.getTime());

        return localTime;
    }

    /**
     * UTC时间转本地时间
     */
    public static String convertUTCToLocal(String utcTime, String timePattern) {

        // Parses utcTime with timePattern as UTC clock time, then formats the same instant with
        // the same pattern in the device default zone. Input that cannot be parsed is returned
        // unchanged.
        SimpleDateFormat utcFormat = new SimpleDateFormat(timePattern);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date utcDate;
        try {
            utcDate = utcFormat.parse(utcTime);
        } catch (ParseException e) {
            return utcTime;
        }

        SimpleDateFormat localFormat = new SimpleDateFormat(timePattern);

        utcTime = localFormat.format(utcDate.getTime());

        return utcTime;
    }


    /**
     * Adds an "HH:mm:ss" duration to a yyyyMMddHHmmss start and returns the end in the same
     * layout: a start at 20:00:00 plus "01:30:00" ends at 21:30:00 that day. If start cannot be
     * parsed, the sum begins from 0 ms since the epoch.
     */
    public static String getStringToday(String start, String runtime) {
        long mTime = 0L;

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            mTime = format.parse(start).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mTime += getAllMillisecond(runtime);

        return getDateTimeByMillisecondLive(mTime);
    }

    /**
     * Converts "HH:mm:ss" to milliseconds: "01:30:00" gives (1*3600 + 30*60 + 0) * 1000 =
     * 5,400,000. Only a string of exactly 8 characters is split; any other length gives 0.
     */
    private static long getAllMillisecond(String times) {
        int mHour = 0;
        int mMinute = 0;
        int mSecond = 0;
        long mMillisecond = 0L;

        if (times.length() == 8) {
            String[] mTime = times.split(":");
            mHour = Integer.valueOf(mTime[0]);
            mMinute = Integer.valueOf(mTime[1]);
            mSecond = Integer.valueOf(mTime[2]);

            mMillisecond = mHour * 3600 + mMinute * 60 + mSecond;
            mMillisecond = mMillisecond * 1000;
        }
        return mMillisecond;
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the device default time zone.
     */
    public static String getDateTimeByMillisecond(Long millis) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Formats epoch milliseconds in the 14-digit yyyyMMddHHmmss layout that the request strings
     * use.
     */
    private static String getDateTimeByMillisecondLive(Long millis) {
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }

    /**
     * True when the end time, parsed as yyyyMMddHHmmss in the device zone, is earlier than now. If
     * parsing fails, end stays 0 and the result is true.
     */
    public static boolean isOldPlayBill(String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long end = 0L;
        try {
            end = format.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        if (end < currentTime) {
            return true;
        }

        return false;
    }

    /**
     * Gives the same result as getStringToday by the same steps, split across three private
     * helpers: parse the start, convert the runtime to milliseconds, then format the sum.
     */
    public static String getPlaybillEndTime(String start, String runtime) {
        long startTime = getPlaybillStarttime(start);
        long runTime = getPlaybillRuntime(runtime);

        return getPlaybillEndtime(startTime + runTime);
    }


    /**
     * Returns 0 when start cannot be parsed as yyyyMMddHHmmss.
     */
    private static long getPlaybillStarttime(String start) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long startTime = 0L;
        try {
            startTime = format.parse(start).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime;
    }

    /**
     * Same conversion as getAllMillisecond: exactly 8 characters in "HH:mm:ss" form, otherwise 0.
     */
    private static long getPlaybillRuntime(String runtime) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        long runTime = 0L;

        if (runtime.length() == 8) {
            String[] mTime = runtime.split(":");
            hour = Integer.valueOf(mTime[0]);
            minute = Integer.valueOf(mTime[1]);
            second = Integer.valueOf(mTime[2]);

            runTime = hour * 3600 + minute * 60 + second;
            runTime = runTime * 1000;
        }
        return runTime;
    }

    private static String getPlaybillEndtime(Long times) {
        Date date = new Date(times);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }


    /**
     * Returns the current time to the minute as a 12-character yyyyMMddHHmm string. This is the
     * layout that formatStartTimeShowDate, formatShowDate, formatChannelDate, formatReminderDate
     * and mFormatDate accept.
     */
    public static String getStartQueryTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        return format.format(date);
    }
}
