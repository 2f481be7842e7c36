/*
 * Fetches the current user's latest-info object from the backend and hands it to a HomePageView.
 * getMyLatestInfo builds a Retrofit client with Gson conversion and enqueues an asynchronous call.
 * On a response, RequestErrorHandler checks it first. A status of 1 passes the unwrapped payload
 * to the view, and any other status shows the server's message in a dialog anchored on the stored
 * root view and context. Transport failures show a fixed network-error message instead.
 */
package com.pelrovik.pbx.controller;

import android.content.Context;
import android.view.View;

import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomePagesController {

    private Context context;
    private View rootView;

    public HomePagesController(View rootView, Context ctx) {
        this.rootView = rootView;
        this.context = ctx;
    }

    /**
     * The token is passed to the service exactly as received, whereas ArticleController builds its
     * token from AppInfo's type and access token.
     */
    public void getMyLatestInfo(String token, HomePageView homepageView) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DBService.BaseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);
        Call<CommonModel<LatestInfoObject>> call = dbService.getMyLatestInfo(token);
        call.enqueue(new Callback<CommonModel<LatestInfoObject>>() {
            @Override
            public void onResponse(Call<CommonModel<LatestInfoObject>> call, Response<CommonModel<LatestInfoObject>> response) {
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) return;
                // Status 1 is the only path that reaches the view; the payload is unwrapped
                // through data, then result data, then data.
                if (response.body().getData().getStatus() == 1) {
                    LatestInfoObject data = response.body().getData().getResultData().getData();
                    homepageView.setLatestInfo(data);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<LatestInfoObject>> call, Throwable t) {
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }
}
