// Stand-in for DanmakuFlameMaster's danmaku factory (name chosen here: the app reaches it only as DanmakuContext.t).
package master.flame.danmaku.b.b.a;

import master.flame.danmaku.b.b.d;

public class c {

    /** A new item of the given type (1: scrolling right to left). */
    public d a(int type) {
        return new d(type);
    }
}
