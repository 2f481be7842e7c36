/*
 * Holds a recommendation view, its root view and a context given at construction, and offers entry
 * points to request data by sort order, to refresh and to load the next page.
 */
package com.pelrovik.pbx.controller.home;

import android.content.Context;
import android.view.View;

public class ModelRecommandController {
    private IModelRecommandView recommandView;
    private View rootView;
    private Context context;
    public ModelRecommandController(IModelRecommandView recommandView, View rootView, Context context){
        this.recommandView = recommandView;
        this.rootView = rootView;
        this.context = context;
    }
    public void requestData(int sortOrder){

    }
    public void refresh(){

    }
    public void requestNextPageData(){

    }
}
