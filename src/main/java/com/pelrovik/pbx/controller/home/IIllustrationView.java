/*
 * Declares callbacks for an illustration browsing view: work categories, hot tags, a paged result
 * with a load-more flag, content entries, and a like-status update carrying a flag type and the
 * ImageView involved.
 */
package com.pelrovik.pbx.controller.home;

import android.widget.ImageView;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationCategoiesObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationContentObject;
import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;
import com.pelrovik.pbx.ns.dataobject.model.search.SearchPageInfo;

import java.util.List;

public interface IIllustrationView extends IViewBase {

    void setWorkCategory(List<IllustrationCategoiesObject> data);

    void setWorkHotUsedTags(List<String> data);

    void setData(SearchPageInfo<IllustrationObject> data,boolean isLoadMore);

    void updateWorkLikeStatus(int workTypeId, String workUuid, int likeStatus, int flagType, ImageView imageView);


    void setWorkContent(List<IllustrationContentObject> data);
}
