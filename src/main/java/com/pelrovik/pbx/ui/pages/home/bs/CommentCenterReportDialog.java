/*
 * Lets the user file a report against a target by picking reasons from up to four server-supplied
 * categories and adding free text, then posts the report. While the dialog is being built, it sets
 * the title from report_target_type_id and calls getReportType. That request's response feeds
 * initUI, which builds one radio group per category. Each radio click stores that category's
 * chosen name in one of four report_type_names fields and calls watchChange to update the text
 * hint. The confirm button runs ConfirmSendPoint, which requires at least one chosen name before
 * doReport sends the identifiers, names and text, and a success status dismisses the dialog.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.gson.Gson;
import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.MyScrollView;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.base.CommonModelArray;
import com.pelrovik.pbx.ns.dataobject.body.DoReportBO;
import com.pelrovik.pbx.ns.dataobject.body.ReportBO;
import com.pelrovik.pbx.ns.dataobject.model.EmptyObject;
import com.pelrovik.pbx.ns.dataobject.model.ReportSelection;
import com.pelrovik.pbx.ui.UIUtil;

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
 * Dialog fragment whose target fields are set through the seven-argument constructor. The
 * framework recreates fragments through the empty constructor, and after that onCreate reloads the
 * fields from the saved bundle.
 */
public class CommentCenterReportDialog extends AppCompatDialogFragment {
    private static final String TAG = "CommentCenterReportDialog";
    private View rootView;
    private Dialog dialog;
    /**
     * Target identifiers that doReport copies into the report body unchanged.
     * report_target_type_id also picks the title and the category set requested from the server.
     */
    private int report_target_type_id;
    private int work_type;
    private String uuid;
    private int comment_id;
    private String target_user_uid;
    private int message_id;
    /**
     * Context for the waiting and message dialogs. It is null after recreation through the empty
     * constructor, until onCreate falls back to the hosting activity.
     */
    private Context context;
    private Handler handler = new Handler();
    /**
     * One selected reason name per category slot, in the order of the server's list. An empty
     * string means nothing is chosen in that group, and both ConfirmSendPoint and doReport test
     * for empty rather than null.
     */
    private String report_type_names1 = "";
    private String report_type_names2 = "";
    private String report_type_names3 = "";
    private String report_type_names4 = "";
    private String report_type_content = "";

    public CommentCenterReportDialog() {
    }

    /**
     * Stores the identifiers of the thing being reported. Every value is kept as given and later
     * sent as is, whichever target type is used.
     */
    public CommentCenterReportDialog(Context context,int report_target_type_id, int work_type, String uuid, int comment_id, String target_user_uid,int message_id) {
        this.report_target_type_id = report_target_type_id;
        this.work_type = work_type;
        this.uuid = uuid;
        this.comment_id = comment_id;
        this.target_user_uid = target_user_uid;
        this.message_id = message_id;
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated, so the identifiers written by
        // onSaveInstanceState are read back under the same keys. Context is not in the bundle and
        // is recovered just below instead.
        if (savedInstanceState != null) {
            report_target_type_id = savedInstanceState.getInt("report_target_type_id");
            work_type = savedInstanceState.getInt("work_type");
            uuid = savedInstanceState.getString("uuid");
            comment_id = savedInstanceState.getInt("comment_id");
            target_user_uid = savedInstanceState.getString("target_user_uid");
            message_id = savedInstanceState.getInt("message_id");
        }
        if (context == null) {
            context = getActivity();
        }
        // The style has to be set here, before onCreateDialog runs, so the base dialog is created
        // with it.
        setStyle(STYLE_NORMAL, R.style.NormalDialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout parameters are not applied and
        // the size comes from the window attributes set below.
        dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.preview_report, null);//自定义布局
        dialog.setContentView(rootView);

        TextView cancel,confirm;
        cancel = (TextView) rootView.findViewById(R.id.cancel);
        confirm = (TextView) rootView.findViewById(R.id.confirm);

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        // Real metrics cover the full physical screen, and every fraction below is taken of it. On
        // a 1080 by 2400 screen, the content gets a minimum height of 552 px, the scroll area a
        // maximum of 960 px and the window a width of 810 px.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        rootView.setMinimumHeight((int) (screenHeight * 0.23f));

        final MyScrollView scrollView = rootView.findViewById(R.id.scrollView);

        // Caps the reason list at 40 percent of the screen height, so longer category lists scroll
        // within that bound.
        scrollView.setMaxHeight((int) (screenHeight * 0.40f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (screenWidth * 0.75f); // 宽度为屏幕宽度的四分之三
        // Height wraps the content and is bounded below by the minimum height already set on
        // rootView.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; // 设置对话框居中显示

        dialogWindow.setAttributes(lp);

        // Cancel only dismisses and sends nothing.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm goes through ConfirmSendPoint, so the at-least-one-reason check runs before any
        // network call.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmSendPoint();

            }
        });
        dialog.show();

