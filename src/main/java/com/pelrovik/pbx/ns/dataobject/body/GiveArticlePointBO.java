/*
 * Body for voting on an article by its uuid: point carries the direction and work_type_id the work
 * type. Nothing checks point against the allowed values, so any int passes.
 */
package com.pelrovik.pbx.ns.dataobject.body;

//作品点赞或踩或取消点赞或取消踩，取消点赞和取消踩请用同一个请求即可，功能相同
public class GiveArticlePointBO {


    private String article_uuid;//文章UUID
    private int work_type_id;//类型ID，传3
    private int point;//点赞点踩，点赞传1踩传-1


    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }
}
