// Stand-in for DanmakuFlameMaster's parser base (obfuscated a_2): loads items and gives the view's displayer.
package master.flame.danmaku.b.c;

import master.flame.danmaku.b.b.m;
import master.flame.danmaku.b.b.n;

/**
 * The view here never calls a(), so no items load; the library's view loads items through its
 * parser.
 */
public abstract class a_2 {

    private n displayer;

    /** Loads the items. */
    protected abstract m a();

    /** Set by the view when it is prepared with this parser. */
    public a_2 a(n displayer) {
        this.displayer = displayer;
        return this;
    }

    public n b() {
        return displayer;
    }
}
