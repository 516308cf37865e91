package com.lansator.util;

import io.reactivex.ac;
import io.reactivex.ad;
import io.reactivex.y;

public class RxTransformers {

    /**
     * 在常用的调度器上安排一个可观察对象
     */
    public static <T> ad<T, T> applySchedulers() {
        // Each call returns a new transformer, so T can differ at every use site.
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
