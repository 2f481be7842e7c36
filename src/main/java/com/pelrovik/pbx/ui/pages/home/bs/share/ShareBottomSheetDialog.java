/*
 * Shows a bottom sheet whose three buttons share one web page to QQ, WeChat or Weibo. The page is
 * built from the title, summary, target URL and image URL given to the constructor. Each request
 * is built only when its button is tapped. The WeChat and Weibo paths first load the image as a
 * bitmap with Glide behind a waiting dialog, then share whether or not the load worked. Results
 * return by separate routes: QQ through the supplied ShareUiListener, WeChat through onResp, and
 * Weibo through the WbShareCallback methods, which report to the preview page with platform codes
 * 2 and 3.
 */
package com.pelrovik.pbx.ui.pages.home.bs.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.Tencent;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.controller.home.IPreviewView;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class ShareBottomSheetDialog extends BottomSheetDialogFragment implements IWXAPIEventHandler, WbShareCallback {
    private static final String TAG = "LoginBottomSheetDialog";
    /**
     * Every SDK call and Glide load below is bound to this activity; it stays null when the
     * no-argument constructor is used.
     */
    private Activity share_activity;
    private Handler handler = new Handler();
    private ShareUiListener qqShareUiListener;
    /**
     * Share fields default to empty strings, so an instance made without arguments holds no null
     * content.
     */
    private String title = "";
    private String summary = "";
    private String target_url = "";
    private String image_url = "";
    /**
     * Receives WeChat and Weibo outcomes as ShareCallBack(result, platform), where result 1 means
     * success and 0 means cancel or failure.
     */
    private IPreviewView details_page;

    /**
     * Sets no share data, which is the case the null check in onCreate catches.
     */
    public ShareBottomSheetDialog() {
    }

    // 构造参数
    public ShareBottomSheetDialog(Activity share_activity, ShareUiListener qqShareUiListener, String title, String summary, String target_url, String image_url, IPreviewView details_page) {
        this.share_activity = share_activity;
        this.qqShareUiListener = qqShareUiListener;
        this.title = title;
        this.summary = summary;
        this.target_url = target_url;
        this.image_url = image_url;
        this.details_page = details_page;
    }

    // 初始化
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without the page it was opened from, it closes.
        if (share_activity == null) {
            dismiss();
        }
        // The style must be set here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    // 创建Dialog
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 获取基本的BottomSheetDialog
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);

        // 创建布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.preview_share, null);
        // The layout is inflated with no parent because the dialog becomes its container.
        bottomSheetDialog.setContentView(view);

        // 获取布局内容
        LinearLayout ButtonShareQQ = view.findViewById(R.id.layoutShareQQ);
        LinearLayout ButtonShareWeixin = view.findViewById(R.id.layoutShareWeixin);
        LinearLayout ButtonShareWeibo = view.findViewById(R.id.layoutShareWeibo);

        // 分享到 QQ
        ButtonShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle params = new Bundle();
                // These bundle keys are the ones the QQ SDK reads for a share request; the image
                // is passed as a URL, so no bitmap is loaded on this path.
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", summary);
                params.putString("targetUrl", target_url);
                params.putString("imageUrl", image_url);
                params.putString("appName", "示例应用");

                // A new Tencent instance is made on each tap from the app id, the activity and a
                // file-provider authority; nothing keeps it between taps.
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", share_activity, "com.tencent.sample.fileprovider");
                Tencent.setIsPermissionGranted(true);
                // The outcome reaches qqShareUiListener and not this fragment, so QQ results
                // follow that listener's own result codes.
                tencent.shareToQQ(share_activity, params, qqShareUiListener);
            }
        });

        // 分享到 Weixin
        ButtonShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The waiting dialog opened here is closed as the first step of both Glide
                // callbacks, so it never outlives the load.
                CommonUtil.openRequestWaitingDialog(share_activity);
                // The bitmap only becomes the WeChat thumbnail; if loading fails, the share still
                // goes out with a null thumbnail.
                Glide.with(share_activity).asBitmap().load(image_url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        CommonUtil.closeRequestWaitingDialog();
                        WxShareUtils.shareWeb(share_activity, "YOUR_WEIXIN_APP_ID", target_url, title, summary, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        CommonUtil.closeRequestWaitingDialog();
                        WxShareUtils.shareWeb(share_activity, "YOUR_WEIXIN_APP_ID", target_url, title, summary, null);
                    }
                });
            }
        });

        // 分享到 Weibo
        ButtonShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.openRequestWaitingDialog(share_activity);
                // Same load-then-share pattern as WeChat; the two callbacks differ only in whether
                // thumbData is set.
                Glide.with(share_activity).asBitmap().load(image_url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        CommonUtil.closeRequestWaitingDialog();
                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息

                        WebpageObject mediaObject = new WebpageObject();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The loaded bitmap is compressed to JPEG at quality 85, and the resulting
                        // bytes become the thumbnail data.
                        resource.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                        mediaObject.thumbData = baos.toByteArray();
                        mediaObject.title = title;
                        mediaObject.actionUrl = target_url;
                        mediaObject.description = summary;
                        // A fresh random UUID is generated per share, so no two messages carry the
                        // same identify value.
                        mediaObject.identify = UUID.randomUUID().toString();
                        mediaObject.defaultText = "Webpage 默认文案";
                        weiboMessage.mediaObject = mediaObject;

                        // The app key, redirect URL and scope list are registered before
                        // shareMessage is called; a new API object is created on every share.
                        AuthInfo authInfo = new AuthInfo(share_activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                        // 初始化WeiboAPI对象
                        IWBAPI mWBAPI = WBAPIFactory.createWBAPI(share_activity);
                        //注册分享到微博的 appkey，回调地址，权限，并传入Activity
                        mWBAPI.registerApp(share_activity, authInfo);
                        // 打开Log调试
                        mWBAPI.setLoggerEnable(true);

                        mWBAPI.shareMessage(share_activity, weiboMessage, true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        CommonUtil.closeRequestWaitingDialog();
                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息

                        // Failure path: the same webpage object is built, but thumbData is left
                        // unset because no bitmap exists.
                        WebpageObject mediaObject = new WebpageObject();
                        mediaObject.title = title;
                        mediaObject.actionUrl = target_url;
                        mediaObject.description = summary;
                        mediaObject.identify = UUID.randomUUID().toString();
                        mediaObject.defaultText = "Webpage 默认文案";

                        weiboMessage.mediaObject = mediaObject;

                        AuthInfo authInfo = new AuthInfo(share_activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                        // 初始化WeiboAPI对象
                        IWBAPI mWBAPI = WBAPIFactory.createWBAPI(share_activity);
                        //注册分享到微博的 appkey，回调地址，权限，并传入Activity
                        mWBAPI.registerApp(share_activity, authInfo);
                        // 打开Log调试
                        mWBAPI.setLoggerEnable(true);

                        mWBAPI.shareMessage(share_activity, weiboMessage, true);
                    }
                });
            }
        });

        return bottomSheetDialog;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // 微信
    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // Only cancel and success are mapped; any other error code reaches neither branch and
        // sends no callback to the page.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d(TAG, "微信分享 -> 分享取消 ");
                details_page.ShareCallBack(0, 2);
                break;
            case BaseResp.ErrCode.ERR_OK:
                Log.d(TAG, "微信分享 -> 分享成功 ");
                details_page.ShareCallBack(1, 2);
                break;
        }
    }

    // 微博
    @Override
    public void onComplete() {
        // Weibo results use platform code 3; error and cancel both report 0, so the page cannot
        // tell them apart.
        details_page.ShareCallBack(1, 3);
    }
    @Override
    public void onError(UiError uiError) {
        details_page.ShareCallBack(0, 3);
    }
    @Override
    public void onCancel() {
        details_page.ShareCallBack(0, 3);
    }
}
