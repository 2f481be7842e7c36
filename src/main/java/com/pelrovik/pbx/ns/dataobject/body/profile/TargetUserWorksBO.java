package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Nothing in the app sets a field of it, so it goes out as an empty JSON object.
 */
public class TargetUserWorksBO {
}
