// Stand-in for DanmakuFlameMaster's displayer (name chosen here: the app never names it): the screen density.
package master.flame.danmaku.b.b;

public class n {

    private final float density;

    public n(float density) {
        this.density = density;
    }

    public float g() {
        return density;
    }
}
