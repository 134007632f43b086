/*
 * Wraps read-only checks on android.os.Build: the running SDK level and the device model name.
 * Each value is read again on every call. CustomActivity uses isHoneycomb to decide whether the
 * clipboard can be set.
 */
package jp.welvivo;

import android.os.Build;

/**
 * <b>CompatibilityManager</b>
 */
public class CompatibilityManager {
    //--------------------------------------------------------------------------
    // CONSTANT
    //--------------------------------------------------------------------------
    public final static String KINDLE_FIRE_MODEL = "Kindle Fire";

    //--------------------------------------------------------------------------
    // PUBLIC FUNCTION
    //--------------------------------------------------------------------------
    /**
     * <b>getSdkVersion</b> Get SDK version
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * <b>isHoneycomb</b> Check Honeycomb
     */
    public static boolean isHoneycomb() {
        // True on API 11 and above; for example, SDK 10 gives false.
        return getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * <b>isKindleFire</b> Check Kindle Fire
     */
    public static boolean isKindleFire() {
        // An exact, case-sensitive match of the model string against the constant above.
        return Build.MODEL.equals(KINDLE_FIRE_MODEL);
    }
}
