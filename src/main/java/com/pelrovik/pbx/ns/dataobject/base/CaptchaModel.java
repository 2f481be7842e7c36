package com.pelrovik.pbx.ns.dataobject.base;

/**
 * Envelope whose "result_data"."data" is a number: 1 when a download must first pass a captcha. A
 * missing number reads as null here, and unboxing it then throws.
 */
public class CaptchaModel extends CommonModel<Integer> {
}
