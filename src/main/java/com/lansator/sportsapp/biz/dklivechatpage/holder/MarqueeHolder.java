/*
 * Shows queued chat messages one at a time in a single-line scrolling TextView added to the given
 * layout. addMessage enqueues and starts the cycle when idle; showNext then reposts itself on the
 * layout every eight seconds until the queue is empty, and at that point it hides the layout and
 * clears showing.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.EmojiUtil;

import java.util.LinkedList;

/**
 * 直聊页的跑马灯：跑马灯消息排队，一条滚动显示一段时间后换下一条，没有消息时收起。
 */
public class MarqueeHolder {

    /** 每条跑马灯显示的时长 */
    private static final long SHOW_DURATION_MS = 8000;

    private final Activity activity;
    private final LinearLayout layout;
    private final TextView textView;
    private final LinkedList<MessageData> queue = new LinkedList<>();
    /**
     * True while a message is on screen and a showNext is posted; addMessage checks it so a second
     * cycle is never started.
     */
    private boolean showing = false;

    private final Runnable showNextRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public MarqueeHolder(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
        textView = new TextView(activity);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat for the whole display time.
        textView.setMarqueeRepeatLimit(-1);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setVisibility(View.GONE);
    }

    public void addMessage(MessageData message) {
        if (message == null || TextUtils.isEmpty(message.getMsg())) {
            return;
        }
        queue.add(message);
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        MessageData message = queue.poll();
        // Ends the cycle when nothing is queued or the activity is finishing; the next addMessage
        // restarts it.
        if (message == null || activity.isFinishing()) {
            showing = false;
            layout.setVisibility(View.GONE);
            return;
        }
        showing = true;
        textView.setText(EmojiUtil.addEmojiSpans(activity, message.getMsg()));
        // 选中后 TextView 才会滚动
        textView.setSelected(true);
        layout.setVisibility(View.VISIBLE);
        layout.postDelayed(showNextRunnable, SHOW_DURATION_MS);
    }
}
