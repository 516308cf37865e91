// Stand-in for the Umeng social SDK's context holder (obfuscated d): the running Application, read on first use.
package com.umeng.socialize.utils;

import android.content.Context;

public class d {

    public static Context e = c_2.a();
}
