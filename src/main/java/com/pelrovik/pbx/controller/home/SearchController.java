/*
 * Sends the search screen's network requests and passes the parsed results back to an ISeekView or
 * to a list view. Each public request method follows the same path: build a Retrofit client,
 * serialize the request object to JSON with Gson, open the waiting dialog, then enqueue the call.
 * The callback closes the dialog, lets RequestErrorHandler stop on an error, and checks the server
 * status. A status of 1 hands the unwrapped payload to the view, and any other status shows the
 * server's message. Search, tag, category, follow and like calls all share the stored context,
 * root view and ISeekView, and createSearchBO builds the paging and filter body that the search
 * methods send.
 */
package com.pelrovik.pbx.controller.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.StringArrayModel;
import com.pelrovik.pbx.ns.dataobject.body.LikeWorkeBO;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkHotUsedTagsBO;
import com.pelrovik.pbx.ns.dataobject.body.profile.AddOrRemoveBlacklistBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FollowObject;
import com.pelrovik.pbx.ns.dataobject.model.SearchObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.AuthorObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.WorkCategoryAndFormatObject;
import com.pelrovik.pbx.ui.pages.home.ActionListViewNew;
import com.pelrovik.pbx.ui.pages.home.ModelListViewNew;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps no state between requests beyond the three references set in the constructor, so calls can
 * overlap; each one has its own Call and callback, and only the shared waiting dialog links them.
 */
public class SearchController {
    private static final String TAG = "SearchController";

    /**
     * Used to open the waiting dialog before each call and passed to the error handler and message
     * dialogs inside the callbacks.
     */
    private Context context;
    /**
     * Receives every search, tag, category and follow result; the like methods report to the list
     * view passed as an argument instead.
     */
    private ISeekView rsearchView;
    /**
     * Passed to RequestErrorHandler and to every message dialog.
     */
    private View rootView;

    private static final int DATA_ITEM_TYPE_MODEL = 1;
    private static final int DATA_ITEM_TYPE_MOTION = 2;
    private static final int DATA_ITEM_TYPE_AUTHOR = 3;
    private static final int DATA_ITEM_TYPE_ARTICLE = 4;
    private static final int DATA_ITEM_TYPE_ILLUSTRATION = 5;

