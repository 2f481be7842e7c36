/*
 * Adds nothing beyond the base view callbacks.
 */
package com.pelrovik.pbx.controller.home;

import com.pelrovik.pbx.controller.IViewBase;

public interface IBannerFragmentView extends IViewBase {
}
