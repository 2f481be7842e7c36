/*
 * Binds a profile article list for a RecyclerView. The base adapter inflates profile_article_item
 * for every row and calls convert, which shows either the article's cover card or, for a marker
 * first entry, an empty-state layout. Cover images load through one Picasso instance per adapter,
 * built with a referer header.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.common.CommonUtil;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;

import java.util.List;

public class ArticleItemAdapter extends BaseRecyclerAdapter<TargetUserMainPageInfo. TargetUserArticle> {
    private Picasso picasso;

    public ArticleItemAdapter(Context context, List<TargetUserMainPageInfo.TargetUserArticle> datas) {
        super(context, R.layout.profile_article_item, datas);
        picasso = CommonUtil.createPicassoWithRefererHeader(context);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TargetUserMainPageInfo.TargetUserArticle item, int position) {
        // A first item whose uuid is the literal "none" stands for an empty list; a "none" uuid at
        // any other position still renders as a card. Both branches set the visibility of both
        // views because holders are recycled and keep their last state.
        if(position==0&&item.getArticle_uuid().equals("none")) {
            CardView cardLayout = holder.getView(R.id.cardLayout);
            cardLayout.setVisibility(View.GONE);
            LinearLayout emptyLayout = holder.getView(R.id.emptyLayout);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            CardView cardLayout = holder.getView(R.id.cardLayout);
            cardLayout.setVisibility(View.VISIBLE);
            LinearLayout emptyLayout = holder.getView(R.id.emptyLayout);
            emptyLayout.setVisibility(View.GONE);
            ImageView cover = holder.getView(R.id.imgPreview);
            // fit() scales the image to the ImageView's measured size instead of loading it at
            // full size.
            picasso.load(item.getCover()).fit().into(cover);
        }
    }

}
