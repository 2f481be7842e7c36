/*
 * Shows an update prompt whose confirm button opens this app's page in the first installed store
 * from a given list. When none of those stores is installed, checkNetwork requires a connection
 * and storage write permission, and asks for confirmation on networks other than Wi-Fi. Then
 * downloadAndInstallApk fetches the APK with PRDownloader. Progress goes into a
 * DownloadApkPercentDialog that this class creates once and reshows through its public showStatus
 * flag. On completion the prompt dismisses itself, and installAPK opens the installer only when
 * the archive's package name and signatures match this app's.
 */
package com.pelrovik.pbx.ui.pages.home.bs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.common.MyScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Update prompt: sends the user to the first installed app store from app_store_packages, or,
 * when none is installed, downloads, checks and installs the APK from apkUrl. When force is true
 * the dialog has no cancel button.
 */
public class CommentCenterUpdateDialog extends AppCompatDialogFragment {

    private static final String TAG = "UpdateDialog";

    /**
     * Inflated update_version layout; it is also the anchor view for the message dialogs shown on
     * network loss and on download failure.
     */
    private View rootView;
    private Dialog dialog;
    private Handler handler = new Handler();

    /**
     * When true, the cancel button is hidden and touches outside the dialog do not close it.
     */
    private boolean force = false;
    /**
     * Download address; downloadAndInstallApk takes the file name from the text after its
     * "/download/" segment.
     */
    private String apkUrl = "";

    /**
     * Last whole percent reported by the downloader; it is reset to 0 at each download start and
     * passed on to the progress dialog.
     */
    private int downloadPecenter = 0;

    /**
     * Context given to the constructor, used instead of getContext() for the connectivity service,
     * the failure message and the installer intent.
     */
    private Context context;
    /**
     * Created on the first progress report and kept for later ones, so one progress dialog is
     * reshown rather than a new one stacked.
     */
    private DownloadApkPercentDialog downloadPercentDialog = null;


    /**
     * Leaves force false, apkUrl empty, and message and the store list null.
     */
    public CommentCenterUpdateDialog() {
    }

    /**
     * The store list order sets priority, because ConfirmUpdate opens the first entry it finds
     * installed.
     */
    public CommentCenterUpdateDialog(Context context,String message,  List<String>app_store_packages,String apkUrl, boolean force) {

        this.context = context;
        this.message = message;
        this.app_store_packages = app_store_packages;
        this.force = force;
        this.apkUrl = apkUrl;
    }

    private String message ;

    private List<String> app_store_packages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the release it was opened with, it closes.
        if (apkUrl == null) {
            dismiss();
        }
        // setStyle takes effect only before the dialog is built, which is why it is called here
        // rather than in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalDialogStyle);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.update_version, null);
        dialog.setContentView(rootView);

        TextView cancel = rootView.findViewById(R.id.cancel);
        TextView confirm = rootView.findViewById(R.id.confirm);

        dialog.setContentView(rootView);

        // Outside touches close the dialog only when the update is optional.
        dialog.setCanceledOnTouchOutside(!force);
        Display display = getActivity().getWindowManager().getDefaultDisplay();


        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the full display, so the percentages below are of the whole
        // screen.
        display.getRealMetrics(dm);
        // 屏幕宽度（像素）
        int mScreenWidth  = dm.widthPixels;
        // 屏幕高度（像素）
        int mScreenHeight = dm.heightPixels;
        MyScrollView scrollView =  rootView.findViewById(R.id.scrollView);
        // The message area scrolls once it passes 40% of the screen height; on a 2340-pixel-tall
        // screen it stops growing at 936 pixels.
        scrollView.setMaxHeight((int)( 0.4f * mScreenHeight ));

