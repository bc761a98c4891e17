package com.cytedex.idotask.utils;

import java.util.Locale;

public class SystemUtils {

    /**
     * Formats a duration, not a clock time: "mm" is the whole minutes, so 61 minutes reads "61:00",
     * and "ss" the seconds left over. 1 500 000 ms with "mm:ss" is "25:00".
     */
    public static String formatTime(String pattern, long milli) {
        long seconds = milli / 1000;
        return pattern.replace("mm", String.format(Locale.US, "%02d", seconds / 60))
                .replace("ss", String.format(Locale.US, "%02d", seconds % 60));
    }
}
