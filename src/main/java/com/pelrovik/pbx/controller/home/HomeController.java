/*
 * Fetches home-screen content from the backend and passes the results to the screen's view
 * interfaces: article categories, recommended, category-filtered and searched article pages,
 * illustration search pages, illustration categories, content types, hot tags, and like or unlike
 * of an illustration. Each public request method builds its own Retrofit client and DBService
 * proxy, serializes a request object to a JSON body with Gson, and sends it with the joined token
 * type and access token. It opens the shared waiting dialog, then enqueues the call. Both
 * callbacks close that dialog first; a response must pass RequestErrorHandler and carry status 1
 * before its data reaches the view, and otherwise a message dialog is shown on rootView.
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
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.base.StringArrayModel;
import com.pelrovik.pbx.ns.dataobject.body.HomePageArticleBO;
import com.pelrovik.pbx.ns.dataobject.body.LikeIllustrationBO;
import com.pelrovik.pbx.ns.dataobject.body.SearchArticleByCategoryBO;
import com.pelrovik.pbx.ns.dataobject.body.SearchBO;
import com.pelrovik.pbx.ns.dataobject.body.WorkHotUsedTagsBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationContentObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only the view and context used for dialogs, so one instance can issue any number of
 * concurrent requests, but every request shares the single waiting dialog that CommonUtil opens
 * and closes.
 */
public class HomeController {
    private static final int DATA_ITEM_TYPE_MODEL = 1;
    private static final int DATA_ITEM_TYPE_MOTION = 2;
    private static final int DATA_ITEM_TYPE_AUTHOR = 3;
    private static final int DATA_ITEM_TYPE_ARTICLE = 4;
    private static final int DATA_ITEM_TYPE_ILLUSTRATION = 5;
    /**
     * Anchor view passed to every message dialog and to RequestErrorHandler; it is never inflated
     * or changed here.
     */
    private View rootView;
    /**
     * Context used to open the waiting dialog and to show messages; it must stay valid until every
     * enqueued callback has run.
     */
    private Context context;

