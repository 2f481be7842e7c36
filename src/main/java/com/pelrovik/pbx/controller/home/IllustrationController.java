/*
 * Sends the illustration page's requests to the backend and passes each result back to an
 * IllustrationFragment. Every public method builds a Retrofit DBService, turns a request object
 * into a JSON body with Gson, and enqueues the call. All of them except the visit counter open the
 * shared waiting dialog before enqueueing, and both callbacks close it first. Each response goes
 * through RequestErrorHandler.checkRequestError. After that, a status of 1 in the body's data
 * either updates the fragment or, in the visit report, needs no action; any other status shows the
 * server message. The only state shared across calls is the stored view and context used for
 * dialogs.
 */
package com.pelrovik.pbx.controller.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.body.DrawDetailBO;
import com.pelrovik.pbx.ns.dataobject.body.DrawDetailItemBO;
import com.pelrovik.pbx.ns.dataobject.body.GiveIllustrationPointBO;
import com.pelrovik.pbx.ns.dataobject.body.IllustrationVisitBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeIllustrationBO;
import com.pelrovik.pbx.ns.dataobject.body.UserBaseInfoBO;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailItemObject;
import com.pelrovik.pbx.ns.dataobject.model.DrawDetailObject;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ui.pages.home.IllustrationFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stores no per-request state. Each anonymous callback captures its own method arguments, such as
 * the uuid, the type id, the position and the image, and uses them only when the response arrives.
 */
public class IllustrationController {

    /**
     * Used to open the waiting dialog and passed to every message dialog and to
     * RequestErrorHandler.
     */
    private Context context;
    /**
     * Passed with the context to every message dialog and to the error handler. It is set once in
     * the constructor and never reassigned.
     */
    private View rootView;

    /**
     * Both references are stored exactly as given and kept for the controller's lifetime, so every
     * later callback shows its dialogs against this view and context.
     */
    public IllustrationController(View rootView,Context context) {
        this.rootView=rootView;
        this.context=context;
    }

