package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's WebpageObject: a web page shared to Weibo.
 */
public class WebpageObject {

    public byte[] thumbData;
    public String title;
    public String description;
    public String actionUrl;
    public String identify;
    public String defaultText;
}
