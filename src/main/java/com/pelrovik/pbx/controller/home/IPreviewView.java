/*
 * Callbacks a preview screen implements so PreviewController can push work detail, like, collect
 * and point changes, point-give options and author info back to it when its requests finish.
 */
package com.pelrovik.pbx.controller.home;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.PointSelection;
import com.pelrovik.pbx.ns.dataobject.model.WorkItemDetail;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBaseInfo;
import com.pelrovik.pbx.ui.pages.data.WorkItem;

public interface IPreviewView extends IViewBase{

    void setData(WorkItemDetail d);
    void resetWorkItem();
    /**
     * PreviewController passes 1 after a successful like and 0 after a cancel; collect status
     * follows the same pattern.
     */
    void updateWorkLikeStatus(int  work_type_id, String work_uuid, int like_status);
    void updateWorkCollectStatus(int  work_type_id, String work_uuid, int collect_status);
    void updateWorkGivePointCount(int  work_type_id, String work_uuid, int can_give_point_count);

    void updateGivePointSelection(PointSelection s);
    void updateUserInfo(ProfileBaseInfo user_info);

    void ShareCallBack(int share_status, int state);
    void setWorkItem(WorkItem d, boolean has_comment, boolean can_show_comment);



}
