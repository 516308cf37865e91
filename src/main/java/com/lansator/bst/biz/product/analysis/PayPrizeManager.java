/*
 * Downloads a prize image by URL into Glide's cache and then shows it in a PayCountPrizeDialog
 * through the given FragmentManager. showPrizeImage builds an Observable whose subscribe step
 * blocks on Glide's download and emits the local cache path; the success consumer turns that path
 * into a dialog and adds it with a path-based tag. When the constructor's context is a
 * LifecycleOwner, the manager observes that lifecycle and disposes the pending subscription on
 * ON_DESTROY.
 */
package com.lansator.bst.biz.product.analysis;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.util.RxTransformers;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

public class PayPrizeManager implements LifecycleObserver {

    /**
     * Used both for the dp-to-pixel conversion and as the Glide context, so it must stay valid
     * while a download runs.
     */
    private Context context;
    /**
     * Holds the most recent showPrizeImage subscription, so onDestroy can cancel a download that
     * is still pending.
     */
    private Disposable disposable;

    /**
     * Registers for lifecycle events only when the context is a LifecycleOwner; with any other
     * context, onDestroy is never called automatically.
     */
    public PayPrizeManager(Context context) {
        this.context = context;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void showPrizeImage(final FragmentManager manager, final String filePath) {
        // 300 dp converted to pixels for the current screen density, used as both the width and
        // the height of the download target.
        final int size = AbViewUtil.dip2px(context, 300f);
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Download the image into the cache and hand on its local path
                DrawableTypeRequest glide = Glide.with(context).load(filePath);
                // get() blocks until Glide has stored the file, and throws if the download fails,
                // which turns into an error on the Observable; the scheduler transformer applied
                // below decides which threads the chain runs on.
                File cacheFile = (File) glide.downloadOnly(size, size).get();
                String path = cacheFile.getAbsolutePath();
                // Only the local cache path is emitted, so the dialog reads a file from disk and
                // never fetches the URL itself.
                e.onNext(path);
                e.onComplete();
            }
        }).compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        PayCountPrizeDialog prizeDialog = PayCountPrizeDialog.newInstance(s);
                        // The tag includes the cached path, so dialogs for different images get
                        // different tags.
                        String tag = "dialog" + s;
                        // commitAllowingStateLoss lets the dialog be added even if the download
                        // finishes after the host has saved its state.
                        manager.beginTransaction().add(prizeDialog, tag).commitAllowingStateLoss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Runs when the observed owner reaches ON_DESTROY, so the emitted path is never delivered to a
     * FragmentManager whose host is gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
