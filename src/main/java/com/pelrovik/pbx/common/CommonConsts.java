/*
 * Gathers the fixed version, storage endpoint, bucket name, image referer, policy page addresses
 * and package name as static fields. The last three are not final and can be reassigned at run
 * time.
 */
package com.pelrovik.pbx.common;

public class CommonConsts {

    public static final String VERSION = "1.0.0";
    public static final String OSS_URL = "https://oss.sample-site.example/";
    public static final String OSS_END_POINT = "https://oss.sample-site.example";
    public static final String BUCKET_NAME = "playbox";
    public static final String HEADER_IMAGE_REFERER = "https://www.sample-site.example/";
    public static String agreementUrl = "https://www.sample-site.example/agreement";
    public static String privacyUrl = "https://www.sample-site.example/privacy_policy";
    public static String packageName = "com.aplaybox.pbx";
}
