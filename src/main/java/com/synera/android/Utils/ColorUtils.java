/*
 * Adds a leading '#' to a non-blank hex colour that lacks one, e.g. "ff0000" becomes "#ff0000".
 */
package com.synera.android.Utils;

public class ColorUtils {

    public static String formatHex(String hex) {

        return checkHash(hex);
    }

    public static String checkHash(String hex) {
        if (!StringUtils.isBlank(hex) && !hex.startsWith("#")) {
            return '#' + hex;
        }
        return hex;
    }

}
