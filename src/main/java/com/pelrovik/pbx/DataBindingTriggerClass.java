package com.pelrovik.pbx;

/**
 * Empty class used to trigger the data binding annotation processor.
 */
public class DataBindingTriggerClass {
}
