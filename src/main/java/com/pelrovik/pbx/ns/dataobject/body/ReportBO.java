/*
 * Carries only the id of the type of target being reported; it stays 0 until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ReportBO {
    private int report_target_type_id;

    public int getReport_target_type_id() {
        return report_target_type_id;
    }

    public void setReport_target_type_id(int report_target_type_id) {
        this.report_target_type_id = report_target_type_id;
    }
}
