// Stand-in for DanmakuFlameMaster's danmaku collection (obfuscated f): an empty collection for a parser to give.
package master.flame.danmaku.b.b.a;

import master.flame.danmaku.b.b.m;

public class f implements m {
}
