/*
 * Puts one interceptor in front of the app's three HTTP stacks and moves its background work onto
 * one counted thread pool, so a test can tell when everything an action started has finished.
 * install must run before the screen under test is built, because it swaps static clients, hooks
 * and executors by reflection; uninstall puts the saved hooks back and drops singletons a screen
 * holds. In between, settle alternates draining the main looper with checks of the pool counter,
 * AbHttpClient's dispatcher and the threads born after install. intercept records each request and
 * answers it from the first matching entry of answers.
 */
package com.lansator.api;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.ab.http.AbHttpClient;
import com.ab.http.AbRequestParams;
import com.ab.http.HttpInterceptor;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: answers the app's HTTP requests (Retrofit through ApiClient, AndBase AbHttpClient and
 * HttpManager) on this machine from canned JSON chosen by a part of the URL; other requests fail
 * as if the host were unreachable. Records each request (URL and form body).
 */
public class LocalServer implements Interceptor {

    /**
     * Insertion-ordered, so when several registered parts occur in one URL, the one registered
     * first answers.
     */
    private final Map<String, String> answers = new LinkedHashMap<>();
    /**
     * Synchronized because requests are added from worker threads while the test thread reads
     * them; iteration must hold the list's lock, as find does.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Counts pool tasks and interceptions in progress; settle waits for it to reach zero.
     */
    private final AtomicInteger running = new AtomicInteger();
    /** runs the app's background work (RxJava's io, HttpManager, AsyncTask), counted in running from its start to its end */
    private final ThreadPoolExecutor work = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 1, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>()) {
        // With no core threads and a SynchronousQueue, every task gets a thread at once and none
        // waits in a queue; the count goes up before the hand-over, so it is never low while a
        // task is pending.
        @Override
        public void execute(Runnable command) {
            running.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            // afterExecute runs on the worker once the task has returned or thrown, so the count
            // drops only after the work is over.
            running.decrementAndGet();
        }
    };
    /** AbHttpClient's calls, counted from enqueue until their callbacks have returned */
    private Dispatcher abCalls;
    /** the threads before install: a thread the app starts later (a payment, an address lookup) is waited for */
    private Set<Thread> known;
    /**
     * The app's own AbHttpClient hook and ApiClient interceptor, kept by install and put back by
     * uninstall.
     */
    private HttpInterceptor appHook;
    private Object appInterceptor;

    /** answers requests whose URL contains {@code urlPart} with {@code json} */
    public LocalServer answer(String urlPart, String json) {
        answers.put(urlPart, json);
        return this;
    }

    public LocalServer install() throws Exception {
        // Taken before anything here starts a thread; the pool's workers come later, and
        // threadAtWork counts them only while they run.
        known = Thread.getAllStackTraces().keySet();
        Field f = ApiClient.class.getDeclaredField("interceptor");
        f.setAccessible(true);
        // A static field read with a null target; uninstall restores this value.
        appInterceptor = f.get(null);
        ApiClient.setInterceptor(this);
        // the shared client, as the app's first request leaves it
        setStatic(ApiClient.class, "okHttpClient", new OkHttpClient.Builder().addInterceptor(this).build());
        appHook = AbHttpClient.sInterceptor;
        // The wrapper forwards the request and response hooks to the app's hook, answering false
        // when there is none, and sends the network step through intercept.
        AbHttpClient.sInterceptor = new HttpInterceptor() {
            @Override
            public boolean onRequest(String url, AbRequestParams params) {
                return appHook != null && appHook.onRequest(url, params);
            }

            @Override
            public boolean onResponse(boolean success, String response) {
                return appHook != null && appHook.onResponse(success, response);
            }

            @Override
            public Response intercept(Chain chain) throws IOException {
                return LocalServer.this.intercept(chain);
            }
        };
        Field client = HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        // HttpManager's singleton gets a client with this interceptor and then the counted pool as
        // its executor.
        client.set(HttpManager.getInstance(), new OkHttpClient.Builder().addInterceptor(this).build());
        Field executor = HttpManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        executor.set(HttpManager.getInstance(), work);
        // RxJava's io scheduler and AsyncTask both run on the same pool, so their work is counted
        // by running too.
        final Scheduler io = Schedulers.from(work);
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return io;
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(work);
        Field base = AbHttpClient.class.getDeclaredField("BASE");
        base.setAccessible(true);
        // Calls through AbHttpClient's shared client are tracked by that client's OkHttp
        // dispatcher, so settle reads its running and queued counts as well.
        abCalls = ((OkHttpClient) base.get(null)).dispatcher();
        // a click at the end of the last test left ButterKnife waiting for a frame that never came
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        return this;
    }

    public void uninstall() throws Exception {
        // Logging out first keeps the user of one test out of the next.
        logout();
        // the screens of this test stay subscribed: the next test gets a bus of its own
        setStatic(EventBus.class, "defaultInstance", null);
        // ChatManager's singleton is dropped as well, so its next use builds a new one.
        setStatic(ChatManager.class, "instance", null);
        setStatic(ApiClient.class, "interceptor", appInterceptor);
        // Set back to null, the state before the app's first request.
        setStatic(ApiClient.class, "okHttpClient", null);
        AbHttpClient.sInterceptor = appHook;
        // Null restores RxJava's own io scheduler and Robolectric's own AsyncTask executor.
        RxJavaPlugins.setIoSchedulerHandler(null);
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** runs the main looper until every request has been answered and its callbacks have run */
    public void settle() throws InterruptedException {
        // Polls every 5 ms for up to 30 seconds of real time; when the limit passes it returns
        // without an error, leaving the test's own assertions to show what did not finish.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
            // read in the order work is handed on (a thread or a call to the pool, all to the main looper)
            if (!threadAtWork() && abCalls.runningCallsCount() + abCalls.queuedCallsCount() == 0 && running.get() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** whether a thread started since install is running */
    private boolean threadAtWork() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Waiting and sleeping threads do not count, so idle pool workers and parked threads
            // do not hold settle up.
            if (!known.contains(t) && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** the recorded request whose URL contains {@code urlPart}, or null */
    public String find(String urlPart) {
        // The first match in recording order wins, so a part that occurs in several requests finds
        // the earliest of them.
        synchronized (requests) {
            for (String r : requests) {
                if (r.contains(urlPart)) {
                    return r;
                }
            }
        }
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Counted while inside, so a call made on a thread outside the pool still holds settle
        // until it is answered or fails.
        running.incrementAndGet();
        try {
            Request request = chain.request();
            String url = request.url().toString();
            String body = "";
            if (request.body() != null && !(request.body().contentType() != null
                    && "multipart".equals(request.body().contentType().type()))) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = " " + buffer.readUtf8();
            }
            requests.add(url + body);
            for (Map.Entry<String, String> e : answers.entrySet()) {
                if (url.contains(e.getKey())) {
                    // Every match gets status 200 with the canned text as an application/json
                    // body.
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), e.getValue()))
                            .build();
                }
            }
            // With no matching part, the call fails with an IOException, as for an unreachable
            // host, after the request has been recorded.
            throw new IOException("no route to " + request.url().host());
        } finally {
            running.decrementAndGet();
        }
    }

    /**
     * logs in: the account-info answer {@code userJson} (the User fields, e.g. MemberId) is saved by
     * AccountService, then LoginEvent is posted as the login screen does
     */
    public void login(String userJson) throws Exception {
        // The canned answer wraps userJson in Data with code 0, e.g.
        // {"code":0,"Data":{"MemberId":"1001"}}.
        answer("Account/GetAccountInfo", "{\"code\":0,\"Data\":" + userJson + "}");
        new AccountService().fetchUserInfo(RuntimeEnvironment.getApplication(), "login", new ApiCallbacks.UserInfoCallback() {
            @Override
            public void onResult(int code, UserInfoResult result) {
            }
        });
        // The callback does nothing; settle waits until the fetch and its saving are done, and
        // only then is the login event posted.
        settle();
        EventBus.getDefault().post(new LoginEvent(true));
    }

    /** the app's logout: the current user is cleared */
    public static void logout() {
        MyApplication.setCurrentUser(null);
    }

    /** shows {@code fragment} in an AppCompat screen of the app's theme, as a tab or page hosts it */
    public static <F extends Fragment> F host(F fragment) {
        // setup takes Host to resumed, and commitNow attaches the fragment before returning, so
        // its views exist for the caller.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(Host.CONTAINER, fragment).commitNow();
        return fragment;
    }

    public static class Host extends AppCompatActivity {
        /**
         * A fixed id for the container view that host adds fragments into.
         */
        static final int CONTAINER = 0x7f7f0001;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that AppCompat finds an AppCompat theme
            // when the activity is created.
            setTheme(com.lansator.bstapplib.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared by c itself, and the null target requires
        // the field to be static.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
