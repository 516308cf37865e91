// Stand-in for the Hyphenate chat SDK's EMError: the error codes the app and the stand-in use.
package com.hyphenate;

public class EMError {

    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int SERVER_NOT_REACHABLE = 300;
}
