/*
 * Static entry point that gates calls into other modules, packs request data into a Bundle and
 * exposes stored settings and values. The string table b is filled once by the static initializer
 * and supplies every key, action and message the methods use. The flag a becomes true on the first
 * successful a(Context, boolean) call and is never cleared; after that the gate returns at once.
 * Until then, c(), f(), g(), h(), i() and k() return fixed defaults, so at least one gated call
 * should come first. The Bundle-sending methods put the name under key b[0] and pass the bundle
 * with an action taken from b to m.a().b.
 */
package cn.jiguang.b;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import cn.jiguang.c.d.m;
import cn.jiguang.c.d.p;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static; the only mutable state kept here is the flag a.
 */
public class f {
    private static final String[] b;
    private static boolean a;

    // Each string is stored XOR-masked with the repeating key 64, 95, 75, 89, 97.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        // Each string is unmasked on its own, and the key cycle restarts at position 0 for every
        // string.
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int key;
                // The key repeats every five characters: position 7 gives 7 % 5 = 2, so key 75 is
                // used.
                switch (position % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 95;
                        break;
                    case 2:
                        key = 75;
                        break;
                    case 3:
                        key = 89;
                        break;
                    default:
                        key = 97;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
            }
            // Interning makes equal decoded strings share one instance.
            decoded[index] = new String(chars).intern();
        }
        b = decoded;
        a = false;
    }

    /**
     * Gives null both when cn.jiguang.c.a_2.n is not set and when the remote call throws, so
     * callers cannot tell these cases apart.
     */
    public static IBinder a(String name, String type) {
        if (cn.jiguang.c.a_2.n == null) {
            return null;
        }
        try {
            return cn.jiguang.c.a_2.n.c(name, type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * There are three results: an empty string when the context check fails, null when there is no
     * response or the status is not 200, and otherwise the response's b() value.
     */
    public static String a(Context context, String url) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return "";
        }
        cn.jiguang.g.c_2 response = cn.jiguang.g.d.a(null, p.c(url));
        if (response == null || response.c() != 200) {
            return null;
        }
        return response.b();
    }

    public static void a(int value) {
        cn.jiguang.a.c.a_2.a(value);
    }

    /**
     * The bundle sent here is empty; only the action b[27] distinguishes the request.
     */
    public static void a(Context context) {
        if (!a(context, true)) {
            return;
        }
        cn.jiguang.d.d.c(b[2], b[29]);
        Bundle bundle = new Bundle();
        m.a().b(context, b[27], bundle);
    }

    /**
     * Matches b(Context, String, int, byte[]) except for the keys and action: here the type goes
     * under b[21] and the action is b[20].
     */
    public static void a(Context context, String name, int type, byte[] data) {
        if (!a(context, false)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(b[0], name);
        bundle.putByteArray(b[19], data);
        bundle.putInt(b[21], type);
        m.a().b(context, b[20], bundle);
    }

    /**
     * The caller's bundle is changed in place, and it must not be null because putString is called
     * on it without a check.
     */
    public static void a(Context context, String name, Bundle bundle) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        bundle.putString(b[0], name);
        m.a().b(context, b[6], bundle);
    }

    /**
     * With alternate set, the two setters run before the common gate, so their effects remain even
     * if a(context, false) then fails. With alternate false this sends the same action, b[27], as
     * a(Context).
     */
    public static void a(Context context, String name, Bundle bundle, boolean alternate) {
        if (context == null) {
            cn.jiguang.d.d.h(b[2], b[22]);
            return;
        }
        if (alternate) {
            // The alternate path goes on only when cn.jiguang.c.a.a_2.f(context) is true.
            if (!cn.jiguang.c.a.a_2.f(context)) {
                cn.jiguang.d.d.d(b[2], b[28]);
                return;
            } else {
                cn.jiguang.c.b.b_2.a(context, true);
                cn.jiguang.c.a.a_2.a(context, false);
            }
        }
        if (!a(context, false)) {
            return;
        }
        bundle.putString(b[0], name);
        String action = alternate ? b[26] : b[27];
        m.a().b(context, action, bundle);
    }

    /**
     * A null listener is ignored and any earlier listener is kept.
     */
    public static void a(e listener) {
        if (listener != null) {
            cn.jiguang.a.a_2.a = listener;
        }
    }

    public static void a(String name, int value) {
        cn.jiguang.d.d.c(b[2], b[5] + name + b[4] + value);
        cn.jiguang.c.a.a_2.a = name;
        cn.jiguang.c.a.a_2.b = value;
    }

    public static void a(String name, Class<? extends c_2> type) {
        cn.jiguang.c.d.b_2.a(name, type.getName());
    }

    public static void a(boolean enabled) {
        cn.jiguang.c.a_2.b = enabled;
    }

    public static boolean a() {
        return cn.jiguang.c.a_2.n != null;
    }

    /**
     * Always returns true; a null or any value that is neither a JSONObject nor a JSONArray is
     * skipped.
     */
    public static boolean a(Context context, Object json, String name) {
        if (json != null) {
            if (json instanceof JSONObject) {
                p.a(context, (JSONObject) json, name);
            } else if (json instanceof JSONArray) {
                p.a(context, (JSONArray) json, name);
            }
        }
        return true;
    }

    /**
     * The gate shared by most methods. Once a is true, every later call returns true without
     * running the checks.
     */
    public static boolean a(Context context, boolean flag) {
        String tag;
        String message;
        if (a) {
            return true;
        }
        if (context == null) {
            tag = b[2];
            message = b[22];
        } else {
            // This runs on every non-latched attempt with a non-null context, before the check, so
            // a call that fails still reaches it.
            cn.jiguang.a.a.c.a.a_2.a().a(context);
            if (!cn.jiguang.c.a_2.a(context)) {
                tag = b[2];
                message = b[23];
            } else {
                // The flag is latched only here, on success; failures leave it false, so the next
                // call tries again.
                a = true;
                return true;
            }
        }
        // b[22] is passed for a null context and b[23] when the context check fails.
        cn.jiguang.d.d.h(tag, message);
        return false;
    }

    public static String b(Context context) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return "";
        }
        return cn.jiguang.f.a_2.h(context);
    }

    public static void b(Context context, String name) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        cn.jiguang.a.a.c.b_2.a().a(context, name);
    }

    public static void b(Context context, String name, int type, byte[] data) {
        if (!a(context, false)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(b[0], name);
        bundle.putByteArray(b[19], data);
        // Same layout as the four-argument a overload, but with key b[25] and action b[24].
        bundle.putInt(b[25], type);
        m.a().b(context, b[24], bundle);
    }

    public static void b(Context context, String name, Bundle bundle) {
        if (!a(context, false)) {
            return;
        }
        // Blocked in the opposite case to the alternate path of a(Context, String, Bundle,
        // boolean): it returns when f(context) is true.
        if (cn.jiguang.c.a.a_2.f(context)) {
            cn.jiguang.d.d.d(b[2], b[1]);
            return;
        }
        bundle.putString(b[0], name);
        m.a().b(context, b[3], bundle);
    }

    public static void b(Context context, boolean enabled) {
        // This call happens before the context check, so it runs even when nothing is stored.
        cn.jiguang.d.d.c(b[2], b[7]);
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        j.a(context, b[8], enabled);
    }

    public static void b(String name, Class<? extends d> type) {
        cn.jiguang.c.d.b_2.b(name, type.getName());
    }

    public static void b(boolean enabled) {
        cn.jiguang.c.a_2.l = enabled;
    }

    public static boolean b() {
        return cn.jiguang.c.a_2.b;
    }

    public static String c() {
        // Gives an empty string until the gate has latched.
        if (!a) {
            return "";
        }
        return cn.jiguang.c.a.a_2.A();
    }

    public static String c(Context context) {
        if (!a(context, false)) {
            return "";
        }
        return cn.jiguang.c.a.a_2.x();
    }

    public static void c(Context context, String name) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        cn.jiguang.a.a.c.b_2.a().b(context, name);
    }

    public static void c(boolean enabled) {
        cn.jiguang.c.a.a_2.c = enabled;
    }

    public static void d(boolean enabled) {
        a_2.a = enabled;
    }

    public static boolean d() {
        return cn.jiguang.c.a.a_2.u();
    }

    /**
     * True only when the mode returned is the same instance as the constant cn.jiguang.c.b.a_2.a.
     */
    public static boolean d(Context context) {
        if (!a(context, false)) {
            return false;
        }
        cn.jiguang.c.b.a_2 mode = cn.jiguang.c.a.a_2.d(context);
        return cn.jiguang.c.b.a_2.a == mode;
    }

    public static String e() {
        return cn.jiguang.c.a_2.f_3;
    }

    public static boolean e(Context context) {
        return cn.jiguang.c.a.a_2.f(context);
    }

    public static long f() {
        if (!a) {
            // Before the latch it falls back to the device clock in whole seconds:
            // 1,700,000,000,999 ms / 1000 gives 1,700,000,000.
            return System.currentTimeMillis() / 1000;
        }
        return cn.jiguang.c.a.a_2.i();
    }

    public static void f(Context context) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        // Runs only when the static flag cn.jiguang.a.a.c.a.a.c_2.a is set; otherwise it returns
        // silently.
        if (cn.jiguang.a.a.c.a.a.c_2.a) {
            cn.jiguang.a.a.c.b_2.a().a(context);
        }
    }

    public static long g() {
        // g(), h() and i() all give 0 until the gate has latched.
        if (!a) {
            return 0;
        }
        return cn.jiguang.c.a.a_2.t();
    }

    public static void g(Context context) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        if (cn.jiguang.a.a.c.a.a.c_2.a) {
            cn.jiguang.a.a.c.b_2.a().b(context);
        }
    }

    public static int h() {
        if (!a) {
            return 0;
        }
        return cn.jiguang.c.a.a_2.G();
    }

    public static void h(Context context) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        cn.jiguang.a.a.c.b_2.a().c(context);
    }

    public static long i() {
        if (!a) {
            return 0;
        }
        return cn.jiguang.c.a.a_2.k();
    }

    public static void i(Context context) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        cn.jiguang.a.a.b.e.a().b(context);
    }

    public static void j(Context context) {
        if (!cn.jiguang.c.a_2.a(context)) {
            return;
        }
        cn.jiguang.a.a.b.e.a().c(context);
    }

    public static boolean j() {
        return cn.jiguang.c.a.a_2.H();
    }

    public static String k() {
        // Returns null rather than an empty string before the latch, unlike c().
        if (!a) {
            return null;
        }
        return cn.jiguang.c.a.a_2.B();
    }

    /**
     * A null context passes message b[12] and a context that is not an Activity passes b[18]. An
     * Activity below API level 23 returns without any call.
     */
    public static void k(Context context) {
        String tag;
        String message;
        if (context == null) {
            tag = b[2];
            message = b[12];
        } else if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Four entries from b are passed as the permission array, with request code 1.
                String[] permissions = {b[13], b[15], b[9], b[11]};
                cn.jiguang.d.d.a(b[2], b[14] + Arrays.toString(permissions));
                try {
                    // Invoked reflectively so the call also compiles against older SDKs.
                    Class.forName(b[16]).getDeclaredMethod(b[17], String[].class, int.class).invoke(context, permissions, 1);
                    return;
                } catch (Exception e) {
                    // Any failure of the reflective lookup or call is caught, and b[10] is passed
                    // with the exception's message.
                    cn.jiguang.d.d.h(b[2], b[10] + e.getMessage());
                    return;
                }
            }
            return;
        } else {
            tag = b[2];
            message = b[18];
        }
        cn.jiguang.d.d.h(tag, message);
    }

    public static boolean l() {
        return cn.jiguang.c.b.b_2.a();
    }

    /**
     * Returns true unconditionally.
     */
    public static boolean m() {
        return true;
    }

    public static boolean n() {
        return cn.jiguang.c.a.a_2.c;
    }

    public static int o() {
        return 112;
    }
}
