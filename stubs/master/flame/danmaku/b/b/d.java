// Stand-in for DanmakuFlameMaster's danmaku item (obfuscated d): the fields the app sets.
package master.flame.danmaku.b.b;

public class d {

    /** Text. */
    public CharSequence m;
    /** Padding. */
    public int x;
    /** Priority. */
    public int y;
    /** Sent live. */
    public boolean I;
    /** Text size. */
    public float v;
    /** Text colour. */
    public int q;
    /** Text shadow colour. */
    public int t;
    /** Underline colour. */
    public int u;

    private final int type;
    private long time;
    private Object tag;

    public d(int type) {
        this.type = type;
    }

    /** Sets the time, in the view's timeline, at which it shows. */
    public void d(long time) {
        this.time = time;
    }

    /** Sets the app's data carried with it. */
    public void a(Object tag) {
        this.tag = tag;
    }
}
