package com.raltanor.lock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock and date lines of the lock screen, for the current moment.
 */
public class TimeText {

    // 24-hour hours and minutes, for example 09:05
    public static String getTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    // Weekday, month and day, for example Wednesday, December 16
    public static String getDate() {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(new Date());
    }
}
