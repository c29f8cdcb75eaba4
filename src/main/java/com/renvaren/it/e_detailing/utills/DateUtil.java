package com.renvaren.it.e_detailing.utills;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DB_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /* today's date split by "/", e.g. "dd/MM/yyyy" gives {day, month, year} */
    public static String[] getTodaysDate(String format) {
        // Other separators give a single-element array holding the whole string.
        return getTime(format).split("/");
    }

    public static String getTime(String format) {
        return getTime(format, System.currentTimeMillis());
    }

    public static String getTime(String format, long timeMillis) {
        // A new SimpleDateFormat on each call, as instances are not thread-safe. Locale.US fixes
        // the digits and the AM/PM text whatever the device locale.
        return new SimpleDateFormat(format, Locale.US).format(new Date(timeMillis));
    }

    /* stored date time to the form the server takes */
    public static String dateConverter(String dateTime) {
        return convert(dateTime, DB_FORMAT, SERVER_FORMAT);
    }

    /* stored or server date time to the form shown in the report list */
    public static String showDateConverter(String dateTime) {
        // A "T" picks the server form, otherwise the stored form. A time of 14:30:00 shows as
        // 02:30 PM.
        String format = dateTime != null && dateTime.contains("T") ? SERVER_FORMAT : DB_FORMAT;
        return convert(dateTime, format, "dd MMM yyyy hh:mm a");
    }

    private static String convert(String dateTime, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(dateTime));
        } catch (ParseException | NullPointerException e) {
            // Unparseable or null input comes back unchanged, so callers may get the raw string or
            // null.
            return dateTime;
        }
    }
}