    /**
     * Only stores the references; no request is sent until one of the public methods is called.
     */
    public SearchController(ISeekView rsearchView, View rootView, Context context) {
        this.rsearchView = rsearchView;
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * Wraps the work type id in the body that requestWorkHotUsedTags serializes; no other field is
     * set.
     */
    private WorkHotUsedTagsBO createWorkHotUsedTagsBO(int work_type_id){
        WorkHotUsedTagsBO workHotUsedTagsBO = new WorkHotUsedTagsBO();
        workHotUsedTagsBO.setWork_type_id(work_type_id);
        return workHotUsedTagsBO;
    }

    /**
     * Fetches the popular tags for one work type and gives the list to setWorkHotUsedTags, which
     * is the same view method that requestHotSearchList feeds.
     */
    public void requestWorkHotUsedTags(int work_type_id){
        // A new client is built on every call, from DBService.BaseUrl and a Gson converter, so it
        // uses whatever base URL that field holds at the time of the call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        WorkHotUsedTagsBO workHotUsedTagsBO = createWorkHotUsedTagsBO(work_type_id);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(workHotUsedTagsBO);
        // The body is the Gson JSON of the request object, sent as application/json, so the server
        // gets the object's field names as JSON keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        // The authorization value is the token type, one space, then the access token, both read
        // from AppInfo at the moment the call is built, so a token refreshed before this point is
        // used.
        Call<StringArrayModel> call = apiInterface.getWorkHotUsedTags(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        // Opened before enqueue, and both callback paths close it first, so neither a reply nor a
        // failure leaves it on screen.
        CommonUtil.openRequestWaitingDialog(context);

        // On Android, Retrofit runs these callbacks on the main thread, which is why they can
        // touch dialogs and views directly.
        call.enqueue(new Callback<StringArrayModel>() {
            @Override
            public void onResponse(Call<StringArrayModel> call, Response<StringArrayModel> response) {
                // Closed before the error check, so an early return still removes the dialog.
                CommonUtil.closeRequestWaitingDialog();
                // When the handler reports a failed reply it stops here and sends nothing to the
                // view; the handler gets the root view and context so that it can react itself.
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                // The HTTP reply can succeed while the server reports a failure in its own status
                // field; only a status of 1 counts as success.
                if (response.body().getData().getStatus()==1){
                    StringArrayModel model = response.body();
                    List<String> tagList = response.body().getData().getResultData().getData();
                    rsearchView.setWorkHotUsedTags(tagList);
                }else{
                    // The server's own message is shown in place of a result, and the view is left
                    // unchanged.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<StringArrayModel> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // Reached when no usable reply arrived at all. A fixed network-error text is shown
                // in place of a server message.
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Fetches the work category and format choices without a request body; only the authorization
     * value is sent.
     */
    public void getWorkCategoryAndFormat(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        // The payload is unwrapped through data, result data and data in turn, just as the other
        // calls do, before it reaches setWorkCategoryAndFormat.
        Call<CommonModel<WorkCategoryAndFormatObject>> call = apiInterface.getWorkCategoryAndFormat(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<WorkCategoryAndFormatObject>>() {
            @Override
            public void onResponse(Call<CommonModel<WorkCategoryAndFormatObject>> call, Response<CommonModel<WorkCategoryAndFormatObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                // On success the view gets the single category-and-format object; on any other
                // status it gets nothing, and only the message is shown.
                if (response.body().getData().getStatus()==1){
                    WorkCategoryAndFormatObject object = response.body().getData().getResultData().getData();
                    rsearchView.setWorkCategoryAndFormat(object);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<WorkCategoryAndFormatObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }


    /**
     * Sends a search with the given body and passes the SearchObject to setData; the endpoint and
     * view method are the same as in requestSearchResultData.
     */
    public void requestModelData(SearchBO obj) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        Gson gson = new Gson();
        // The caller's SearchBO is serialized as given, so createSearchBO's fixed page size of 20
        // and the login fields go out unchanged.
        String jsonReq = gson.toJson(obj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<SearchObject>> call = apiInterface.search(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);

        // The dialog opens after the call is built but before enqueue, so building the call never
        // leaves an unclosed dialog.
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<SearchObject>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchObject>> call, Response<CommonModel<SearchObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<SearchObject> model = response.body();
                    SearchObject object = response.body().getData().getResultData().getData();
                    // The second argument is false for page 1 or lower and true after that, so
                    // page 1 gives false and page 3 gives true. The page is read from obj when the
                    // reply arrives, so a change to obj after the request was sent affects this
                    // flag.
                    rsearchView.setData(object, obj.getCurrent_page() <= 1 ? false : true);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Sends the same search call as requestModelData and hands the result to setData with the same
     * page flag, so the two differ only in which caller uses them.
     */
    public void requestSearchResultData(SearchBO obj) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(obj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<SearchObject>> call = apiInterface.search(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<SearchObject>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchObject>> call, Response<CommonModel<SearchObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<SearchObject> model = response.body();
                    SearchObject object = response.body().getData().getResultData().getData();
                    // Page 0 or 1 gives false here as well, which lets the view tell a first page
                    // apart from a later one.
                    rsearchView.setData(object, obj.getCurrent_page() <= 1 ? false : true);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Searches illustrations through their own endpoint; the reply is a page object typed to
     * IllustrationObject and goes to setIllustrationData.
     */
    public void requestIllustrationData(SearchBO obj) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(obj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        // The same SearchBO shape is sent to every search endpoint; the call's generic type
        // decides how Gson parses the reply.
        Call<CommonModel<SearchPageInfo<IllustrationObject>>> call = apiInterface.searchIllustration(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<SearchPageInfo<IllustrationObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchPageInfo<IllustrationObject>>> call, Response<CommonModel<SearchPageInfo<IllustrationObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<SearchPageInfo<IllustrationObject>> model = response.body();
                    SearchPageInfo<IllustrationObject> object = response.body().getData().getResultData().getData();
                    // The page flag follows the same rule as in the other searches: current page
                    // of 1 or less gives false, and 2 or more gives true.
                    rsearchView.setIllustrationData(object, obj.getCurrent_page() <= 1 ? false : true);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchPageInfo<IllustrationObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Searches articles and passes the page of ArticleObject results to setArticleData.
     */
    public void requestArticleData(SearchBO obj) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(obj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<SearchPageInfo<ArticleObject>>> call = apiInterface.searchArticle(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<SearchPageInfo<ArticleObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchPageInfo<ArticleObject>>> call, Response<CommonModel<SearchPageInfo<ArticleObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<SearchPageInfo<ArticleObject>> model = response.body();
                    SearchPageInfo<ArticleObject> object = response.body().getData().getResultData().getData();
                    // On success the unwrapped page object and the first-page flag go to
                    // setArticleData; on any other status only the message is shown.
                    rsearchView.setArticleData(object, obj.getCurrent_page() <= 1 ? false : true);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchPageInfo<ArticleObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Searches authors and passes the page of AuthorObject results to setAuthorData.
     */
    public void requestAuthorData(SearchBO obj) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(obj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<SearchPageInfo<AuthorObject>>> call = apiInterface.searchAuthor(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<SearchPageInfo<AuthorObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchPageInfo<AuthorObject>>> call, Response<CommonModel<SearchPageInfo<AuthorObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<SearchPageInfo<AuthorObject>> model = response.body();
                    SearchPageInfo<AuthorObject> object = response.body().getData().getResultData().getData();
                    // As in the other searches, the flag is computed from obj's current page when
                    // the reply arrives.
                    rsearchView.setAuthorData(object, obj.getCurrent_page() <= 1 ? false : true);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchPageInfo<AuthorObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Follows the user with the given uid. The widgets and the fan count are only carried through
     * to updateUserFollowStatus, so the view can redraw the exact row that started the request.
     */
    public void followUser(String target_user_uid, LinearLayout focusBt, ImageView focusImg, TextView textFocus,TextView textfansNu,int fansNu){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        // Only the target uid is set on this body before it is serialized.
        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        addOrRemoveBlacklistBO.setTarget_user_uid(target_user_uid);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(addOrRemoveBlacklistBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<FollowObject>> call = apiInterface.followUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                // Two statuses are checked: the outer one says whether the request succeeded, and
                // the FollowObject's own status then chooses the code passed to the view.
                if (response.body().getData().getStatus()==1){
                    FollowObject object = response.body().getData().getResultData().getData();
                    int status = object.getStatus();

                    // A FollowObject status of 1 is passed as 1; any other value, such as 0 or 3,
                    // is passed as 2. Together with cancelFollowUser's 0, the view gets codes 0, 1
                    // and 2.
                    if (status == 1) {
                        rsearchView.updateUserFollowStatus(target_user_uid, 1, focusBt, focusImg, textFocus,textfansNu,fansNu);
                    }else{
                        rsearchView.updateUserFollowStatus(target_user_uid,  2, focusBt, focusImg, textFocus,textfansNu,fansNu);
                    }
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }


    /**
     * Sends the unfollow call with the same uid body as followUser; on success the view always
     * gets code 0, and the FollowObject payload is not read.
     */
    public void cancelFollowUser(String target_user_uid, LinearLayout focusBt, ImageView focusImg, TextView textFocus,TextView textfansNu,int fansNu){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        AddOrRemoveBlacklistBO addOrRemoveBlacklistBO = new AddOrRemoveBlacklistBO();
        addOrRemoveBlacklistBO.setTarget_user_uid(target_user_uid);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(addOrRemoveBlacklistBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<FollowObject>> call = apiInterface.cancelFollowUser(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<FollowObject>>() {
            @Override
            public void onResponse(Call<CommonModel<FollowObject>> call, Response<CommonModel<FollowObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    // The widgets and the fan count given by the caller are passed back unchanged,
                    // so any change to the count is left to the view.
                    rsearchView.updateUserFollowStatus(target_user_uid,  0, focusBt, focusImg, textFocus,textfansNu,fansNu);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<FollowObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Fetches the hot work tags with no request body and sends them to setWorkHotUsedTags, so its
     * result replaces the same view data that requestWorkHotUsedTags sets.
     */
    public void requestHotSearchList(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = retrofit.create(DBService.class);
        // Here the service is stored as dbService, but it is built the same way, from a fresh
        // client with the same base URL and converter.
        Call<StringArrayModel> call = dbService.getHotWorkTags(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<StringArrayModel>() {
            @Override
            public void onResponse(Call<StringArrayModel> call, Response<StringArrayModel> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    List<String> list = response.body().getData().getResultData().getData();
                    // A status of 1 passes the string list straight to the view, with no filtering
                    // or empty check here.
                    rsearchView.setWorkHotUsedTags(list);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<StringArrayModel> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    public void requestSearchHistoryList(){
    }

    /**
     * Builds the search body used by the search methods from the filter ids, keyword, sort order
     * and download type the caller passes, plus login data read from AppInfo. No value is checked,
     * so zero or negative ids are sent as given.
     */
    public SearchBO createSearchBO(int page,int type,int sortBy,int workCategoryId,int workFormatId,int illustrationCategoryId,int illustrationContentTypeId,String keyword,int downloadType,int userTitleTypeId){
        SearchBO sbo = new SearchBO();
        sbo.setWork_category_id(workCategoryId);
        sbo.setWork_format_id(workFormatId);
        sbo.setIllustration_category_id(illustrationCategoryId);
        sbo.setIllustration_content_type_id(illustrationContentTypeId);

        AppInfo appInfo = AppInfo.getInstance();
        // The login flag is sent as an integer: 1 when AppInfo says the user is logged in, and 0
        // otherwise.
        sbo.setIs_login(appInfo.isLogined() ? 1 : 0);
        sbo.setUser_uid(appInfo.getUuid());
        sbo.setType(type);
        sbo.setKeyword(keyword);
        sbo.setSort_by(sortBy);
        sbo.setDownload_type(downloadType);
        sbo.setUser_title_type_id(userTitleTypeId);
        sbo.setCurrent_page(page);
        // The page size is fixed at 20; only the page number comes from the caller.
        sbo.setPer_page(20);
        return sbo;
    }

    /**
     * Likes a work shown in a ModelListViewNew. The position and image are only passed back so
     * that list can update that one item after the server agrees.
     */
    public void likeWork(int work_type_id,String work_uuid,int position,ImageView image,ModelListViewNew modelListView){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        // The body carries only the work type id and the work uuid; the position and the image
        // stay on the client.
        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(work_type_id);
        likeWorkeBO.setWork_uuid(work_uuid);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(likeWorkeBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<EmptyObject>> call = apiInterface.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<EmptyObject> model = response.body();
                    // Like status 1 goes to the list view only on success, so on failure the item
                    // keeps whatever state it had.
                    modelListView.updateWorkLikeStatus(work_type_id,work_uuid,1,position,image);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Removes a like through the cancelLikeWork endpoint with the same body as likeWork, and
     * reports status 0 to the same kind of list view.
     */
    public void cancelLikeWork(int work_type_id,String work_uuid,int position,ImageView image,ModelListViewNew modelListView){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(work_type_id);
        likeWorkeBO.setWork_uuid(work_uuid);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(likeWorkeBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<EmptyObject>> call = apiInterface.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<EmptyObject> model = response.body();
                    // A status of 0 goes to the list view only after the server confirms the
                    // change.
                    modelListView.updateWorkLikeStatus(work_type_id,work_uuid,0,position,image);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Same request as likeWork, sent to the same likeWork endpoint; only the view that is updated
     * differs, an ActionListViewNew in place of a ModelListViewNew.
     */
    public void likeWorkMotion(int work_type_id,String work_uuid,int position,ImageView image,ActionListViewNew modelListView){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(work_type_id);
        likeWorkeBO.setWork_uuid(work_uuid);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(likeWorkeBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        // The motion variant uses the same likeWork call as the model variant, so the server tells
        // the two kinds of work apart only by the work type id in the body.
        Call<CommonModel<EmptyObject>> call = apiInterface.likeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<EmptyObject> model = response.body();
                    // On success it passes 1, the like state, to the action list view for the
                    // given position and image.
                    modelListView.updateWorkLikeStatus(work_type_id,work_uuid,1,position,image);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

    /**
     * Removes a like on an item in an ActionListViewNew, using the same cancelLikeWork endpoint
     * and body as cancelLikeWork.
     */
    public void cancelLikeWorkMotion(int work_type_id,String work_uuid,int position,ImageView image,ActionListViewNew modelListView){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService apiInterface = retrofit.create(DBService.class);

        LikeWorkeBO likeWorkeBO = new LikeWorkeBO();
        likeWorkeBO.setWork_type_id(work_type_id);
        likeWorkeBO.setWork_uuid(work_uuid);

        Gson gson = new Gson();
        String jsonReq = gson.toJson(likeWorkeBO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonReq);

        Call<CommonModel<EmptyObject>> call = apiInterface.cancelLikeWork(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN, requestBody);
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response,rootView,context))
                    return;

                if (response.body().getData().getStatus()==1){
                    CommonModel<EmptyObject> model = response.body();
                    // Status 0 reaches the action list view only after the server accepts the
                    // unlike; a failure leaves the item as it was.
                    modelListView.updateWorkLikeStatus(work_type_id,work_uuid,0,position,image);
                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, context);
            }
        });
    }

}
