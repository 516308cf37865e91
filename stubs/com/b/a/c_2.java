// Stand-in for XXPermissions' OnPermission callback, under the name the code calls it by (com.b.a.c_2).
package com.b.a;

import java.util.List;

public interface c_2 {
    /** Granted permissions; all is true when every requested permission was granted. */
    void a(List<String> granted, boolean all);

    /** Denied permissions; always is true when one of them was denied for good. */
    void b(List<String> denied, boolean always);
}
