/*
 * Sends a web page link, with an optional thumbnail, as a WeChat chat message. It stops with a
 * toast when WeChat is not installed. Otherwise it builds the message and request, registers the
 * app id, and sends the request.
 */
package com.pelrovik.pbx.ui.pages.home.bs.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    public static void shareWeb(Context context, String id, String url, String title, String description, Bitmap bitmap) {
        //初始化微信 API 对象
        IWXAPI api = WXAPIFactory.createWXAPI(context, id);
        // When WeChat is missing, no request is built or sent, and the caller gets no result
        // callback.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        //初始化一个 WXWebpageObject 对象
        WXWebpageObject webPage = new WXWebpageObject();
        //填写网页的 url
        webPage.webpageUrl = url;
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        //填写网页标题，描述信息和缩略图
        msg.title = title;
        msg.description  = description;
        // The bitmap comes from the caller and may be null when the dialog's image load failed.
        msg.setThumbImage(bitmap);
        //构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the same fixed string on every request, so responses cannot be
        // matched to a particular send.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//分享给好友
        //向微信发送请求
        api.registerApp(id);
        api.sendReq(req);
    }
}
