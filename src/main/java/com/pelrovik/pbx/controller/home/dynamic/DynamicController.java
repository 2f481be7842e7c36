/*
 * Fetches a paged list of social updates and a list of most-visiting users from the backend, and
 * hands each result to an IDynamicView. Both methods take the same path: return silently when no
 * user is logged in, build a Retrofit client for DBService, open a waiting dialog, enqueue the
 * call, then close the dialog in whichever callback fires. A response that passes
 * RequestErrorHandler and has status 1 goes to the view; any other status shows the server's
 * message, and a transport failure shows a fixed network-error text.
 */
package com.pelrovik.pbx.controller.home.dynamic;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.dynamic.DynamicBO;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicVisitObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DynamicController {

    /**
     * Kept so the callbacks, which run after the method has returned, can anchor error and message
     * dialogs; set once in the constructor.
     */
    private View rootView;
    private Context context;

    public DynamicController(View rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * Sends dynamicBO as the JSON body with the token and reports the page through
     * dynamicView.setDynamicData; when not logged in, nothing is requested, shown or called back.
     */
    public void getSocialUpdateList(String token, DynamicBO dynamicBO, IDynamicView dynamicView){

        if(!AppInfo.getInstance().isLogined()){
            return;
        }

        // A new Retrofit instance and Gson converter are built on every call, not shared between
        // calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService request = retrofit.create(DBService.class);
        Gson gson =new Gson();
        // With Gson's defaults, the object's field names become the JSON keys the server receives.
        String dynamicBoBodyStr=gson.toJson(dynamicBO);
        Call<CommonModel<DynamicPageInfo>> call = request.getSocialUpdateList(token,
                RequestBody.create(MediaType.parse("application/json"), dynamicBoBodyStr));
        // Opened before enqueue and closed as the first step of both callbacks, so it is dismissed
        // on every outcome, including the early return after a failed error check.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<DynamicPageInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<DynamicPageInfo>> call, Response<CommonModel<DynamicPageInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When the check fails, the callback stops here and no view method is called.
                if (!RequestErrorHandler.checkRequestError(response, rootView, context))
                    return;
                int code = response.body().getData().getStatus();
                if (code == 1) {
                    DynamicPageInfo dynamicPageInfo = response.body().getData().getResultData().getData();
                    // A current_page of 1 gives false, and 2 or higher gives true, which the view
                    // receives as isLoadMore.
                    boolean isLoadMore = dynamicPageInfo.getCurrent_page() > 1;
                    dynamicView.setDynamicData(dynamicPageInfo, isLoadMore);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<DynamicPageInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }


    /**
     * Same flow as getSocialUpdateList, but only the token is sent, and the list goes to
     * dynamicView.setVisitData.
     */
    public void getMostVisitUserList(String token, IDynamicView dynamicView) {

        if(!AppInfo.getInstance().isLogined()){
            return;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService request = retrofit.create(DBService.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");

        Call<CommonModel<List<DynamicVisitObject>>> call = request.getMostVisitUserList(token);
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new retrofit2.Callback<CommonModel<List<DynamicVisitObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<List<DynamicVisitObject>>> call, Response<CommonModel<List<DynamicVisitObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context))
                    return;
                int code = response.body().getData().getStatus();
                if (code == 1) {
                    List<DynamicVisitObject> visitList = response.body().getData().getResultData().getData();
                    dynamicView.setVisitData(visitList);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<List<DynamicVisitObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }
}
