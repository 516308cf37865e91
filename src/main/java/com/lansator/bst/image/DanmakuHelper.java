/*
 * Builds a configured danmaku context for a DanmakuView and creates single danmaku items from it.
 * Each item is filled with the caller's text, color and attached data.
 */
package com.lansator.bst.image;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;

import com.ab.util.AbViewUtil;
import com.lansator.sportsapp.biz.dklivechatpage.holder.ChatMessageHolder;

import java.util.Map;

import master.flame.danmaku.b.b.a.d;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuHelper {
    /**
     * The settings are fixed except maxLine and the value AbViewUtil.dip2px computes from 16 on
     * the view's context.
     */
    public static d createConfig(DanmakuView danmakuView, int maxLine){
        // 滚动弹幕最大显示行数
        Map<Integer, Integer> maxLinesPair = new ArrayMap<>();
        maxLinesPair.put(1, maxLine);

        // 设置是否禁止重叠
        Map<Integer, Boolean> overlappingEnablePair = new ArrayMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        d danmakuContext = d.a();
        danmakuContext.a(2, new float[]{1.0f})
                .h(false)
                .c(1.2f)
                .b(1.2f)
                .a(maxLinesPair)                                         //设置最大显示行数
                .c(overlappingEnablePair)                   //设置防弹幕重叠
                .a(AbViewUtil.dip2px(danmakuView.getContext(), 16))//设置默认文字大小
                .a(new ChatMessageHolder(),
                        new master.flame.danmaku.b.b.a.b_2.a_2() {
                            @Override
                            public void a(master.flame.danmaku.b.b.d danmaku) {
                            }

                            @Override
                            public void a(master.flame.danmaku.b.b.d danmaku, boolean fromWorkerThread) {
                            }
                        });
        return danmakuContext;
    }

    /**
     * 添加弹幕
     */
    public static master.flame.danmaku.b.b.d addDanmaku(DanmakuView view, d danmakuContext, CharSequence message, int color, Object data, master.flame.danmaku.b.c.a_2 displayer) {

        // When this factory call gives null the method returns null, so callers must check the
        // result before adding it to the view.
        master.flame.danmaku.b.b.d danmaku = danmakuContext.t.a(1);
        if (danmaku == null) {
            return null;
        }

        if (data != null) {
            danmaku.a(data);
        }
        danmaku.m = message;
        danmaku.x = 5;
        danmaku.y = 1;
        danmaku.I = true;
        // The time passed is 1000 past the view's current time.
        danmaku.d(view.getCurrentTime() + 1000);
        // Worked example: if displayer.b().g() returns 1.5, the value is (1.5 - 0.6) * 18 = 16.2.
        danmaku.v = (displayer.b().g() - 0.6f) * (18);
        danmaku.q = color;
        danmaku.t = Color.WHITE;
        danmaku.u = 0;
        return danmaku;
    }
}