        //Set component width
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Width is 75% of the screen width, e.g. 810 pixels on a 1080-pixel-wide screen, and the
        // height follows the content.
        attributes.width = (int)( 0.75f * mScreenWidth );
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);

        if(force){
            cancel.setVisibility(View.GONE);
        }
        else{

            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the prompt; it stays open while the store opens or the
                // download runs.
                ConfirmUpdate();

            }
        });

        TextView tv_content = rootView.findViewById(R.id.message);
        tv_content.setText(this.message);


        dialog.show();


        TextView title = rootView.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.update_version));

        return dialog;
    }


    /**
     * Checks the store packages in list order and returns right after opening the first installed
     * one, so later entries are not tried. An empty list or no match falls through to the download
     * path.
     */
    private  void ConfirmUpdate(){


        for(int i = 0; i < app_store_packages.size(); i ++){

            if(isAvilible(getContext(), app_store_packages.get(i))){
                launchAppDetail(getContext(), CommonConsts.packageName, app_store_packages.get(i));
                return;
            }
        }

        // Without an installed store, the APK is downloaded instead.
        checkNetwork();
    }

    /**
     * 判断手机是否安装指定的软件
     *
     * @param context 上下文
     * @param packageName 软件的包名
     * @return 已安装返回true
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg 目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面
     */
    public static void launchAppDetail(Context context,  String appPkg, String marketPkg) {
        try {
            // An empty app package opens nothing and returns quietly.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                // setPackage restricts the market link to that one store app.
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets startActivity run from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure to start, such as when no app handles the link, is only logged.
            e.printStackTrace();
        }
    }


    //检查网络
    public void checkNetwork(){

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected.
        boolean isConnected = info != null && info.isConnectedOrConnecting();



        if(!isConnected){

            CommonUtil.showMessageDialog(getResources().getString(R.string.network_unconnected), 3, 2000, rootView, getContext());
            return;
        }

        //未开启权限
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            // The method ends after asking for storage access; this path does not start the
            // download itself.
            return;
        }


        // info is non-null here because the disconnected case returned above. Wi-Fi downloads
        // start at once, and any other network type asks first.
        if(info.getType() == ConnectivityManager.TYPE_WIFI){
            downloadAndInstallApk();
            return;
        }

        // Confirmation for downloading over a network other than Wi-Fi; its confirm button closes
        // it before starting the download.
        final AlertDialog customizeDialog = new AlertDialog.Builder(getActivity()).create();
        final View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_network, null);
        customizeDialog.setTitle("提示");
        customizeDialog.setView(dialogView);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });

        Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
                downloadAndInstallApk();
            }
        });
        customizeDialog.show();
    }

    // download app and install app
    public  void downloadAndInstallApk(){


        // Files go to playhub/apk under the public Downloads folder, or under the app's files
        // folder when external storage is not mounted.
        String file_path = getRootDirPath(getContext()) + "/playhub/apk";

        // For an address ending in /download/app-release.apk the name is app-release.apk; the same
        // name later locates the file for installation.
        String file_name = this.apkUrl.split("/download/")[1];
        String downloadUrl = this.apkUrl;
        downloadPecenter = 0;
        // A second initialize follows with a configuration that enables the downloader's database.
        PRDownloader.initialize(getContext());
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(getContext(), config);



        PRDownloader.download(downloadUrl,file_path, file_name)
                .setHeader( "Referer","https://www.playhub.example/")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                        // The long byte count is multiplied before dividing and the result is
                        // truncated: 5,242,880 of 20,971,520 bytes gives 25.
                        long p = (progress.currentBytes * 100) / progress.totalBytes;

                        Log.d(TAG, "下载进度  ：" + file_name + ": " + p);
                        downloadPecenter = (int)p;

                        // Install waits for onDownloadComplete, when the file stands under its
                        // name; 100 percent may come before that.
                        if(downloadPecenter < 100){

                            showDownloadPercent();
                        }

                    }

                })
                .start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                Log.d(TAG, "下载 onDownloadComplete  ：" + file_name);
                // The progress dialog is closed before this prompt, and then the file at
                // file_path/file_name goes to installAPK.
                hideDownloadPercent();

                CommentCenterUpdateDialog.this.dismiss();
                installAPK(file_path + "/" + file_name);
            }

            @Override
            public void onError(com.downloader.Error error) {

                Log.d(TAG, "下载 onError  ：" + file_name);
                // On failure the progress dialog is left as it was and the prompt stays open, so
                // confirm can start a new download.
                CommonUtil.showMessageDialog("下载失败！", 3, 2000, rootView, context);

            }
        });
    }

    /**
     * Shows or refreshes the progress dialog. showStatus, which the dialog clears on dismiss,
     * decides whether it must be shown again before updateData.
     */
    public  void showDownloadPercent(){


        if(downloadPercentDialog == null){

            // The constructor carries the first percent, which the dialog draws when its view is
            // built.
            downloadPercentDialog = new DownloadApkPercentDialog(getContext(), downloadPecenter);
            downloadPercentDialog.show(getActivity().getSupportFragmentManager(), "DownloadPercentDialog");
        }
        else{

            if(downloadPercentDialog.showStatus == false){
                downloadPercentDialog.show(getActivity().getSupportFragmentManager(), "DownloadPercentDialog");
                downloadPercentDialog.updateData(downloadPecenter);
            }
            else{

                downloadPercentDialog.updateData(downloadPecenter);
            }

        }

        // Set after showing so the next progress report only updates the row.
        downloadPercentDialog.showStatus = true;


    }

    /**
     * Dismisses only a dialog that is showing, and clears showStatus so a later
     * showDownloadPercent reshows the same instance.
     */
    public void hideDownloadPercent(){


        if(downloadPercentDialog != null && downloadPercentDialog.showStatus == true){

            downloadPercentDialog.dismiss();
            downloadPercentDialog.showStatus = false;
        }

    }


    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    private void installAPK(String fileUrl) {
        File file = new File(fileUrl);
        // A missing file ends the install without any message.
        if (!file.exists()) {
            return;
        }
        // An archive with another package name or different signatures is deleted and never
        // reaches the installer.
        if (!matchesInstalledApp(file)) {
            Log.d(TAG, "apk package or signature mismatch: " + file.getName());
            file.delete();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is handed over as a content URI from the FileProvider whose authority is the
        // package name plus ".fileprovider". The read grant lets the installer open that URI.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Reads the archive's package name and signatures and requires the name to equal this app's.
     * It then requires a non-empty signature array equal, element by element and in order, to the
     * installed app's; any exception counts as no match.
     */
    private boolean matchesInstalledApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            return archiveSigs != null && archiveSigs.length > 0 && installedSigs != null
                    && Arrays.equals(archiveSigs, installedSigs);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