    //获取指定绘图作品的详细信息
    public void getIllustrationDetails(String accessToken, DrawDetailBO bo, IllustrationFragment illustrationView,boolean isInitLoginStatus){
        // Each method builds its own Retrofit client with DBService.BaseUrl and the Gson converter,
        // so a change to the converter has to be repeated in every method.
        DBService service=new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        // Gson serializes the caller's DrawDetailBO as given, and the resulting JSON becomes the
        // request body. With Gson's default settings, null fields are left out of the JSON.
        String content=new Gson().toJson(bo);

        // Unlike the other methods, this one takes the authorization value from the caller instead
        // of building it from AppInfo.TOKEN_TYPE and AppInfo.ACCESS_TOKEN. The caller must
        // therefore pass the complete header value.
        Call<CommonModel<DrawDetailObject>> call=service.getIllustrationDetails(accessToken,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content));
        // The dialog opens before enqueue so it is already visible while the request runs. Both
        // callbacks close it before doing anything else.
        CommonUtil.openRequestWaitingDialog(context);
        // enqueue runs the request asynchronously. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which is why the callbacks can touch dialogs and the
        // fragment directly.
        call.enqueue(new Callback<CommonModel<DrawDetailObject>>() {
            @Override
            public void onResponse(Call<CommonModel<DrawDetailObject>> call, Response<CommonModel<DrawDetailObject>> response) {
                // The dialog is closed before the error check, so the early return on a rejected
                // response still removes it.
                CommonUtil.closeRequestWaitingDialog();
                // The body is read only when checkRequestError returns true. On false, this
                // callback returns without reading it.
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                // A status of 1 marks success. The payload sits in
                // body().getData().getResultData().getData().
                if(response.body().getData().getStatus()==1){
                    // The detail object is passed to the fragment exactly as decoded.
                    DrawDetailObject detailObject=response.body().getData().getResultData().getData();
                    // isInitLoginStatus is passed through unchanged from the caller on both the
                    // success path and the 90000 path.
                    illustrationView.setDetails(detailObject,isInitLoginStatus);
                }else{
                    // Error code 90000 is the only failure that also updates the fragment. Every
                    // other non-1 status only shows the message.
                    if(response.body().getData().getErrorInfo().getCode()==90000){
                        // setDetails receives null together with the same isInitLoginStatus flag,
                        // so the fragment has to accept a null detail object.
                        illustrationView.setDetails(null,isInitLoginStatus);
                        // This branch passes 1000 as the third argument where every other message
                        // call in the class passes 2000.
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 1000,rootView,context);
                    }else
                        CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            // Retrofit calls onFailure for network errors and for exceptions while building the
            // request or converting the response. HTTP error statuses arrive in onResponse
            // instead.
            @Override
            public void onFailure(Call<CommonModel<DrawDetailObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // Without a server message to show, a fixed "网络异常" (network error) text is used.
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //获取指定用户除了指定作品之外的其它绘图作品
    public void getUserOtherIllustrations(String accessToken, DrawDetailItemBO bo, IllustrationFragment illustrationFragment){
        // Follows the same flow as the detail request and also uses a caller-supplied
        // authorization value.
        DBService service=new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        String content=new Gson().toJson(bo);

        // The serialized DrawDetailItemBO is the only input sent. This method adds no fields of
        // its own.
        Call<CommonModel<List<DrawDetailItemObject>>> call=service.getUserOtherIllustrations(accessToken,RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content));
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<List<DrawDetailItemObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<List<DrawDetailItemObject>>> call, Response<CommonModel<List<DrawDetailItemObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // Same gate as above: the list is read only after checkRequestError returns true.
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if(response.body().getData().getStatus()==1){
                    // The whole decoded list goes to setItemList without any filtering or copying
                    // here.
                    List<DrawDetailItemObject> itemObjectList=response.body().getData().getResultData().getData();
                    illustrationFragment.setItemList(itemObjectList);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<List<DrawDetailItemObject>>> call, Throwable t) {
                // Closed here as well, so the dialog never stays open after a network failure.
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //点赞给定的作品
    public void likeWork(int work_type_id,String work_uuid,IllustrationFragment illustrationFragment) {

        // The request body carries only the work uuid. work_type_id is not sent and is only handed
        // back to the fragment on success.
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        // The body object is created fresh for each call, so concurrent likes do not share request
        // data.
        LikeIllustrationBO bo = new LikeIllustrationBO();
        bo.setIllustration_uuid(work_uuid);

        String content = new Gson().toJson(bo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // The header value is TOKEN_TYPE, a space, then ACCESS_TOKEN, and both static fields are
        // read when this line runs. For example, TOKEN_TYPE "Bearer" with ACCESS_TOKEN "abc" gives
        // "Bearer abc".
        Call<CommonModel<EmptyObject>> call = service.likeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                // Only a status of 1 changes the UI. Nothing is updated before the request, so a
                // rejected or failed like leaves the fragment as it was.
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    // State 1 is reported for the same type id and uuid that were captured when
                    // the call was made.
                    illustrationFragment.updateWorkLikeStatus(work_type_id,work_uuid,1);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //取消对于给定作品的点赞
    public void cancelLikeWork(int work_type_id,String work_uuid,IllustrationFragment illustrationFragment){
        // Mirrors likeWork but calls cancelLikeIllustration, and success reports state 0 instead
        // of 1.
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        bo.setIllustration_uuid(work_uuid);

        String content = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Call<CommonModel<EmptyObject>> call = service.cancelLikeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    // State 0 reaches the same fragment method that likeWork uses with 1.
                    illustrationFragment.updateWorkLikeStatus(work_type_id,work_uuid,0);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //点赞给定的其它作品
    public void likeOtherWork(int work_type_id,String work_uuid,int position,ImageView image,IllustrationFragment illustrationFragment) {

        // Sends the same like request as likeWork. The position and ImageView are not sent; the
        // callback captures them for the fragment.
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        bo.setIllustration_uuid(work_uuid);

        String content = new Gson().toJson(bo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Call<CommonModel<EmptyObject>> call = service.likeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    // updateOtherWorkLikeStatus gets state 1 plus the position and image exactly
                    // as the caller passed them, so it can update that entry of the other-works
                    // list.
                    illustrationFragment.updateOtherWorkLikeStatus(work_type_id,work_uuid,1,position,image);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //取消对于给定的其它作品的点赞
    public void cancelLikeOtherWork(int work_type_id,String work_uuid,int position,ImageView image,IllustrationFragment illustrationFragment){
        // Mirrors likeOtherWork through cancelLikeIllustration, and success reports state 0.
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        bo.setIllustration_uuid(work_uuid);

        String content = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Call<CommonModel<EmptyObject>> call = service.cancelLikeIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    // State 0 goes back with the captured position and image.
                    illustrationFragment.updateOtherWorkLikeStatus(work_type_id,work_uuid,0,position,image);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //收藏给定的作品
    public void collectWork(int work_type_id,String work_uuid,IllustrationFragment illustrationFragment){
        // Reuses LikeIllustrationBO, so the collect request body carries only the illustration
        // uuid.
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        bo.setIllustration_uuid(work_uuid);

        String content = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        // Uses collectIllustration with the same header format as the like requests.
        Call<CommonModel<EmptyObject>> call = service.collectIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    // The collect state, 1, is reported only after the server confirms.
                    illustrationFragment.updateWorkCollectStatus(work_type_id,work_uuid,1);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //取消对于给定的作品的收藏
    public void cancelCollectWork(int work_type_id,String work_uuid,IllustrationFragment illustrationFragment){
        // Mirrors collectWork through cancelCollectIllustration, and success reports state 0.
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        LikeIllustrationBO bo = new LikeIllustrationBO();
        bo.setIllustration_uuid(work_uuid);

        String content = new Gson().toJson(bo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        Call<CommonModel<EmptyObject>> call = service.cancelCollectIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    // State 0 reaches the same fragment method as a successful collect.
                    illustrationFragment.updateWorkCollectStatus(work_type_id,work_uuid,0);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //获取给定作品的赠予积分的选择项
    public void getGiveWorkPointSelection(int workTypeId,String illustrationUuid,IllustrationFragment illustrationFragment){
        // Requests the available point choices for one illustration, sending only its uuid.
        DBService service=new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        LikeIllustrationBO bo=new LikeIllustrationBO();
        bo.setIllustration_uuid(illustrationUuid);

        String content=new Gson().toJson(bo);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);

        Call<CommonModel<PointSelection>> call=service.getGiveIllustrationPointSelection(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,body);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<PointSelection>>() {
            @Override
            public void onResponse(Call<CommonModel<PointSelection>> call, Response<CommonModel<PointSelection>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if(response.body().getData().getStatus()==1){
                    CommonModel<PointSelection> result = response.body();
                    // The PointSelection payload is passed to updateGivePointSelection as decoded.
                    PointSelection pointSelection=response.body().getData().getResultData().getData();
                    illustrationFragment.updateGivePointSelection(pointSelection);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<PointSelection>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //给指定的作品赠予积分
    public void givePointToWork(int work_type_id,String work_uuid,int point,IllustrationFragment illustrationFragment){
        // Unlike the like and collect bodies, GiveIllustrationPointBO carries the work type id and
        // the point amount as well as the uuid.
        DBService service=new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        GiveIllustrationPointBO bo=new GiveIllustrationPointBO();
        bo.setWork_type_id(work_type_id);
        bo.setIllustration_uuid(work_uuid);
        // The same point value is sent here and, on success, handed to the fragment.
        bo.setPoint(point);

        String content=new Gson().toJson(bo);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);

        // Authorization is again built from the static AppInfo token fields at call time.
        Call<CommonModel<EmptyObject>> call=service.givePointToIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,body);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if(response.body().getData().getStatus()==1){
                    CommonModel<EmptyObject> result = response.body();
                    // The response is an EmptyObject, so the fragment receives the amount the
                    // caller gave rather than a total from the server.
                    illustrationFragment.updateWorkGivePointCount(work_type_id,work_uuid,point);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //获取指定用户的基本信息
    public void getUserBasicInfoMore(String userUid,IllustrationFragment illustrationFragment){
        // Looks up one user's base profile by uid, using the current app token.
        DBService service=new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        UserBaseInfoBO bo=new UserBaseInfoBO();
        // UserBaseInfoBO carries only the user uid.
        bo.setUser_uid(userUid);

        String content=new Gson().toJson(bo);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);
        Call<CommonModel<ProfileBaseInfo>> call=service.getUserBasicInfoMore(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,body);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<ProfileBaseInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<ProfileBaseInfo>> call, Response<CommonModel<ProfileBaseInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if(response.body().getData().getStatus()==1){
                    CommonModel<ProfileBaseInfo> result = response.body();
                    // The decoded ProfileBaseInfo goes straight to updateUserInfo.
                    ProfileBaseInfo profileBaseInfo=response.body().getData().getResultData().getData();
                    illustrationFragment.updateUserInfo(profileBaseInfo);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<ProfileBaseInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }

    //上报作品的访问次数(不显示等待对话框)
    public void updateIllustrationVisitCount(String illustrationUuid){
        // No waiting dialog is opened here, so neither callback closes one, and the page stays
        // usable while the report is sent.
        DBService service=new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(DBService.class);

        // The login state comes from the AppInfo instance and is read once while this body is
        // built.
        AppInfo appInfo=AppInfo.getInstance();

        IllustrationVisitBO bo=new IllustrationVisitBO();
        bo.setIllustration_uuid(illustrationUuid);
        // is_login is 1 when logged in and 0 otherwise. user_uid holds the user's uuid only when
        // logged in; a logged-out visit sends an empty user_uid.
        bo.setIs_login(appInfo.isLogined()?1:0);
        bo.setUser_uid(appInfo.isLogined()?appInfo.getUuid():"");

        String content=new Gson().toJson(bo);
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),content);

        // The header still uses the static AppInfo token fields, whatever the login state is.
        Call<CommonModel<EmptyObject>> call=service.updateIllustrationVisitCount(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,body);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                if(!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                // A success needs no UI update, so only a status other than 1 produces feedback,
                // and that feedback is the server message.
                if(response.body().getData().getStatus()!=1){
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000,rootView,context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                // Even this background report shows the network-error message when the request
                // cannot complete.
                CommonUtil.showMessageDialog("网络异常", 3, 2000,rootView,context);
            }
        });
    }
}
