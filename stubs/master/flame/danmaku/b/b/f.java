// Stand-in for DanmakuFlameMaster's timer (obfuscated f): the type the view's timer callback takes.
package master.flame.danmaku.b.b;

public class f {
}
