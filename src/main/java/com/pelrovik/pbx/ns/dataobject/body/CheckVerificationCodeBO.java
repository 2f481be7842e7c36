package com.pelrovik.pbx.ns.dataobject.body;

/**
 * Nothing in the app sets a field of it, so it goes out as an empty JSON object.
 */
public class CheckVerificationCodeBO {
}
