// Stand-in for an Umeng SDK type (obfuscated b.b_2) that the app names only as a field type: holds nothing.
package com.umeng.a.b;

public class b_2 {
}
