package jobs1scratch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import static org.robolectric.Shadows.shadowOf;

// scratch (jobs1): start each screen, print failures; deleted before report
@RunWith(RobolectricTestRunner.class)
public class Jobs1SmokeScratch {
    @Test
    public void smoke() throws Exception {
        String[] names = System.getProperty("acts", "").split(",");
        for (String name : names) {
            if (name.isEmpty()) continue;
            try {
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
                System.out.println("OK " + name + (a.isFinishing() ? " (finishing)" : ""));
            } catch (Throwable t) {
                System.out.println("FAIL " + name);
                t.printStackTrace(System.out);
            }
        }
    }
}
