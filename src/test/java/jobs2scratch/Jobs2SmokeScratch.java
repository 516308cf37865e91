package jobs2scratch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import static org.robolectric.Shadows.shadowOf;

// scratch (jobs2): start each screen, print failures; deleted before report
@RunWith(RobolectricTestRunner.class)
public class Jobs2SmokeScratch {
    public static class Host extends android.support.v7.app.AppCompatActivity {
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            setTheme(com.lansator.bstapplib.R.style.AppTheme);
            android.widget.FrameLayout f = new android.widget.FrameLayout(this);
            f.setId(android.R.id.custom);
            setContentView(f);
        }
    }

    public static void dump(View v, String ind, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        String t = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        sb.append(ind).append(v.getClass().getSimpleName()).append(id).append(t).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ", sb);
    }

    @Test
    public void smoke() throws Exception {
        String[] names = System.getProperty("acts", "").split(",");
        boolean tree = Boolean.getBoolean("tree");
        for (String name : names) {
            if (name.isEmpty()) continue;
            try {
                Activity a;
                if (name.startsWith("tab:")) {
                    a = Robolectric.buildActivity(com.lansator.bst.biz.homepage.ai.HomeTabActivity.class,
                        com.lansator.bst.biz.homepage.ai.HomeTabActivity.newIntent(RuntimeEnvironment.getApplication(), name.substring(4), "t")).setup().get();
                } else if (name.startsWith("frag:")) {
                    Host h = Robolectric.buildActivity(Host.class).setup().get();
                    Fragment f = (Fragment) Class.forName(name.substring(5)).newInstance();
                    h.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, f).commitNow();
                    a = h;
                } else {
                    String[] parts = name.split("\\?");
                    Class<? extends Activity> cls = Class.forName(parts[0]).asSubclass(Activity.class);
                    Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                    if (parts.length > 1) for (String kv : parts[1].split("&")) { String[] p = kv.split("="); intent.putExtra(p[0], p[1]); }
                    a = Robolectric.buildActivity(cls, intent).setup().get();
                }
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
                System.out.println("OK " + name + (a.isFinishing() ? " (finishing)" : ""));
                if (tree) { StringBuilder sb = new StringBuilder(); dump(a.getWindow().getDecorView(), "  ", sb); System.out.println(sb); }
            } catch (Throwable t) {
                System.out.println("FAIL " + name);
                t.printStackTrace(System.out);
            }
        }
    }
}
