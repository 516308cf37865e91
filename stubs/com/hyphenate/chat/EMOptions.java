// Stand-in for the Hyphenate chat SDK's EMOptions: the settings the app makes (none change what the stand-in does).
package com.hyphenate.chat;

public class EMOptions {

    public void setAcceptInvitationAlways(boolean value) {
    }
}
