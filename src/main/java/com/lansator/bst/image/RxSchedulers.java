package com.lansator.bst.image;

import io.reactivex.ac;
import io.reactivex.ad;
import io.reactivex.y;

/**
 * 调度者共用
 */

public class RxSchedulers {

    /**
     * This is a reusable transformer. It moves the upstream's subscription and its result delivery
     * onto the two schedulers applied below.
     */
    public static <T> ad<T, T> applySchedulers() {
        return new ad<T, T>() {
            @Override
            public ac<T> a(y<T> upstream) {
                return upstream
                        .c(io.reactivex.k.a_2.b())
                        .a(io.reactivex.a.b.a_2.a());
            }
        };
    }
}
