/*
 * Sends the preview screen's network requests and reports results back through IPreviewView: work
 * detail, like and unlike, collect and uncollect, point-give options, giving points, author info
 * and the visit count. Each method builds its own Retrofit client against DBService.BaseUrl, turns
 * a request object into a JSON body with Gson, adds a "TOKEN_TYPE ACCESS_TOKEN" authorization
 * value and enqueues the call asynchronously. Every method except the visit count opens a waiting
 * dialog before enqueueing and closes it first in both callbacks. A response must pass
 * RequestErrorHandler.checkRequestError, then a status of 1 means success; any other status shows
 * the server's message, and transport failures show a fixed network-error message.
 */
package com.pelrovik.pbx.controller.home;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.GivePointBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeWorkeBO;
import com.pelrovik.pbx.ns.dataobject.body.UserBaseInfoBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkItemDetailBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkVisitBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PreviewController {

    /**
     * Receives every successful result; rootView and context are used only for the waiting and
     * message dialogs.
     */
    private IPreviewView previewView;
    private View rootView;
    private Context context;

    private static final String TAG = "PreviewController";

    /**
     * All three references are kept for the controller's lifetime and read inside the asynchronous
     * callbacks, so the view and context must still be usable whenever a response arrives.
     */
    public PreviewController(IPreviewView view,View rootView, Context context){
        this.previewView = view;
        this.rootView = rootView;
        this.context = context;

    }

    /**
     * Convenience overload that packs the login flag, user id, work type and work uuid into a
     * WorkItemDetailBO and hands it to the overload below, so both entry points share one request
     * path.
     */
    public void requestWorkItemDetail(int is_login, String user_uid, int work_type_id, String work_uuid){
        WorkItemDetailBO bodyObject = new WorkItemDetailBO();
        bodyObject.setIs_login(is_login);
        bodyObject.setUser_uid(user_uid);
        bodyObject.setWork_type_id(work_type_id);
        bodyObject.setWork_uuid(work_uuid);
        this.requestWorkItemDetail(bodyObject);

    }

   /**
    * Fetches one work's details and ends in one of three ways: status 1 passes the detail to
    * setData, error code 20068 clears the view with setData(null) and shows the message, and any
    * other status only shows the message.
    */
   public void requestWorkItemDetail(WorkItemDetailBO bo) {
        // A new client is built on every call; GsonConverterFactory is what decodes the reply into
        // CommonModel, so the response types below must match the JSON shape.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);
        // 这里我们想上传一个JSON字符串

        // 首先我们需要使用Gson将对象转换为JSON
        Gson gson = new Gson();
        // Gson uses the object's field names as JSON keys unless they are annotated otherwise, so
        // renaming a field in the request object changes what the server receives.
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<WorkItemDetail>> call = dbService.getWorkDetails(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        // Opened before enqueue so it covers the whole wait; each callback path closes it, which
        // keeps one open and one close per request.
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<WorkItemDetail>>() {
            @Override
            public void onResponse(Call<CommonModel<WorkItemDetail>> call, Response<CommonModel<WorkItemDetail>> response) {

                // Closed before the error check so that the early return below cannot leave the
                // dialog on screen.
                CommonUtil.closeRequestWaitingDialog();

                // When the check returns false the callback stops here, so the body is only read
                // after the check passes.
                if(!RequestErrorHandler.checkRequestError(response,PreviewController.this.rootView, PreviewController.this.context)) return;

                // The payload sits three levels deep: body, then its data wrapper carrying status
                // and message, then resultData and its data.
                if(response.body().getData().getStatus() == 1){
                    CommonModel<WorkItemDetail> responseBO =  response.body();
                    WorkItemDetail data = response.body().getData().getResultData().getData();
                    previewView.setData(data);
                }else if(response.body().getData().getErrorInfo().getCode() == 20068){
                    previewView.setData(null);
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 1000, rootView, PreviewController.this.context);
                }else{
                    // For any other failed status the view is left untouched and keeps whatever it
                    // showed before.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<WorkItemDetail>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

            }
        });
    }


    /**
     * Likes the given work; on status 1 the view is told like status 1 for the same type id and
     * uuid, otherwise only the message is shown and the view keeps its prior state.
     */
    public void likeWork(int work_type_id,String work_uuid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        LikeWorkeBO bo = new LikeWorkeBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<EmptyObject>> call = dbService.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> responseBO =  response.body();
                    // work_type_id and work_uuid are captured from the method's parameters, so the
                    // update names the work this request was sent for, even if the screen has
                    // moved to another work meanwhile.
                    previewView.updateWorkLikeStatus(work_type_id, work_uuid,1);
                }else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);
            }
        });
    }


    /**
     * Same flow as likeWork against the cancel endpoint; success reports like status 0.
     */
    public void cancelLikeWork(int work_type_id,String work_uuid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        LikeWorkeBO bo = new LikeWorkeBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<EmptyObject>> call = dbService.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> responseBO =  response.body();
                    previewView.updateWorkLikeStatus(work_type_id, work_uuid, 0);
                }else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);
            }
        });
    }


    /**
     * Same flow as likeWork against the collect endpoint; success reports collect status 1 through
     * updateWorkCollectStatus.
     */
    public void collectWork(int work_type_id,String work_uuid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        LikeWorkeBO bo = new LikeWorkeBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<EmptyObject>> call = dbService.collectWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> responseBO =  response.body();
                    previewView.updateWorkCollectStatus(work_type_id, work_uuid,1);
                }else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);
            }
        });
    }


    /**
     * Same flow as collectWork against the cancel endpoint; success reports collect status 0.
     */
    public void cancelCollectWork(int work_type_id,String work_uuid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        LikeWorkeBO bo = new LikeWorkeBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<EmptyObject>> call = dbService.cancelCollectWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> responseBO =  response.body();
                    previewView.updateWorkCollectStatus(work_type_id, work_uuid,0);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

            }
        });
    }

    /**
     * Asks the server which point amounts can be given to this work and passes the returned
     * PointSelection, unchanged, to updateGivePointSelection.
     */
    public void getGiveWorkPointSelection(int work_type_id,String work_uuid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        LikeWorkeBO bo = new LikeWorkeBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<PointSelection>> call = dbService.getGiveWorkPointSelection(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<PointSelection>>() {
            @Override
            public void onResponse(Call<CommonModel<PointSelection>> call, Response<CommonModel<PointSelection>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<PointSelection> responseBO =  response.body();

                    // Unwrapped the same three levels as the detail request; the view receives
                    // whatever object the decoder produced.
                    PointSelection data = response.body().getData().getResultData().getData();
                    previewView.updateGivePointSelection(data);

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }
            }

            @Override
            public void onFailure(Call<CommonModel<PointSelection>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);
            }
        });
    }

    /**
     * Gives points to a work; GivePointBO adds the point amount to the type id and uuid. For
     * example givePointToWork(1, "abc", 5) ends, on status 1, in updateWorkGivePointCount(1,
     * "abc", 5), so the view gets the amount just given, not a count read back from the server.
     */
    public void givePointToWork(int work_type_id,String work_uuid, int points) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        GivePointBO bo = new GivePointBO();
        bo.setWork_type_id(work_type_id);
        bo.setWork_uuid(work_uuid);
        bo.setPoint(points);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<EmptyObject>> call = dbService.givePointToWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<EmptyObject> responseBO =  response.body();
                    // points is the method parameter captured by the callback, not a value from
                    // the response, which is empty.
                    previewView.updateWorkGivePointCount(work_type_id, work_uuid, points);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

            }
        });
    }

    /**
     * Fetches profile info for one user id through a UserBaseInfoBO that carries only that id, and
     * passes the result to updateUserInfo.
     */
    public void getUserBasicInfoMore(String user_uid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        DBService dbService = retrofit.create(DBService.class);

        // 首先我们需要使用Gson将对象转换为JSON
        UserBaseInfoBO bo = new UserBaseInfoBO();
        bo.setUser_uid(user_uid);
        Gson gson = new Gson();
        String json = gson.toJson(bo);

        // 然后我们创建一个请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // 之后我们调用这个请求并进行异步加载
        Call<CommonModel<ProfileBaseInfo>> call = dbService.getUserBasicInfoMore(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
        CommonUtil.openRequestWaitingDialog(this.context);
        call.enqueue(new Callback<CommonModel<ProfileBaseInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileBaseInfo>> call, Response<CommonModel<ProfileBaseInfo>> response) {

                CommonUtil.closeRequestWaitingDialog();

                if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

                if(response.body().getData().getStatus() == 1){
                    CommonModel<ProfileBaseInfo> responseBO =  response.body();
                    ProfileBaseInfo data = response.body().getData().getResultData().getData();
                    previewView.updateUserInfo(data);

                }else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

                }

            }

            @Override
            public void onFailure(Call<CommonModel<ProfileBaseInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

            }
        });
    }

    /**
     * Reports a visit to a work. Unlike the other requests it opens no waiting dialog and makes no
     * view update on success; only a failed status or a transport failure shows anything.
     */
    public void updateWorkVisitCount(int work_type_id,String work_uuid) {
       Retrofit retrofit = new Retrofit.Builder()
               .baseUrl(DBService.BaseUrl)
               .addConverterFactory(GsonConverterFactory.create()).build();
       DBService dbService = retrofit.create(DBService.class);
       // Login state is read from the AppInfo singleton at call time rather than passed in, so the
       // body reflects whoever is logged in when the visit is sent.
       AppInfo appInfo = AppInfo.getInstance();
       WorkVisitBO bo = new WorkVisitBO();
       bo.setWork_uuid(work_uuid);
       bo.setWork_type_id(work_type_id);
       // Logged in gives is_login 1 with the user's uuid; logged out gives 0 with an empty user
       // id.
       bo.setIs_login(appInfo.isLogined() ? 1 : 0);
       bo.setUser_uid(appInfo.isLogined() ? appInfo.getUuid() : "");
       Gson gson = new Gson();
       String json = gson.toJson(bo);

       RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       Call<CommonModel<EmptyObject>> call = dbService.updateWorkVisitCount(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,requestBody);
       // No dialog is opened before this call, so neither callback closes one.
       call.enqueue(new Callback<CommonModel<EmptyObject>>() {
           @Override
           public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {

               if(!RequestErrorHandler.checkRequestError(response, PreviewController.this.rootView, PreviewController.this.context)) return;

               // Status 1 is silently accepted; only a different status shows the server's
               // message.
               if(response.body().getData().getStatus() != 1){
                   CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, PreviewController.this.rootView, PreviewController.this.context);

               }
           }

           @Override
           public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
               CommonUtil.showMessageDialog("网络异常", 3, 2000, PreviewController.this.rootView, PreviewController.this.context);
           }
       });
   }

}
