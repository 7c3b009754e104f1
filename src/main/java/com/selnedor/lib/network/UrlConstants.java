/*
 * Holds mutable static pieces for building URLs, which AppDataPaths combines.
 */
package com.selnedor.lib.network;

public final class UrlConstants {
    public static String protocol = "http://";
    public static String siteName = "example";
    public static String comSuffix = ".com";
    public static String netSuffix = ".net";
    public static String vnSuffix = ".vn";
    public static String orgSuffix = ".org";
    public static String ukSuffix = ".uk";
    /**
     * Left null here; AppDataPaths fills it in when that class is first initialized.
     */
    public static String imageBaseUrl;

}
