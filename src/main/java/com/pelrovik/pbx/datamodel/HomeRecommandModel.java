/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.pelrovik.pbx.datamodel;

public class HomeRecommandModel {
}
