// Stand-in for DanmakuFlameMaster's DanmakuView (obfuscated members): keeps a timeline and the items added, draws none (no renderer here).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.a.c_2;
import master.flame.danmaku.b.b.a.d;
import master.flame.danmaku.b.b.n;
import master.flame.danmaku.b.c.a_2;

public class DanmakuView extends View {

    private final List<master.flame.danmaku.b.b.d> items = new ArrayList<>();
    private c_2.a_2 callback;
    private long startedAt = -1;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a() is ever called here; the library also calls a(f) on timer updates, a(d) as items
     * show and b() when drawing finishes.
     */
    public void setCallback(c_2.a_2 callback) {
        this.callback = callback;
    }

    /** Prepares with the parser and config; the callback hears a() (prepared) on the main thread. */
    public void a(a_2 parser, d config) {
        parser.a(new n(getResources().getDisplayMetrics().density));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }

    /** Starts the timeline. */
    public void g() {
        startedAt = SystemClock.uptimeMillis();
    }

    /** Shows the items. */
    public void m() {
        setVisibility(VISIBLE);
    }

    /** Hides the items. */
    public void n() {
        setVisibility(INVISIBLE);
    }

    /** Stops the timeline. */
    public void k() {
        startedAt = -1;
    }

    /** Releases the items. */
    public void t() {
        k();
        items.clear();
    }

    /** Adds an item. */
    public void b(master.flame.danmaku.b.b.d danmaku) {
        items.add(danmaku);
    }

    /** Milliseconds since the timeline started, 0 before. */
    public long getCurrentTime() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }
}
