package com.pelrovik.pbx.ns.dataobject.model.user;

/**
 * Holds no fields: nothing in the app reads this answer.
 */
public class PrivacyObject {
}
