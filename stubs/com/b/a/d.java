// Stand-in for XXPermissions' Permission (its Group of permission arrays), under the name the code calls it by (com.b.a.d).
package com.b.a;

import android.Manifest;

public final class d {
    private d() {
    }

    public static final class a_2 {
        private a_2() {
        }

        /** The location group, asked for before the service that reads the location starts. */
        public static final String[] c = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