        TextView title=rootView.findViewById(R.id.title);
        // The title depends only on the target type. Values 1, 4 and 7 share the work title, 2, 5
        // and 8 the comment title, 3 the person title and 6 the message title. Any other value
        // keeps whatever title text the layout defines.
        if (report_target_type_id==1){
            title.setText(getResources().getString(R.string.work_report));
        }else if (report_target_type_id==2){
            title.setText(getResources().getString(R.string.comment_report));
        }else if (report_target_type_id==3){
            title.setText(getResources().getString(R.string.report_person));
        }else if (report_target_type_id==4){
            title.setText(getResources().getString(R.string.work_report));
        }else if (report_target_type_id==5){
            title.setText(getResources().getString(R.string.comment_report));
        }else if (report_target_type_id==6){
            title.setText(getResources().getString(R.string.report_message));
        }else if (report_target_type_id==7){
            title.setText(getResources().getString(R.string.work_report));
        }else if (report_target_type_id==8){
            title.setText(getResources().getString(R.string.comment_report));
        }
        // The category fetch starts while the dialog is created. The groups stay empty until the
        // response reaches initUI, so confirming before then fails the selection check.
        getReportType(report_target_type_id,context);


        return dialog;
    }

    /**
     * Requires at least one category slot to hold a name. If all four are empty, it shows the
     * warning tip instead of sending. The free-text content is not required.
     */
    private void ConfirmSendPoint() {
        report_type_content="";

        if (report_type_names1.equals("")&&report_type_names2.equals("")&&report_type_names3.equals("")&&report_type_names4.equals("")){
            UIUtil.emptyFailTip(getResources().getString(R.string.report_warming), rootView, getContext());
        }else {
            doReport(context);
        }
    }

    /**
     * Posts the target type as a JSON body and, on a success status, hands the returned category
     * list to initUI. A waiting dialog opens before the call is enqueued and is closed first thing
     * in both callbacks, so it is taken down on either outcome.
     */
    public void getReportType(int report_target_type_id,Context context) {
        // A new Retrofit instance with a Gson converter is built for each call against the service
        // base URL.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);
        ReportBO reportBO = new ReportBO();
        reportBO.setReport_target_type_id(report_target_type_id);

        Gson gson = new Gson();
        String jsonBody = gson.toJson(reportBO);

        // The authorization argument is the token type and the access token joined by a single
        // space.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);

        Call<CommonModelArray<ReportSelection>> call = dbService.getReportType(
                AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,
                body
        );

        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModelArray<ReportSelection>>() {
            @Override
            public void onResponse(Call<CommonModelArray<ReportSelection>> call, Response<CommonModelArray<ReportSelection>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // If the shared error check reports a problem, this callback does nothing further.
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    return;
                }
                // A status of 1 inside the wrapped data marks success. Any other status shows the
                // server's message for 2000 ms instead.
                if (response.body().getData().getStatus() == 1) {
                    CommonModelArray<ReportSelection> result = response.body();
                    List<ReportSelection> data=response.body().getData().getResultData().getData();
                    initUI(data);
                } else {
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000L, rootView, context);
                }
            }

            @Override
            public void onFailure(Call<CommonModelArray<ReportSelection>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // Transport failures, where no response arrived at all, show a fixed network-error
                // message rather than a server message.
                CommonUtil.showMessageDialog("网络异常", 3, 2000L, rootView, context);
            }
        });
    }

    /**
     * Gathers the free text, the non-empty names in slot order and every stored identifier into
     * one report body. For example, with only slots 2 and 4 chosen as X and Y, report_type_names
     * is sent as [X, Y]. The server therefore receives the names without their slot positions.
     */
    public void doReport(Context context) {
        String content=((EditText) rootView.findViewById(R.id.editContent)).getText().toString();
        int report_target_type_id=this.report_target_type_id;
        int message_id=this.message_id;
        List<String> report_type_names = new ArrayList<>();
        if (!report_type_names1.equals("")){
            report_type_names.add(report_type_names1);
        }

        if (!report_type_names2.equals("")){
            report_type_names.add(report_type_names2);
        }
        if (!report_type_names3.equals("")){
            report_type_names.add(report_type_names3);
        }
        if (!report_type_names4.equals("")){
            report_type_names.add(report_type_names4);
        }
        String target_user_uid=this.target_user_uid;
        int comment_id=this.comment_id;

        int work_type_id=this.work_type;
        String work_uuid=this.uuid;

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService dbService = retrofit.create(DBService.class);
        DoReportBO reportBo = new DoReportBO();

        reportBo.setContent(content);
        reportBo.setReport_target_type_id(report_target_type_id);
        reportBo.setMessage_id(message_id);
        reportBo.setReport_type_names(report_type_names);
        reportBo.setTarget_user_uid(target_user_uid);
        // The field names differ from the body's: comment_id fills work_comment_id, work_type
        // fills work_type_id and uuid fills work_uuid.
        reportBo.setWork_comment_id(comment_id);
        reportBo.setWork_type_id(work_type_id);
        reportBo.setWork_uuid(work_uuid);


        Gson gson = new Gson();
        String jsonBody = gson.toJson(reportBo);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);

        Call<CommonModel<EmptyObject>> call = dbService.report(
                AppInfo.TOKEN_TYPE + " " + AppInfo.ACCESS_TOKEN,
                body
        );
        CommonUtil.openRequestWaitingDialog(context);
        call.enqueue(new Callback<CommonModel<EmptyObject>>() {
            @Override
            public void onResponse(Call<CommonModel<EmptyObject>> call, Response<CommonModel<EmptyObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                if (!RequestErrorHandler.checkRequestError(response, rootView, context)) {
                    return;
                }
                // Only a success status closes the dialog. On any other status the dialog stays
                // open with the user's choices, so confirm can be pressed again.
                if (response.body().getData().getStatus() == 1) {
                    CommonModel<EmptyObject> result = response.body();
                    dialog.dismiss();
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
     * Resets the four slots and the text box, then builds one radio group per category from list
     * entries 0 to 3. Those entries are indexed directly, so the response must hold at least four
     * categories. A category whose item list is empty hides its whole group layout.
     */
    public void initUI(List<ReportSelection> reportSelection){
        /** 设置分组1 */

        report_type_names1="";
        report_type_names2="";
        report_type_names3="";
        report_type_names4="";

        report_type_content="";

        EditText editContent=rootView.findViewById(R.id.editContent);
        editContent.setText("");

        LinearLayout radioGroup1Layout=rootView.findViewById(R.id.radioGroup1Layout);
        TextView radioGroup1Text=rootView.findViewById(R.id.radioGroup1Text);

        RadioGroup radioGroup1=rootView.findViewById(R.id.radioGroup1);
        // Group 1 shows the first category's name and one button per item in that category.
        if (reportSelection.get(0).getList().size()==0){
            radioGroup1Layout.setVisibility(View.GONE);
        }else {
            radioGroup1Layout.setVisibility(View.VISIBLE);
            radioGroup1Text.setText(reportSelection.get(0).getReport_type_category_name());
            for(int i=0;i<reportSelection.get(0).getList().size();i++) {
                ReportSelection.ReportItem item=reportSelection.get(0).getList().get(i);
                RadioButton rb = new RadioButton(getContext());
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                //LayoutParams(int width, int height)   rb组件的大小。
                rp.setMargins(UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setMargins左，上，右，下
                rb.setTextColor(getResources().getColor(R.color.black));
                rb.setPadding(UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setPadding左，上，右，下
                rb.setId(item.getReport_type_id());
                rb.setText(item.getReport_type_name());
                rb.setGravity(Gravity.CENTER);
                // The buttons share one RadioGroup, so a click replaces the slot's earlier name
                // rather than adding to it. Each group therefore contributes at most one reason.
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(int j=0;j<reportSelection.get(0).getList().size();j++){
                            if (v.getId()==reportSelection.get(0).getList().get(j).getReport_type_id()){
                                report_type_names1=reportSelection.get(0).getList().get(j).getReport_type_name();
                                // Re-evaluates the hint after every selection, so it follows the
                                // current set of chosen names.
                                watchChange();
                                break;
                            }
                        }

                    }
                });
                radioGroup1.addView(rb, rp);
            }
        }

        /** 设置分组2 */
        LinearLayout radioGroup2Layout=rootView.findViewById(R.id.radioGroup2Layout);
        TextView radioGroup2Text=rootView.findViewById(R.id.radioGroup2Text);

        RadioGroup radioGroup2=rootView.findViewById(R.id.radioGroup2);
        if (reportSelection.get(1).getList().size()==0){
            radioGroup2Layout.setVisibility(View.GONE);
        }else {
            radioGroup2Layout.setVisibility(View.VISIBLE);
            radioGroup2Text.setText(reportSelection.get(1).getReport_type_category_name());
            for(int i=0;i<reportSelection.get(1).getList().size();i++) {
                ReportSelection.ReportItem item=reportSelection.get(1).getList().get(i);
                RadioButton rb = new RadioButton(getContext());
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                //LayoutParams(int width, int height)   rb组件的大小。
                rp.setMargins(UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setMargins左，上，右，下
                rb.setTextColor(getResources().getColor(R.color.black));
                rb.setPadding(UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setPadding左，上，右，下
                rb.setId(item.getReport_type_id());
                rb.setText(item.getReport_type_name());
                rb.setGravity(Gravity.CENTER);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(int j=0;j<reportSelection.get(1).getList().size();j++){
                            if (v.getId()==reportSelection.get(1).getList().get(j).getReport_type_id()){
                                report_type_names2=reportSelection.get(1).getList().get(j).getReport_type_name();
                                watchChange();
                                break;
                            }
                        }

                    }
                });
                radioGroup2.addView(rb, rp);
            }
        }
        /** 设置分组3 */
        LinearLayout radioGroup3Layout=rootView.findViewById(R.id.radioGroup3Layout);
        TextView radioGroup3Text=rootView.findViewById(R.id.radioGroup3Text);

        RadioGroup radioGroup3=rootView.findViewById(R.id.radioGroup3);
        if (reportSelection.get(2).getList().size()==0){
            radioGroup3Layout.setVisibility(View.GONE);
        }else {
            radioGroup3Layout.setVisibility(View.VISIBLE);
            radioGroup3Text.setText(reportSelection.get(2).getReport_type_category_name());
            for(int i=0;i<reportSelection.get(2).getList().size();i++) {
                ReportSelection.ReportItem item=reportSelection.get(2).getList().get(i);
                RadioButton rb = new RadioButton(getContext());
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                //LayoutParams(int width, int height)   rb组件的大小。
                rp.setMargins(UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setMargins左，上，右，下
                rb.setTextColor(getResources().getColor(R.color.black));
                rb.setPadding(UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setPadding左，上，右，下
                rb.setId(item.getReport_type_id());
                rb.setText(item.getReport_type_name());
                rb.setGravity(Gravity.CENTER);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(int j=0;j<reportSelection.get(2).getList().size();j++){
                            if (v.getId()==reportSelection.get(2).getList().get(j).getReport_type_id()){
                                report_type_names3=reportSelection.get(2).getList().get(j).getReport_type_name();
                                watchChange();
                                break;
                            }
                        }

                    }
                });
                radioGroup3.addView(rb, rp);
            }
        }

        /** 设置分组4 */
        LinearLayout radioGroup4Layout=rootView.findViewById(R.id.radioGroup4Layout);
        TextView radioGroup4Text=rootView.findViewById(R.id.radioGroup4Text);

        RadioGroup radioGroup4=rootView.findViewById(R.id.radioGroup4);
        // The category at index 3 is the last one read, and any further categories in the response
        // are not shown.
        if (reportSelection.get(3).getList().size()==0){
            radioGroup4Layout.setVisibility(View.GONE);
        }else {
            radioGroup4Layout.setVisibility(View.VISIBLE);
            radioGroup4Text.setText(reportSelection.get(3).getReport_type_category_name());
            for(int i=0;i<reportSelection.get(3).getList().size();i++) {
                ReportSelection.ReportItem item=reportSelection.get(3).getList().get(i);
                RadioButton rb = new RadioButton(getContext());
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                //LayoutParams(int width, int height)   rb组件的大小。
                rp.setMargins(UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setMargins左，上，右，下
                rb.setTextColor(getResources().getColor(R.color.black));
                rb.setPadding(UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0), UIUtil.dp2px(getContext(), 5), UIUtil.dp2px(getContext(), 0));
                //setPadding左，上，右，下
                rb.setId(item.getReport_type_id());
                rb.setText(item.getReport_type_name());
                rb.setGravity(Gravity.CENTER);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for(int j=0;j<reportSelection.get(3).getList().size();j++){
                            if (v.getId()==reportSelection.get(3).getList().get(j).getReport_type_id()){
                                report_type_names4=reportSelection.get(3).getList().get(j).getReport_type_name();
                                watchChange();
                                break;
                            }
                        }

                    }
                });
                radioGroup4.addView(rb, rp);
            }
        }


    }

    /**
     * Shows an evidence-request hint in the text box whenever any slot holds exactly the category
     * name 侵权, and clears the hint otherwise. The match is an exact string comparison against the
     * server-supplied name, so a differently worded name does not trigger it.
     */
    public void watchChange(){
        EditText edit=rootView.findViewById(R.id.editContent);
        if ((report_type_names1.equals("侵权"))||(report_type_names2.equals("侵权"))||(report_type_names3.equals("侵权"))||(report_type_names4.equals("侵权"))){
            SpannableString spannableString = new SpannableString("请提供有效的证据证明该投稿为违规侵权作品，如原配布地址，配布规则等。");
            edit.setHint(spannableString);
        }else {
            SpannableString spannableString = new SpannableString("");
            edit.setHint(spannableString);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the six identifiers under the keys onCreate reads, so they survive recreation.
        // Context, the chosen names and the typed text are not written.
        super.onSaveInstanceState(outState);
        outState.putInt("report_target_type_id", report_target_type_id);
        outState.putInt("work_type", work_type);
        outState.putString("uuid", uuid);
        outState.putInt("comment_id", comment_id);
        outState.putString("target_user_uid", target_user_uid);
        outState.putInt("message_id", message_id);
    }

    /**
     * Both this override and onStop only delegate to the superclass and add no work of their own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
