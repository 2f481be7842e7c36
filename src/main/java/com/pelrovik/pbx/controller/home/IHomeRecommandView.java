/*
 * Declares the callbacks a home recommendation view receives. They cover initial page info,
 * illustration and article sections, and refresh variants of those sections. Model and motion
 * refreshes come from either page info or a rank list, and a like-status update also carries a
 * flag type and the ImageView involved.
 */
package com.pelrovik.pbx.controller.home;

import android.widget.ImageView;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.HomePageArticleInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;
import com.pelrovik.pbx.ns.dataobject.model.HomeRankList;

import java.util.List;

public interface IHomeRecommandView extends IViewBase {

    void setData(HomePageInfo allBannerInfo);

    void updateWorkLikeStatus(int workTypeId, String workUuid, int likeStatus, int flagType, ImageView imageView);

    void setDataIllustration(List<HomePageIllustrationInfo> data);

    void setDataArticle(HomePageArticleInfo data);

    void setRefreshDataIllustration(List<HomePageIllustrationInfo> data);

    void setRefreshDataArticle(HomePageArticleInfo data);

    void setRefreshModelData(HomePageInfo data);

    void setRefreshMotionData(HomePageInfo data);

    void setRefreshModelDataByRankList(HomeRankList allBannerInfo);

    void setRefreshMotionDataByRankList(HomeRankList info);
}
