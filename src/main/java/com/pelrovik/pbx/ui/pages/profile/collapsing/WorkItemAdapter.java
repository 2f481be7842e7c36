/*
 * Binds a user's works to profile_work_item rows, loading each cover with a Picasso instance built
 * in the constructor. A first entry whose work uuid is "none" acts as an empty marker, and convert
 * then hides the card and shows the empty layout instead.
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

public class WorkItemAdapter extends BaseRecyclerAdapter<TargetUserMainPageInfo.TargetUserWork> {

    private Picasso picasso;

    public WorkItemAdapter(Context context, List<TargetUserMainPageInfo.TargetUserWork> data) {
        super(context, R.layout.profile_work_item, data);

        picasso = CommonUtil.createPicassoWithRefererHeader(context);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TargetUserMainPageInfo.TargetUserWork userWork, int position) {
        // Only position 0 is checked, so a "none" entry anywhere else renders as an ordinary card.
        // Both branches set the visibility of both views because holders are reused across rows.
        if(position == 0 && userWork.getWork_uuid().equals("none")){
            CardView cardLayout = (CardView)holder.getView(R.id.cardLayout);
            cardLayout.setVisibility(View.GONE);
            LinearLayout emptyLayout = (LinearLayout)holder.getView(R.id.emptyLayout);
            emptyLayout.setVisibility(View.VISIBLE);

        }else{
            holder.getView(R.id.cardLayout).setVisibility(View.VISIBLE);
            holder.getView(R.id.emptyLayout).setVisibility(View.GONE);
            ImageView imgPreview = (ImageView)holder.getView(R.id.imgPreview);
            // No placeholder is set, and fit() scales the cover to the preview view's size.
            picasso.load(userWork.getCover())
                    .fit()
                    .into(imgPreview);
        }
    }
}
