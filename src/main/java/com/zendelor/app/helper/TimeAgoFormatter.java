/*
 * Says how long ago a date was, using plural string resources so that the count picks the right
 * word form.
 */
package com.zendelor.app.helper;

import android.content.Context;

import com.zendelor.app.R;

import java.util.Date;

public class TimeAgoFormatter {
    private final Context context;

    public TimeAgoFormatter(Context context) {
        this.context = context;
    }

    // "vor 5 Minuten": seconds below a minute, then minutes, hours, and days
    public String formatTimeAgo(Date date) {
        // A date in the future gives a negative count, which falls into the seconds branch.
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;

        if (seconds < 60) {
            return format(R.plurals.seconds_ago, seconds);
        } else if (seconds < 3600) {
            // Division rounds down, so 3599 seconds shows 59 minutes and 7199 seconds shows 1
            // hour.
            return format(R.plurals.minutes_ago, seconds / 60);
        } else if (seconds < 86400) {
            return format(R.plurals.hours_ago, seconds / 3600);
        }

        return format(R.plurals.days_ago, seconds / 86400);
    }

    private String format(int pluralsId, long count) {
        return context.getResources().getQuantityString(pluralsId, (int) count, count);
    }
}
