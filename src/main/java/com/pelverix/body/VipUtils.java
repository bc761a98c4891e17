/*
 * Works out membership from timestamps stored by GlobalConfigMgr, comparing the calendar year,
 * month and day of a stored time with the current time. isMember uses the one-month test to clear
 * stored flags whose time has passed, and reports membership only while the forever flag is set
 * and the VIP time is less than a month old by that test.
 */
package com.pelverix.body;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class VipUtils {
    @SuppressLint("SimpleDateFormat")
    public static boolean isOverMonth(Context context,long oldLong) {
        Date oldDate = new Date(oldLong);
        Date nowDate = new Date();
        if (oldDate == null || nowDate == null) {
            return false;
        }
        // 获取两个日期的月数差值
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowDate);
        Calendar cl = Calendar.getInstance();
        cl.setTime(oldDate);

        // Any later year counts as over, whatever the month: stored 31 Dec and now 1 Jan of the
        // next year gives true. Within the same year the month must be later and the day of month
        // not earlier: stored 15 Mar gives true on 15 Apr and false on 14 Apr.
        if (cal.get(Calendar.YEAR) <= cl.get(Calendar.YEAR)) {
            if (cal.get(Calendar.YEAR) == cl.get(Calendar.YEAR)) {
                if (cal.get(Calendar.MONTH) > cl.get(Calendar.MONTH)) {
                    return (cal.get(Calendar.DAY_OF_MONTH) - cl.get(Calendar.DAY_OF_MONTH)) >= 0;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static boolean isOverdDiamond(Context context) {
        Date oldDate = new Date(GlobalConfigMgr.getLongMillis(context));
        Date nowDate = new Date();
        if (oldDate == null || nowDate == null) {
            return false;
        }
        // 获取两个日期的月数差值
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowDate);
        Calendar cl = Calendar.getInstance();
        cl.setTime(oldDate);

        if (cal.get(Calendar.YEAR) <= cl.get(Calendar.YEAR)) {
            if (cal.get(Calendar.YEAR) == cl.get(Calendar.YEAR)) {
                if ((cal.get(Calendar.MONTH) - cl.get(Calendar.MONTH)) >= 6) {
                    return (cal.get(Calendar.DAY_OF_MONTH) - cl.get(Calendar.DAY_OF_MONTH)) >= 0;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clearing the gold flag depends on getLongMillis and does not affect the result, which rests
     * only on the forever flag and the VIP time.
     */
    public static boolean isMember(Context context) {
        if (isOverMonth(context, GlobalConfigMgr.getLongMillis(context))) {
            GlobalConfigMgr.setGold(context, false);
        }
        if (isOverMonth(context, GlobalConfigMgr.getVIPLongMillis(context))) {
            GlobalConfigMgr.setForever(context, false);
            Log.e("joker", "111111");
        }
        // The VIP time is tested again here, so a time over a month old returns false even if
        // setForever above had not run.
        if (GlobalConfigMgr.getForever(context) && !isOverMonth(context, GlobalConfigMgr.getVIPLongMillis(context))) {
            Log.e("joker", "22222");
            return true;
        } else {
            Log.e("joker", "333333");
            return false;
        }
    }
}
