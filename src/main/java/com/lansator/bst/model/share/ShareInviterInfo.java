/*
 * Holds one page of inviters: a count string, a list of InviterEntity records, and a hasNext flag
 * that is true only for the literal "1".
 */
package com.lansator.bst.model.share;

import java.util.Collections;
import java.util.List;

public class ShareInviterInfo {
    private String num;
    private String hasNext;
    private List<InviterEntity> inviters;

    public String getNum() {
        return num;
    }

    public List<InviterEntity> getInviters() {
        // When inviters is unset, this returns the immutable empty list, so adding to the result
        // throws UnsupportedOperationException.
        return inviters == null ? Collections.<InviterEntity>emptyList() : inviters;
    }

    public boolean hasNext() {
        // null, "0" and any other value all give false.
        return "1".equals(hasNext);
    }

    public static class InviterEntity {
        private String uid;
        private String nickname;
        private String icon;
        private String time;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getTime() {
            return time;
        }
    }
}
