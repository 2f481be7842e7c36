/*
 * Shows the settings page and handles its actions: logout, the about, password and feedback
 * screens in ProfileActivity, the agreement and privacy pages in a web view, and an on-demand
 * version check. Logout clears the session held in AppInfo, saves it, resets the visited-main-page
 * preference and restarts MainActivity in a fresh task. The version check runs getAppVersion,
 * whose asynchronous Retrofit callback passes the server's version object to checkAppVersion.
 * checkAppVersion compares that object with the installed version and may show an update dialog.
 * onResume sets page code 407 as current.
 */
package com.pelrovik.pbx.ui.pages.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelrovik.pbx.AppInfo;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.RequestErrorHandler;
import com.pelrovik.pbx.ns.DBService;
import com.pelrovik.pbx.ns.dataobject.base.CommonModel;
import com.pelrovik.pbx.ns.dataobject.model.AppVersionObject;
import com.pelrovik.pbx.ui.UIUtil;
import com.pelrovik.pbx.ui.common.PBBaseFragment;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;
import com.pelrovik.pbx.ui.main.UserData;
import com.pelrovik.pbx.ui.pages.home.bs.CommentCenterUpdateDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileSettingFragment extends PBBaseFragment {
    private static final String TAG = "ProfileSettingFragment";
    /**
     * Kept so the Retrofit callbacks can anchor message dialogs and error handling to this page's
     * view.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_profile_setting, null);
        this.rootView = rootView;
        ImageView imageBack = rootView.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        Button logout = rootView.findViewById(R.id.btnLogout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tokens and identity are cleared in memory first, so saveUserData below
                // writes the empty values to the preferences.
                AppInfo appInfo = AppInfo.getInstance();
                appInfo.setTokenType("");
                appInfo.setAccessToken("");
                appInfo.setRefreshToken("");
                appInfo.setUuid("");
                appInfo.setNickName("");
                appInfo.setLogined(false);

                SharedPreferences preference = getActivity().getSharedPreferences("appPreference", Context.MODE_PRIVATE);
                UserData.saveUserData(appInfo, preference);
                appInfo.setLogined(false);

                // reset vistedMainPage
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("VisitedMainPage", Context.MODE_PRIVATE);
                // commit writes synchronously, so the reset is on disk before the task is
                // restarted below.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("value", "");
                editor.commit();

                // navigate back to MainActivity
                Intent makePaintingIntent = new Intent(getContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
                // Together they remove the current task's activities, so Back cannot return to
                // signed-in screens.
                makePaintingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                makePaintingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(makePaintingIntent);
            }
        });

        LinearLayout layoutAbout = rootView.findViewById(R.id.layoutAbout);
        layoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The about, password and feedback rows each open ProfileActivity with only a
                // navId, which picks the screen to show.
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("navId", R.id.navigation_aboutUs);
                startActivity(profilePageIntent);
            }
        });

        LinearLayout changePsw = rootView.findViewById(R.id.layoutChangePsw);
        changePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("navId", R.id.navigation_changePsw);
                startActivity(profilePageIntent);
            }
        });

        LinearLayout feedBack = rootView.findViewById(R.id.layoutFeedback);
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profilePageIntent = new Intent(getActivity(), ProfileActivity.class);
                profilePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profilePageIntent.putExtra("navId", R.id.navigation_feedBack);
                startActivity(profilePageIntent);
            }
        });

        LinearLayout versionCheck = rootView.findViewById(R.id.versionCheck);
        versionCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAppVersion();
            }
        });

        LinearLayout serviceAgreement = rootView.findViewById(R.id.serviceAgreement);
        serviceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement and privacy rows open the web view with a URL taken from
                // CommonConsts.
                Intent makePaintingIntent = new Intent(getContext(), SimpleWebviewActivity.class);
                makePaintingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                makePaintingIntent.putExtra("url", CommonConsts.agreementUrl);
                startActivity(makePaintingIntent);
                // overridePendingTransition is called right after startActivity so that the slide
                // animation applies to this transition.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        LinearLayout privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent makePaintingIntent = new Intent(getContext(), SimpleWebviewActivity.class);
                makePaintingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                makePaintingIntent.putExtra("url", CommonConsts.privacyUrl);
                startActivity(makePaintingIntent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });

        return  rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        AppInfo.instance().getNavigationManager().setCurrentPage(407);
    }

    public void getAppVersion(){
        // A new Retrofit instance and service are built for every check.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DBService.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DBService service = retrofit.create(DBService.class);

        Call<CommonModel<AppVersionObject>> call = service.getAppVersion();
        // The waiting dialog opens before the request is queued, and both callbacks close it
        // first.
        CommonUtil.openRequestWaitingDialog(getContext());
        call.enqueue(new Callback<CommonModel<AppVersionObject>>() {
            @Override
            public void onResponse(Call<CommonModel<AppVersionObject>> call, Response<CommonModel<AppVersionObject>> response) {
                CommonUtil.closeRequestWaitingDialog();
                // When the error handler rejects the response, nothing more happens here.
                if(!RequestErrorHandler.checkRequestError(response, rootView, getContext())){
                    return;
                }
                // A status of 1 means success; the version object is nested three levels deep in
                // the body.
                if(response.body().getData().getStatus()==1){
                    AppVersionObject object = response.body().getData().getResultData().getData();
                    checkAppVersion(object);
                }else {
                    // Any other status shows the server's own message.
                    CommonUtil.showMessageDialog(response.body().getData().getMessage(), 3, 2000, rootView, getContext());
                }

            }

            @Override
            public void onFailure(Call<CommonModel<AppVersionObject>> call, Throwable t) {
                CommonUtil.closeRequestWaitingDialog();
                // A transport failure shows a fixed network-error message instead.
                CommonUtil.showMessageDialog("网络异常", 3, 2000, rootView, getContext());
            }
        });
    }

    public void checkAppVersion(AppVersionObject object){
        String app_version = UIUtil.getVersion(getContext());
        // When the installed version equals the newest version, a toast reports it is up to date
        // and no dialog opens.
        if(app_version.equals(object.getNew_version())){
            Toast.makeText(getContext(), getResources().getString(R.string.is_new_version), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty installed version string stops here without any dialog.
        if(app_version.equals("")||app_version.equals(object.getNew_version())){
            return;
        }

        // The minimum-version check comes first. A version that compareVersion ranks below
        // min_version gets the dialog with true as its last argument, even if it is also below
        // new_version. Otherwise, one ranked below new_version gets the dialog with false, and any
        // other result shows nothing.
        if(UIUtil.compareVersion(app_version,object.getMin_version())==-1){
            CommentCenterUpdateDialog dialog = new CommentCenterUpdateDialog
                    (getContext(), object.getUpdate_message(), object.getApp_store_packages(), object.getDownload_url(),
                            true);
            dialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
        }else if(UIUtil.compareVersion(app_version,object.getNew_version())==-1){
            CommentCenterUpdateDialog dialog = new CommentCenterUpdateDialog
                    (getContext(), object.getUpdate_message(), object.getApp_store_packages(), object.getDownload_url(),
                            false);
            dialog.show(getActivity().getSupportFragmentManager(), "CommentCenterReportDialog");
        }
    }
}
