/*
 * Fills two TextViews with the current 24-hour time as HH:mm and the date as short weekday, a
 * comma, then day and short month name, using the default locale.
 */
package com.talvelor.screen.sport.heartlock;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeAndDateSetter {
    private TextView tvDate;
    private TextView tvTime;

    public TimeAndDateSetter(TextView tvTime, TextView tvDate) {
        this.tvTime = tvTime;
        this.tvDate = tvDate;
    }

    public void setTimeAndDate() {
        // If either view is null, nothing is written.
        if (tvTime != null && tvDate != null) {
            tvTime.setText(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));
            String formattedDate = new SimpleDateFormat("dd MMM").format(new Date());

            String formattedDayOfWeek = new SimpleDateFormat("EEE").format(Calendar.getInstance().getTime());
            tvDate.setText(formattedDayOfWeek + ", " + formattedDate);
        }

    }

}
