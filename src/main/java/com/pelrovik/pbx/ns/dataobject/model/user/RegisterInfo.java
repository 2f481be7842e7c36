package com.pelrovik.pbx.ns.dataobject.model.user;

/**
 * Registering logs the new user in, so the answer is a LoginInfo.
 */
public class RegisterInfo extends LoginInfo {
}
