// Stand-in for DanmakuFlameMaster's danmaku collection type (obfuscated m).
package master.flame.danmaku.b.b;

public interface m {
}
