// Stand-in for DanmakuFlameMaster's cache stuffer base (obfuscated b_2) and its proxy: the types the app's config passes.
package master.flame.danmaku.b.b.a;

import master.flame.danmaku.b.b.d;

public abstract class b_2 {

    /** Told when an item is about to be drawn and when its resources are released. */
    public abstract static class a_2 {
        public abstract void a(d danmaku);

        public abstract void a(d danmaku, boolean fromWorkerThread);
    }
}
