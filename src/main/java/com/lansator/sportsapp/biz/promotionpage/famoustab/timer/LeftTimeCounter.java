/*
 * Counts down the time left, once per second, through a CountDownTimer. Each tick writes format of
 * the remaining millis into the TextView, and the finish writes the ended text. The timer is built
 * in the constructor but runs only after startCounting; stopCounting cancels it.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 推荐套餐的剩余时间倒计时：每秒把剩余时间写进 TextView（超过一天为"剩N天HH:mm:ss"，否则"剩HH:mm:ss"），
 * 到点显示"已结束"；stopCounting 停止（页面销毁时调用）
 */
public class LeftTimeCounter {

    private final TextView timeView;
    private final CountDownTimer timer;

    public LeftTimeCounter(long leftMillis, TextView timeView) {
        this.timeView = timeView;
        // A negative time left is clamped to zero, so the timer finishes at once and shows the
        // ended text.
        this.timer = new CountDownTimer(Math.max(0, leftMillis), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LeftTimeCounter.this.timeView.setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                LeftTimeCounter.this.timeView.setText("已结束");
            }
        };
    }

    public void startCounting() {
        timer.start();
    }

    public void stopCounting() {
        timer.cancel();
    }

    static String format(long millis) {
        // Sub-second remainders are dropped. For example, 90061000 ms is 90061 s, which gives 1
        // day, 1 h, 1 min and 1 s, shown as "剩1天01:01:01". 3599000 ms shows as "剩00:59:59".
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        // Taking seconds % 3600 is enough here because a day is a whole number of hours.
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.CHINESE, "剩%d天%02d:%02d:%02d", days, hours, minutes, secs);
        }
        return String.format(Locale.CHINESE, "剩%02d:%02d:%02d", hours, minutes, secs);
    }
}
