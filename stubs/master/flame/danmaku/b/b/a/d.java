// Stand-in for DanmakuFlameMaster's DanmakuContext (obfuscated d): keeps the settings the app chains and gives the item factory.
package master.flame.danmaku.b.b.a;

import java.util.Map;

public class d {

    /** The item factory. */
    public final c t = new c();

    public static d a() {
        return new d();
    }

    /** Style (e.g. 2: stroke) with its values. */
    public d a(int style, float... values) {
        // Every setter ignores its arguments and only returns this; the library's context stores
        // each setting for the view to use.
        return this;
    }

    /** Duplicate merging. */
    public d h(boolean enabled) {
        return this;
    }

    /** Scroll speed factor. */
    public d c(float factor) {
        return this;
    }

    /** Text scale. */
    public d b(float scale) {
        return this;
    }

    /** Most lines per item type. */
    public d a(Map<Integer, Integer> maxLines) {
        return this;
    }

    /** Overlap prevention per item type. */
    public d c(Map<Integer, Boolean> preventOverlapping) {
        return this;
    }

    /** Margin between items. */
    public d a(float margin) {
        return this;
    }

    /** The stuffer that draws items and its proxy. */
    public d a(b_2 stuffer, b_2.a_2 proxy) {
        return this;
    }
}