    /**
     * Only stores the two references; no network work starts until one of the request methods is
     * called.
     */
    public HomeController(View rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * Loads the article category list with no request body and hands the list to setCategoryData
     * on success.
     */
    public void getArticleCategory(final IArticleView articleListView) {
        // The client is rebuilt on every call from DBService.BaseUrl with a Gson converter, so a
        // changed base URL takes effect on the next request.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);
        // The header value is the token type, one space, then the access token, both read from
        // AppInfo statics at call time, so a token refreshed before this line is used.
        Call<CommonModelArray<ArticleCategoiesObject>> call = dbService.getArticleCategory(AppInfo.TOKEN_TYPE + " " +
                AppInfo.ACCESS_TOKEN);

        // Opened before enqueue so it is already showing when either callback closes it.
        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModelArray<ArticleCategoiesObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<ArticleCategoiesObject>> call, Response<CommonModelArray<ArticleCategoiesObject>> response) {
                // Closed before the error check so that the early return below cannot leave the
                // dialog open.
                CommonUtil.closeRequestWaitingDialog();

                // A false result means RequestErrorHandler has already dealt with the HTTP-level
                // problem, so nothing more is done here.
                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                // Only status 1 is success; any other status shows the server's own message
                // instead of touching the view.
                if (response.body().getData().getStatus() == 1) {
                    List<ArticleCategoiesObject> articleCategoiesList = response.body().getData().getResultData().getData();
                    articleListView.setCategoryData(articleCategoiesList);
                } else {
                    // The view keeps its previous categories in this branch, since setCategoryData
                    // is not called.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<ArticleCategoiesObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                // Transport failures such as no connection or a timeout land here and always show
                // the same fixed message, whatever the Throwable says.
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Requests one page of recommended articles for the home page and converts each returned item
     * into an ArticleObject so the view can take the same type as the search methods.
     */
    public void getHomePageArticleInfo(final int pageNo, final IArticleView articleView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        AppInfo appInfo = AppInfo.getInstance();

        // Page size is fixed at 20; pageNo is sent as given, so the caller decides where paging
        // starts.
        HomePageArticleBO homePageArticleBO = new HomePageArticleBO();
        homePageArticleBO.setPer_page(20);
        homePageArticleBO.setCurrent_page(pageNo);
        // Login state is sent as 1 or 0 along with the user uuid, both read from the AppInfo
        // singleton when the request is built.
        homePageArticleBO.setIs_login(appInfo.isLogined() ? 1 : 0);
        homePageArticleBO.setUser_uid(appInfo.getUuid());

        Gson gson = new Gson();
        // The whole object is serialized to JSON by hand and wrapped as an application/json body,
        // so its field names are the JSON keys sent.
        String jsonString = gson.toJson(homePageArticleBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        // The body goes to getArticleCategoryRecommendList despite the HomePageArticle naming of
        // the request and response types.
        Call<CommonModel<HomePageArticleInfo>> call = dbService.getArticleCategoryRecommendList(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<HomePageArticleInfo>>() {
            @Override
            public void onResponse(Call<CommonModel<HomePageArticleInfo>> call, Response<CommonModel<HomePageArticleInfo>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    // The articles sit three levels down: the result data holds a page object
                    // whose own data is the item list.
                    List<HomePageArticleInfo.ArticleItem> articleItemList = response.body().getData().getResultData().getData().getData();
                    List<ArticleObject> articleObjectList = new ArrayList<>();

                    // Copies each item field by field into a new list; an empty list still reaches
                    // setData and clears or ends the view's list.
                    for (int i = 0; i < articleItemList.size(); i++) {
                        ArticleObject articleObject = new ArticleObject();
                        articleObject.setArticle_id(articleItemList.get(i).getArticle_id());
                        articleObject.setArticle_category_id(articleItemList.get(i).getArticle_category_id());
                        articleObject.setArticle_uuid(articleItemList.get(i).getArticle_uuid());
                        articleObject.setArticle_sub_category_id(articleItemList.get(i).getArticle_sub_category_id());
                        articleObject.setArticle_sub_category_name(articleItemList.get(i).getArticle_sub_category_name());
                        articleObject.setName(articleItemList.get(i).getName());
                        articleObject.setIntroduction(articleItemList.get(i).getIntroduction());
                        articleObject.setCover(articleItemList.get(i).getCover());
                        articleObject.setVisited_count(articleItemList.get(i).getVisited_count());
                        articleObject.setLiked_count(articleItemList.get(i).getLiked_count());
                        articleObject.setCommented_count(articleItemList.get(i).getCommented_count());
                        articleObject.setUser_uid(articleItemList.get(i).getUser_uid());
                        articleObject.setNick_name(articleItemList.get(i).getNick_name());
                        articleObject.setHeadimg(articleItemList.get(i).getHeadimg());
                        articleObject.setAudited_at(articleItemList.get(i).getAudited_at());
                        // The published time is not taken from the item; an empty string is set
                        // instead, while created and audited times are copied.
                        articleObject.setPublished_at("");
                        articleObject.setCreated_at(articleItemList.get(i).getCreated_at());
                        articleObject.setLike_status(articleItemList.get(i).getLike_status());

                        articleObjectList.add(articleObject);
                    }

                    // The append flag is false for pageNo 1 or lower and true above it: pageNo 1
                    // gives false so the list is replaced, pageNo 3 gives true so the new 20 items
                    // are added after the old ones.
                    articleView.setData(articleObjectList, pageNo <= 1 ? false : true, pageNo);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<HomePageArticleInfo>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Requests one page of articles in a single category and passes the page's item list, the
     * append flag and pageNo to the view.
     */
    public void requestArticleDataByCategory(int selectedCategoryId, final int pageNo, final IArticleView articleView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        // Built by the helper below, which always sends -1 as the sub-category and 20 as the page
        // size.
        SearchArticleByCategoryBO searchArticleByCategoryBO = createSearchArticleByCategoryBO(pageNo, selectedCategoryId);

        Gson gson = new Gson();
        String jsonString = gson.toJson(searchArticleByCategoryBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        // Uses getArticleListByCategoryId, so selectedCategoryId filters the results instead of
        // being sent to the general search.
        Call<CommonModel<SearchPageInfo<ArticleObject>>> call = dbService.getArticleListByCategoryId(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<SearchPageInfo<ArticleObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchPageInfo<ArticleObject>>> call, Response<CommonModel<SearchPageInfo<ArticleObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    SearchPageInfo<ArticleObject> articleObjectSearchPageInfo = response.body().getData().getResultData().getData();
                    // Only the item list from the page object is passed on, with the same rule as
                    // the home page: pageNo 2 or more appends.
                    articleView.setData(articleObjectSearchPageInfo.getData(), pageNo <= 1 ? false : true, pageNo);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchPageInfo<ArticleObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);

            }
        });
    }

    /**
     * Runs the general article search for one page and passes the whole page object to the view
     * rather than just its items.
     */
    public void requestArticleData(final int pageNo, final IArticleView articleView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        // This request asks for pageNo of the articles (type 4), with -1 for every numeric filter
        // and sort, and an empty keyword.
        SearchBO searchBO = createSearchBO(
                pageNo,
                4,
                -1,
                -1,
                -1,
                -1,
                -1,
                "",
                -1,
                -1);

        Gson gson = new Gson();
        String jsonString = gson.toJson(searchBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        // Sent to searchArticle, which shares the SearchPageInfo of ArticleObject response type
        // with the category request.
        Call<CommonModel<SearchPageInfo<ArticleObject>>> call = dbService.searchArticle(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<SearchPageInfo<ArticleObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchPageInfo<ArticleObject>>> call, Response<CommonModel<SearchPageInfo<ArticleObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    SearchPageInfo<ArticleObject> articleObjectSearchPageInfo = response.body().getData().getResultData().getData();
                    // This uses the two-argument setData overload, so the view gets the full
                    // SearchPageInfo and must read paging details itself; pageNo above 1 again
                    // means append.
                    articleView.setData(articleObjectSearchPageInfo, pageNo <= 1 ? false : true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchPageInfo<ArticleObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Runs an illustration search with a SearchBO that the caller built, usually through
     * createSearchBO, and hands the resulting page to the view.
     */
    public void requestIllustrationData(SearchBO searchBO, final IIllustrationView illustrationView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        Gson gson = new Gson();
        String jsonString = gson.toJson(searchBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        // The caller's object is serialized as is, so every filter, page number and page size in
        // it is sent unchanged.
        Call<CommonModel<SearchPageInfo<IllustrationObject>>> call = dbService.searchIllustration(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<SearchPageInfo<IllustrationObject>>>() {
            @Override
            public void onResponse(Call<CommonModel<SearchPageInfo<IllustrationObject>>> call, Response<CommonModel<SearchPageInfo<IllustrationObject>>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    SearchPageInfo<IllustrationObject> illustrationObjectSearchPageInfo = response.body().getData().getResultData().getData();
                    // The page number is read from searchBO when the response arrives, not when it
                    // was sent, so changing the same object meanwhile changes the append flag;
                    // current_page 1 replaces, 2 or more appends.
                    illustrationView.setData(illustrationObjectSearchPageInfo, searchBO.getCurrent_page() <= 1 ? false : true);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<SearchPageInfo<IllustrationObject>>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Marks an illustration as liked on the server and, on success, tells the view to show the
     * work at position as liked on the given image.
     */
    public void likeIllustration(final int work_type_id, final String work_uuid, final int position, final ImageView image, final IIllustrationView illustrationView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        // Only the uuid goes to the server; work_type_id, position and image stay local and are
        // handed back to the view in the callback.
        LikeIllustrationBO likeIllustrationBO = new LikeIllustrationBO();
        likeIllustrationBO.setIllustration_uuid(work_uuid);

        Gson gson = new Gson();
        String jsonString = gson.toJson(likeIllustrationBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        Call<CommonModel<EmptyObject>> call = dbService.likeIllustration(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    // The new like status 1 is passed together with the original position and
                    // image, so the view updates the row that was tapped even if the list
                    // scrolled.
                    illustrationView.updateWorkLikeStatus(work_type_id, work_uuid, 1, position, image);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Mirror of likeIllustration against cancelLikeIllustration: same body, and on success the
     * view gets like status 0.
     */
    public void cancelLikeIllustration(final int work_type_id, final String work_uuid, final int position, final ImageView image, final IIllustrationView illustrationView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        LikeIllustrationBO likeIllustrationBO = new LikeIllustrationBO();
        likeIllustrationBO.setIllustration_uuid(work_uuid);

        Gson gson = new Gson();
        String jsonString = gson.toJson(likeIllustrationBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        // The body shape is the same LikeIllustrationBO as for liking; only the endpoint differs.
        Call<CommonModel<EmptyObject>> call = dbService.cancelLikeIllustration(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    // 0 is passed so the view clears the liked state; on any failure the view is
                    // not told and keeps its current state.
                    illustrationView.updateWorkLikeStatus(work_type_id, work_uuid, 0, position, image);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Fetches the most used tags for one work type and passes them to setWorkHotUsedTags.
     */
    public void requestWorkHotUsedTags(int workTypeId, final IIllustrationView illustrationView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);

        // The body carries only the work type id, set by the private helper at the end of this
        // class.
        WorkHotUsedTagsBO workHotUsedTagsBO = createWorkHotUsedTagsBO(workTypeId);

        Gson gson = new Gson();
        String jsonString = gson.toJson(workHotUsedTagsBO);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);

        // The response type is StringArrayModel rather than a CommonModel, but it is read through
        // the same getData, getStatus and getResultData chain.
        Call<StringArrayModel> call = dbService.getWorkHotUsedTags(AppInfo.TOKEN_TYPE + " " +
                        AppInfo.ACCESS_TOKEN,
                requestBody);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<StringArrayModel>() {
            @Override
            public void onResponse(Call<StringArrayModel> call, Response<StringArrayModel> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {

                    // A plain list of tag strings; it reaches the view as returned, with no
                    // filtering or deduplication here.
                    List<String> workUsedTagsArray = response.body().getData().getResultData().getData();
                    illustrationView.setWorkHotUsedTags(workUsedTagsArray);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<StringArrayModel> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Loads the illustration category list with no request body and passes it to setWorkCategory.
     */
    public void getIllustrationCategoies(final IIllustrationView illustrationView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);
        Call<CommonModelArray<IllustrationCategoiesObject>> call = dbService.getIllustrationCategoies(AppInfo.TOKEN_TYPE + " " +
                AppInfo.ACCESS_TOKEN);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModelArray<IllustrationCategoiesObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<IllustrationCategoiesObject>> call, Response<CommonModelArray<IllustrationCategoiesObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {
                    // The list is handed over directly; no sorting or filtering happens in this
                    // class.
                    List<IllustrationCategoiesObject> workCategoryList = response.body().getData().getResultData().getData();
                    illustrationView.setWorkCategory(workCategoryList);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<IllustrationCategoiesObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Loads the illustration content-type list with no request body and passes it to
     * setWorkContent.
     */
    public void getIllustrationContentTypes(final IIllustrationView illustrationView) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DBService dbService = restAdapter.create(DBService.class);
        Call<CommonModelArray<IllustrationContentObject>> call = dbService.getIllustrationContentTypes(AppInfo.TOKEN_TYPE + " " +
                AppInfo.ACCESS_TOKEN);

        CommonUtil.openRequestWaitingDialog(context);

        call.enqueue(new Callback<CommonModelArray<IllustrationContentObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<IllustrationContentObject>> call, Response<CommonModelArray<IllustrationContentObject>> response) {
                CommonUtil.closeRequestWaitingDialog();

                boolean shouldContinue = RequestErrorHandler.checkRequestError(response, rootView, context);
                if (!shouldContinue)
                    return;

                if (response.body().getData().getStatus() == 1) {
                    List<IllustrationContentObject> workContentList = response.body().getData().getResultData().getData();
                    // On a non-1 status the view keeps whatever content types it had and only the
                    // message dialog appears.
                    illustrationView.setWorkContent(workContentList);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<IllustrationContentObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();

                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Builds a search request from the given filters plus the current login state, with the page
     * size fixed at 20; the value for each argument is passed through unchanged, so callers choose
     * their own markers, as requestArticleData does with -1.
     */
    public SearchBO createSearchBO(int currentPage,
                                   int type,
                                   int sortBy,
                                   int workCategoryId,
                                   int workFormatId,
                                   int illustrationCategoryId,
                                   int illustrationContentTypeId,
                                   String keyword,
                                   int downloadType,
                                   int userTitleTypeId) {
        SearchBO searchBO = new SearchBO();
        searchBO.setWork_category_id(workCategoryId);
        searchBO.setWork_format_id(workFormatId);
        searchBO.setIllustration_category_id(illustrationCategoryId);
        searchBO.setIllustration_content_type_id(illustrationContentTypeId);
        // The login flag and uuid come from the AppInfo singleton at build time, so an object
        // built before login still reports logged out when sent later.
        AppInfo appInfo = AppInfo.getInstance();
        searchBO.setIs_login(appInfo.isLogined() ? 1 : 0);
        searchBO.setUser_uid(appInfo.getUuid());
        searchBO.setType(type);
        searchBO.setKeyword(keyword);
        searchBO.setSort_by(sortBy);
        searchBO.setDownload_type(downloadType);
        searchBO.setUser_title_type_id(userTitleTypeId);
        searchBO.setCurrent_page(currentPage);
        // Every search page asks for 20 items; with current_page 3 the server is asked for the
        // third page of 20.
        searchBO.setPer_page(20);

        return searchBO;
    }

    /**
     * Builds the category article request used by requestArticleDataByCategory; only the category
     * and page vary.
     */
    public SearchArticleByCategoryBO createSearchArticleByCategoryBO(int currentPage, int articleCategoryId) {
        SearchArticleByCategoryBO searchArticleByCategoryBO = new SearchArticleByCategoryBO();
        searchArticleByCategoryBO.setArticle_category_id(articleCategoryId);
        // The sub-category is always -1 here, so callers cannot narrow below the main category
        // through this helper.
        searchArticleByCategoryBO.setArticle_sub_category_id(-1);
        searchArticleByCategoryBO.setCurrent_page(currentPage);
        searchArticleByCategoryBO.setPer_page(20);

        return searchArticleByCategoryBO;
    }

    /**
     * Wraps the work type id in the body that requestWorkHotUsedTags sends; no other field is set.
     */
    private WorkHotUsedTagsBO createWorkHotUsedTagsBO(int workTypeId) {
        WorkHotUsedTagsBO workHotUsedTagsBO = new WorkHotUsedTagsBO();
        workHotUsedTagsBO.setWork_type_id(workTypeId);

        return workHotUsedTagsBO;
    }
}
