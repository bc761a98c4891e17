/*
 * Reads and writes app settings and counters as static get/set pairs over one private
 * SharedPreferences file named by PREFS_FILE. Each getter opens the file and returns the value
 * stored under its key, or a fixed default if the key was never written. Each setter builds an
 * editor with a single put and hands it to SharedPreferencesCompat.apply. A getter and its setter
 * must use the same key string, because a mismatch silently falls back to the default. isOverDay
 * builds on the stored praise timestamp to tell whether the current calendar day is later than the
 * stored one.
 */
package com.cytedex.idotask.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class GlobalConfig {
    /**
     * All keys below live in this one file; renaming it would make every getter return its default
     * on existing installs.
     */
    private static final String PREFS_FILE = "timer_task_config";

    public static boolean getFirstStart(Context context){
        // Defaults to true, so a fresh install reports a first start until setFirstStart(context,
        // false) is stored.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("first_start", true);
    }
    public static void setFirstStart(Context context,Boolean isFirst){
        // Passing a null Boolean throws NullPointerException when it is unboxed for putBoolean;
        // the same holds for every Boolean setter here.
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE,
                        Context.MODE_PRIVATE)
                .edit().putBoolean("first_start",isFirst));
    }


    /**
     * gps是否显示
     * @param context
     * @return
     */
    public static boolean getGpsEnable(Context context){
        // Like most flags here, this one defaults to true when unset.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("gps_enable", true);
    }
    public static void setGpsEnable(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE,
                        Context.MODE_PRIVATE)
                .edit().putBoolean("gps_enable",isShow));
    }
    /**
     * 水平仪viabration是否开启震动
     * @param context
     * @return
     */
    public static boolean getHorizontalVibration(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("horizontal_vibration", true);
    }
    public static void setHorizontalVibration(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("horizontal_vibration", isShow));
    }
    /**
     * 经纬度单位（true：度°分’秒”；false：度数）
     * @param context
     * @return
     */
    public static boolean getLatitudeLongitudeUnit(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("latitude_longitude_unit", true);
    }
    public static void setLatitudeLongitudeUnit(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("latitude_longitude_unit", isShow));
    }
    /**
     * 海拔单位（true：m（米）；false：ft（英尺））
     * @param context
     * @return
     */
    public static boolean getAltitudeUnit(Context context){
        // The key is just "altitude", so any code that reads this setting directly must use that
        // exact string.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("altitude", true);
    }

    public static void setAltitudeUnit(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("altitude", isShow));
    }

    /**
     * 速度单位（true：Km/h（千米每小时）；false：m/s（米每秒））
     * @param context
     * @return
     */
    public static boolean getSpeedUnit(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("speed", true);
    }

    public static void setSpeedUnit(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("speed", isShow));
    }

    /**
     * 指南针单位（true：角度数；false：英文缩写）
     * @param context
     * @return
     */
    public static boolean getCompassUnit(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("compass", true);
    }

    public static void setCompassUnit(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("compass", isShow));
    }



    public static boolean getIsFirst(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("isfirst", true);
    }

    public static void setIsFirst(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("isfirst", isShow));
    }

    /**
     * IsFirstSP is a separate key from isfirst and first_start; the three flags are stored
     * independently.
     */
    public static boolean getIsFirstSP(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("IsFirstSP", true);
    }

    public static void setIsFirstSP(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("IsFirstSP", isShow));
    }

    /**
     * 第一次点赞
     * @param context
     * @return
     */
    public static boolean getIsFirstPraise(Context context){
        // Unlike the display flags, this one and the overtask, overSevenTask and IsJoin flags
        // default to false when unset.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("IsFirstPraise", false);
    }

    public static void setIsFirstPraise(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("IsFirstPraise", isShow));
    }

    /**
     * 是否是不再显示点赞
     * */
    public static boolean getIsPraise(Context context){
        // Defaults to true, the opposite default from IsFirstPraise.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("IsPraise", true);
    }

    public static void setIsPraise(Context context,Boolean isShow){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("IsPraise", isShow));
    }






    /**
     * 第一次点赞时间
     * @param context
     * @return
     */
    public static long getLongMillisPraise(Context context){
        // A value of 0 means no time has been stored yet, which isOverDay treats as a new day.
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getLong("LongMillisPraise", 0);
    }

    /**
     * Expected to be a millisecond timestamp such as System.currentTimeMillis(), since isOverDay
     * turns it into a Date.
     */
    public static void setLongMillisPraise(Context context,long millis){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putLong("LongMillisPraise", millis));
    }

    public static boolean getOverTask(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("overtask", false);
    }

    public static void setOverTask(Context context,Boolean over){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("overtask", over));
    }


    /**
     * 目标完成7天
     * @param context
     * @return
     */
    public static boolean getOverSevenTask(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("overSevenTask", false);
    }

    public static void setOverSevenTask(Context context,Boolean over){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean("overSevenTask", over));
    }


    public static boolean getIsJoin(Context cxt){
        return cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getBoolean("IsJoin",false);
    }

    public static void setIsJoin(Context cxt,Boolean isJoin){
        SharedPreferencesCompat.apply(cxt.getSharedPreferences(PREFS_FILE,
                        Context.MODE_PRIVATE)
                .edit().putBoolean("IsJoin",isJoin));
    }

    /**
     * 天数
     * @param cxt
     * @return
     */
    public static int getDays(Context cxt){
        // Returns 0 when no day count has been stored.
        return cxt.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getInt("day",0);
    }

    public static void setDays(Context cxt,int days){
        SharedPreferencesCompat.apply(cxt.getSharedPreferences(PREFS_FILE,
                        Context.MODE_PRIVATE)
                .edit().putInt("day",days));
    }





    /**
     * The three timestamp keys here are separate from each other and from LongMillisPraise; each
     * defaults to 0 when unset.
     */
    public static long getLongMillis(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getLong("LongMillis", 0);
    }

    public static void setLongMillis(Context context,long millis){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putLong("LongMillis", millis));
    }

    public static long getVideoLongMillis(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getLong("VideoLongMillis", 0);
    }

    public static void setVideoLongMillis(Context context,long millis){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putLong("VideoLongMillis", millis));
    }

    public static long getArVideoLongMillis(Context context){
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getLong("ArVideoLongMillis", 0);
    }

    public static void setArVideoLongMillis(Context context,long millis){
        SharedPreferencesCompat.apply(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .edit().putLong("ArVideoLongMillis", millis));
    }

    /**
     * 判断是否已到了新的一天
     * */
    public static boolean isOverDay(Context context){
        // Only the praise timestamp is consulted, not LongMillis or the video timestamps.
        long longMillisPraise = getLongMillisPraise(context);

        // Nothing stored yet counts as a new day, so the first check after install returns true.
        if (longMillisPraise==0){
            return true;
        }else {
            Date dateLong=new Date(getLongMillisPraise(context));
            Date dateNow=new Date();

            // Calendar.getInstance uses the default time zone, so day boundaries fall at local
            // midnight.
            Calendar calNow=Calendar.getInstance();
            calNow.setTime(dateNow);

            Calendar calLong=Calendar.getInstance();
            calLong.setTime(dateLong);

            // Fields are compared from the largest unit to the smallest, and the first larger
            // field decides. For example, a time stored on day 28 of one month, checked on day 1
            // of the next month in the same year, returns true at the MONTH check even though the
            // day number is smaller.
            if (calNow.get(Calendar.YEAR)>calLong.get(Calendar.YEAR)){
                return true;
            }else if (calNow.get(Calendar.YEAR)==calLong.get(Calendar.YEAR)){
                if (calNow.get(Calendar.MONTH)>calLong.get(Calendar.MONTH)){
                    return true;
                }else if (calNow.get(Calendar.MONTH)==calLong.get(Calendar.MONTH)){
                    // In the same year and month, the result is true only when today's day number
                    // is higher, so a second check on the same day returns false.
                    if (calNow.get(Calendar.DAY_OF_MONTH)>calLong.get(Calendar.DAY_OF_MONTH)){
                        return true;
                    }else {
                        return false;
                    }
                }else {
                    return false;
                }
            }
            else {
                // A stored timestamp later than the current time gives false at whichever field is
                // smaller now.
                return false;
            }


        }


    }
}
