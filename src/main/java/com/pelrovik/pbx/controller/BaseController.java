/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrovik.pbx.controller;

public class BaseController {
}
