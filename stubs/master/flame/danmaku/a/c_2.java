// Stand-in for DanmakuFlameMaster's draw handler (obfuscated c_2): holds its callback type.
package master.flame.danmaku.a;

import master.flame.danmaku.b.b.d;
import master.flame.danmaku.b.b.f;

public class c_2 {

    /** The view's callback: a() prepared, a(d) shown, a(f) timer update, b() drawing finished. */
    public interface a_2 {
        void a();

        void a(d danmaku);

        void a(f timer);

        void b();
    }
}
