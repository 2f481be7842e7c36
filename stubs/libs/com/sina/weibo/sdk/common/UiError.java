package com.sina.weibo.sdk.common;

/**
 * Stand-in for the Weibo SDK's UiError: the error of a failed Weibo share (the app reads none of it).
 */
public class UiError {
}
