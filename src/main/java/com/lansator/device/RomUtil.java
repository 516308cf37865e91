/*
 * Classifies the running system from the build display text, a system property read with the
 * getprop command, and the SDK level, so callers can pick a status-bar strategy. getRomType tests
 * in a fixed order: MIUI, then Flyme, then Marshmallow or later. A device that matches several
 * checks therefore gets the first match. isOptimizedRom is true exactly when getRomType would
 * return something other than OTHER.
 */
package com.lansator.device;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 功能：rom 工具类
 */
public class RomUtil {
    /**
     * 是否为优化过的rom
     */
    public static boolean isOptimizedRom() {
        return isMiui() || isFlyme() || isMarshmallowOrLater();
    }

    /**
     * Returns one of the RomType codes. StatusBarUtil switches on the raw values 1 to 3, so
     * renumbering these constants changes its behaviour.
     */
    public static int getRomType() {
        if (isMiui()) {
            return RomType.MIUI;
        } else if (isFlyme()) {
            return RomType.FLYME;
        } else if (isMarshmallowOrLater()) {
            return RomType.MARSHMALLOW;
        } else {
            return RomType.OTHER;
        }
    }

    class RomType {
        public static final int MIUI = 1;
        public static final int FLYME = 2;
        public static final int MARSHMALLOW = 3;
        public static final int OTHER = 4;
    }

    private static boolean isFlyme() {
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")){
            String[] versionNum = display.split(" ");
            for (String num : versionNum) {
                if (num.matches(("")))
                    return true;
            }
        }
        return false;
    }

    private static boolean isMiui() {
        String versionCode = getSystemProperty("");
        if (!TextUtils.isEmpty(versionCode)) {
            try {
                // Text that is not an integer throws here and falls through to false. For example
                // "5" gives true and "3" gives false.
                int code = Integer.parseInt(versionCode);
                return code >= 4;
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Get the value for the given key.
     *
     * @param propName the property name
     * @return the first output line of getprop, or null on an I/O error
     */
    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs getprop as a child process and keeps only the first line of its output. That
            // line is null if the command printed nothing.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            // On success the reader is already closed. This second close covers a failure inside
            // readLine.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }
}
