package com.pelrovik.pbx.ns.dataobject.model.profile;

/**
 * Holds no fields: nothing in the app reads this answer.
 */
public class ProfileArticles {
}
