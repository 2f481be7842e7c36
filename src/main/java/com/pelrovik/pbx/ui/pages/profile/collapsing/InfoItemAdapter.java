/*
 * Binds the rows of a profile info list built from profile_info_item. Position 0 shows the section
 * title block. Every other position shows its ProfileInfoItem's title and value.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovik.pbx.R;

import java.util.List;

/**
 * Base Info页Recycler View的适配器，封装基本信息和扩充信息
 */
public class InfoItemAdapter extends BaseRecyclerAdapter<ProfileInfoItem> {

    public InfoItemAdapter(Context context, List<ProfileInfoItem> data) {
        super(context, R.layout.profile_info_item, data);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ProfileInfoItem item, int position) {
        // Both layouts get an explicit visibility on every bind, because a recycled holder may
        // last have been used at the other kind of position; the item passed for position 0 is not
        // read.
        if( position == 0 ) {
            LinearLayout infoItemLayout = (LinearLayout)holder.getView(R.id.itemLayout);
            infoItemLayout.setVisibility(View.GONE);
            LinearLayout infoTitleLayout = (LinearLayout)holder.getView(R.id.titleLayout);
            infoTitleLayout.setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.itemLayout).setVisibility(View.VISIBLE);
            holder.getView(R.id.titleLayout).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.txtItemTitle)).setText(item.title);
            ((TextView) holder.getView(R.id.txtItemValue)).setText(item.value);
        }
    }
}
