/*
 * Same vote body as the article version but keyed by illustration_uuid. point and work_type_id
 * pass through unchecked, and an unset point stays 0, which is neither of the two listed values.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class GiveIllustrationPointBO {

    private String illustration_uuid;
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

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }
}
