/*
 * Inflates the slider layout into itself and fills its tv_time and tv_date views once, at
 * construction, through TimeAndDateSetter; nothing in this class refreshes them later.
 */
package com.talvelor.screen.sport.puppylock;

import android.content.Context;
import android.widget.RelativeLayout;

import com.talvelor.screen.sport.R;
import com.talvelor.screen.sport.heartlock.TimeAndDateSetter;

/**
 * Lock screen page that shows the time and the date.
 */
public class SliderClass extends RelativeLayout {

    public SliderClass(Context context) {
        super(context);
        inflate(context, R.layout.slider, this);
        new TimeAndDateSetter(findViewById(R.id.tv_time), findViewById(R.id.tv_date)).setTimeAndDate();
    }
}
