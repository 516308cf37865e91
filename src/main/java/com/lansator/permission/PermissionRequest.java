/*
 * Requests runtime permissions through a builder. build() creates the request and starts it
 * immediately, so the setters must be called before build. Results arrive through two callbacks. a
 * forwards grants to the GrantedCallback. b lets a RationaleInterceptor take over a refusal, or
 * otherwise shows the rationale message as a dialog or a toast. WeakListener holds another
 * listener through a weak reference and forwards calls only while it is still reachable.
 */
package com.lansator.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.b.a.i;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * 功能：权限请求
 */
public class PermissionRequest implements com.b.a.c_2 {
    /**
     * Both callbacks read the activity, listeners and message from this builder, so it stays
     * referenced for the request's lifetime.
     */
    private Builder builder;

    public PermissionRequest(Builder builder) {
        this.builder = builder;
    }

    private void requestPermissions() {
        //页面状态已保存时不再发起请求
        if (builder.activity instanceof FragmentActivity && ((FragmentActivity) builder.activity).getSupportFragmentManager().isStateSaved()) {
            // With the state saved, the interceptor is told of a refusal with an empty list and
            // false, and no request is made.
            if (builder.rationaleInterceptor != null) {
                builder.rationaleInterceptor.shouldInterceptRationale(Collections.<String>emptyList(), false);
            }
            return;
        }
        i.a(builder.activity)
                .a(builder.permissions)
                .a(this);
    }

    @Override
    public void a(List<String> permissions, boolean all) {
        if (builder.grantedListener != null) {
            builder.grantedListener.onGranted(permissions, all);
        }
    }

    @Override
    public void b(List<String> permissions, boolean always) {
        // An interceptor that returns true takes over fully, so neither a dialog nor a toast
        // appears.
        if (builder.rationaleInterceptor != null && builder.rationaleInterceptor.shouldInterceptRationale(permissions, always)) {
            return;
        }
        // Without a rationale message, a refusal produces no UI.
        if (TextUtils.isEmpty(builder.rationaleMessage)) {
            return;
        }
        // When always is true, a dialog shows the message and its positive button calls i.a with
        // the activity; otherwise the message appears as a long toast.
        if (always) {
            new AlertDialog.Builder(builder.activity)
                    .setTitle("")
                    .setMessage(builder.rationaleMessage)
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            i.a((Context) builder.activity);
                        }
                    })
                    .show();
        } else {
            Toast.makeText(builder.activity, builder.rationaleMessage, Toast.LENGTH_LONG).show();
        }
    }

    public static class Builder {
        private String[] permissions;
        private CharSequence rationaleMessage;
        private RationaleInterceptor rationaleInterceptor;
        private GrantedCallback grantedListener;
        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment activity) {
            // Stores the host activity as returned at this moment, which is null for a fragment
            // not yet attached.
            this.activity = activity.getActivity();
        }

        /**
         * 设置要请求的权限
         */
        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * 设置权限授予回调
         */
        public Builder setGrantedListener(GrantedCallback grantedListener) {
            this.grantedListener = grantedListener;
            return this;
        }

        /**
         * 设置权限拒绝回调
         */
        public Builder setRationaleInterceptor(RationaleInterceptor rationaleInterceptor) {
            this.rationaleInterceptor = rationaleInterceptor;
            return this;
        }

        /**
         * 设置权限拒绝后弹窗提示文案设置
         */
        public Builder setRationaleMessage(CharSequence rationaleMessage) {
            this.rationaleMessage = rationaleMessage;
            return this;
        }

        /**
         * Because the request starts inside build, the returned object is already in flight.
         */
        public PermissionRequest build() {
            PermissionRequest request = new PermissionRequest(this);
            request.requestPermissions();
            return request;
        }
    }

    /**
     * Holds its delegate weakly; once nothing else keeps the delegate alive, calls are only
     * logged.
     */
    static class WeakListener implements com.b.a.c_2 {
        private WeakReference<com.b.a.c_2> listener;

        WeakListener(com.b.a.c_2 listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void a(List<String> permissions, boolean all) {
            Log.d("tag", "hasPermission");
            if (listener.get() != null) {
                listener.get().a(permissions, all);
            }
        }

        @Override
        public void b(List<String> permissions, boolean always) {
            Log.d("tag", "noPermission");
            if (listener.get() != null) {
                listener.get().b(permissions, always);
            }
        }
    }
}
