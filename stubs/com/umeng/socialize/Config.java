// Stand-in for the Umeng social SDK's Config: holds the settings the app writes.
package com.umeng.socialize;

public class Config {

    public static String REDIRECT_URL = "";
}
