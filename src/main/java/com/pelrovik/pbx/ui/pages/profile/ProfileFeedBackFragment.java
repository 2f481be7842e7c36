/*
 * Builds a feedback form screen with a category dropdown filled by a server request, title and
 * body fields with live character counters, and a submit button. The dropdown choice is kept in
 * current_option_type; check() validates it and the two fields, then createFeedBackBO() reads the
 * same three values and feedback() posts them as JSON. Both network calls run asynchronously
 * behind a waiting dialog that each callback closes before handling the result. After a successful
 * submit the screen pops itself after a delay, so the success message is seen first.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.FeedBackBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.FeedBackTypeObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileFeedBackFragment extends PBBaseFragment {

    private final static String TAG = ProfileFeedBackFragment.class.getSimpleName();

    private View rootView;
    private PowerSpinnerView spinnerView;
    /**
     * -1 means no category is chosen. It equals the id of the placeholder entry that initSpinner
     * puts at index 0, and check() rejects it. The value outlives a list reload, so initSpinner
     * can reselect it.
     */
    private int current_option_type = -1;


    private int country_code;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The result is kept in rootView, which all
        // later view lookups and message dialogs use.
        rootView = inflater.inflate(R.layout.fragment_profile_setting_feed_back, null);

        //提交反馈按钮点击事件
        Button btnReset = (Button) rootView.findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes ahead only when validation passes; otherwise check() has already
                // shown its tip.
                if (check()){
                    FeedBackBO feedBackBO = createFeedBackBO();
                    feedback(feedBackBO);
                }
            }
        });

        //返回按钮在标题上操作
        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        //标题输入
        final EditText title = (EditText) rootView.findViewById(R.id.title);
        // The length filter blocks input beyond 50 characters, so the counter below never passes
        // 50.
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50) });
        title.setMaxLines(8);
        title.setMinLines(2);
        final TextView title_no = (TextView) rootView.findViewById(R.id.title_no);
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("文本监听","----再见孙悟空------文字输入变化"+start+"  "+before+"  "+count);
                Log.i("",title.getText().toString());
                // Shows the current length out of 50; for example, typing "abc" shows (3/50).
                title_no.setText("（"+title.getText().toString().length()+"/50）");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //内容输入
        final EditText content = ( EditText)rootView.findViewById(R.id.content);
        // Body text is capped at 500 characters, matching the counter's denominator.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500) });
        content.setMaxLines(8);
        content.setMinLines(5);
        final TextView content_no = (TextView) rootView.findViewById(R.id.content_no);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("文本监听","----再见孙悟空------文字输入变化"+start+"  "+before+"  "+count);
                content_no.setText("（"+content.getText().toString().length()+"/500）");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //填充下拉框
        getFeedbackType();

        return rootView;
    }

    /**
     * 获取反馈类型请求
     */
    public void getFeedbackType(){
        AppInfo appInfo = AppInfo.getInstance();
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        // The token here comes from getTokenString(), while feedback() builds its header from
        // TOKEN_TYPE and ACCESS_TOKEN.
        Call<CommonModelArray<FeedBackTypeObject>> call = service.getFeedbackType(appInfo.getTokenString());
        CommonUtil.openRequestWaitingDialog(getContext());
        //异步请求
        call.enqueue(new Callback<CommonModelArray<FeedBackTypeObject>>() {
            @Override
            public void onResponse(Call<CommonModelArray<FeedBackTypeObject>> call, final Response<CommonModelArray<FeedBackTypeObject>> response) {

                // The dialog is closed before any early return, so it does not stay open when the
                // response is rejected.
                CommonUtil.closeRequestWaitingDialog();
                // Https有效性检查
                if (!RequestErrorHandler.checkRequestError(response, rootView, getContext())) {
                    return;
                }


                // Status 1 means success; any other status shows the server message as a type-3
                // dialog for 2000 ms.
                if (response.body().getData().getStatus() == 1) {
                    List<FeedBackTypeObject> feedBackTypeList = response.body().getData().getResultData().getData();
                    initSpinner(feedBackTypeList);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<FeedBackTypeObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // Transport failures, with no response at all, end here and show a fixed
                // network-error message.
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    /**
     * Inserts a placeholder at the front of the server list, mirrors the names into the dropdown,
     * and keeps current_option_type in step with the user's choice.
     */
    public void initSpinner(final List<FeedBackTypeObject> feedBackTypeList){
        FeedBackTypeObject feedBackTypeObject = new FeedBackTypeObject();
        feedBackTypeObject.setName(getString(R.string.option_classification_empty));
        feedBackTypeObject.setFeedback_type_id(-1);
        // Inserting at index 0 keeps dropdown index i and feedBackTypeList index i pointing at the
        // same entry. The list passed in is changed in place.
        feedBackTypeList.add(0,feedBackTypeObject);

        final PowerSpinnerView spinner = rootView.findViewById(R.id.spinnerViewSort);
        final List<String> optionStarArr = new ArrayList<>();
        for (int i = 0; i < feedBackTypeList.size(); i ++) {
            optionStarArr.add(feedBackTypeList.get(i).getName());
        }
        spinner.setItems(optionStarArr);


        // Restores the stored category. Before any choice, -1 matches the placeholder at index 0,
        // so the dropdown starts on it.
        for (int i = 0; i < feedBackTypeList.size(); i++) {
            // 选中当前的反馈类型
            if (current_option_type == feedBackTypeList.get(i).getFeedback_type_id()) {
                spinner.selectItemByIndex(i);
                break;
            }
        }

        // A touch outside the open popup closes it.
        spinner.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View view, MotionEvent event) {
                spinner.dismiss();
            }
        });

        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newText) {
                // Maps the chosen index back to its entry's id. With the placeholder at 0, picking
                // index 2 stores the second server category's id, and picking index 0 sets -1
                // again.
                for (int i = 0; i < feedBackTypeList.size(); i ++) {
                    if (newIndex == i) {
                        current_option_type = feedBackTypeList.get(i).getFeedback_type_id();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //验证输入信息
    private boolean check(){
        //检测反馈类型
        if (current_option_type == -1) {
            // The placeholder's own text is reused as the missing-category tip.
            UIUtil.emptyFailTip(this.getResources().getString(R.string.option_classification_empty),rootView,getContext());
            return false;
        }

        //检索标题是否为空
        String title = ((EditText) rootView.findViewById(R.id.title)).getText().toString();
        // There is no trimming, so a title of only spaces passes; only an empty field stops
        // submission.
        if (title == null || title.length() == 0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.need_title),rootView,getContext());
            return false;
        }
        //检索内容是否为空
        String content = ((EditText) rootView.findViewById(R.id.content)).getText().toString();
        if (content == null || content.length() == 0){
            UIUtil.emptyFailTip(this.getResources().getString(R.string.need_content),rootView,getContext());
            return false;
        }

        return true;
    }

    /**
     * Sends the filled feedback object as a JSON body with the access token header.
     */
    public void feedback(FeedBackBO feedBackBO){
        DBService service = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DBService.class);

        Gson gson = new Gson();
        // Gson turns the object's fields into JSON, which is sent as a UTF-8 JSON request body.
        String json = gson.toJson(feedBackBO);//对象转换为json
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The authorization value is TOKEN_TYPE, a single space, then ACCESS_TOKEN.
        Call<CommonModel<EmptyObject>> call = service.feedback(AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,body);
        CommonUtil.openRequestWaitingDialog(getContext());
        //异步请求
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, final Response<CommonModel<EmptyObject>> response) {

                CommonUtil.closeRequestWaitingDialog();
                // Https有效性检查
                if (!RequestErrorHandler.checkRequestError(response,rootView, getContext())) {
                    return;
                }

                if (response.body().getData().getStatus() == 1) {
                    // The success message shows for 2000 ms. The 2100 ms delay in
                    // startMainActivity lets it finish before the screen closes.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 2, 2000, rootView, getContext());
                    startMainActivity();

                }else{
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }
            }

            @Override
            public void onFailure(Call<CommonModel<EmptyObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    private void startMainActivity(){
        // A Handler made with no arguments posts to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 系统返回键被按下
                if (getActivity() != null) {
                    // Checked because the fragment may have been detached during the 2.1 s wait.
                    getActivity().onBackPressed();
                }
            }
        }, 2100);
    }

    private FeedBackBO createFeedBackBO(){
        FeedBackBO feedBackBO = new FeedBackBO();
        // Uses the id stored by the dropdown listener; check() has already ruled out -1.
        feedBackBO.setFeedback_type_id(current_option_type);
        feedBackBO.setTitle(((EditText) rootView.findViewById(R.id.title)).getText().toString());
        feedBackBO.setDetail(((EditText) rootView.findViewById(R.id.content)).getText().toString());
        // No attachment is sent; the url field is always an empty string.
        feedBackBO.setUrl("");
        return feedBackBO;
    }
}
