/*
 * Extends BaseResponse with eight integer statistics about customers: a total, a change since
 * yesterday, a visitor figure for this month and one compared with last month, and counts of
 * questionnaires, consultations, health plans and day records. Each is a primitive int, so a value
 * missing from a response reads as 0, indistinguishable from a real zero.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class ServerDataResponse extends BaseResponse {
    private int customerQty;
    /**
     * Per its name, a change rather than a total. Being an int it can hold a negative value, and
     * nothing here clamps it.
     */
    private int customerQtyMoreThanYesterday;
    /**
     * Also named as a change, while customerVisitorsInThisMonth is the matching absolute figure.
     * The class does not derive either one from the other.
     */
    private int customerVisitorsMoreThanLastMonth;
    private int customerVisitorsInThisMonth;
    /**
     * These last four are standalone counts with no matching change fields.
     */
    private int customerSubmitQuestionnaireQty;
    private int customerConsultingQty;
    private int customerHealthPlanQty;
    private int customerDayRecordQty;

    public int getCustomerQty() {
        return customerQty;
    }

    public void setCustomerQty(int customerQty) {
        this.customerQty = customerQty;
    }

    public int getCustomerQtyMoreThanYesterday() {
        return customerQtyMoreThanYesterday;
    }

    public void setCustomerQtyMoreThanYesterday(int customerQtyMoreThanYesterday) {
        this.customerQtyMoreThanYesterday = customerQtyMoreThanYesterday;
    }

    public int getCustomerVisitorsMoreThanLastMonth() {
        return customerVisitorsMoreThanLastMonth;
    }

    public void setCustomerVisitorsMoreThanLastMonth(int customerVisitorsMoreThanLastMonth) {
        this.customerVisitorsMoreThanLastMonth = customerVisitorsMoreThanLastMonth;
    }

    public int getCustomerVisitorsInThisMonth() {
        return customerVisitorsInThisMonth;
    }

    public void setCustomerVisitorsInThisMonth(int customerVisitorsInThisMonth) {
        this.customerVisitorsInThisMonth = customerVisitorsInThisMonth;
    }

    public int getCustomerSubmitQuestionnaireQty() {
        return customerSubmitQuestionnaireQty;
    }

    public void setCustomerSubmitQuestionnaireQty(int customerSubmitQuestionnaireQty) {
        this.customerSubmitQuestionnaireQty = customerSubmitQuestionnaireQty;
    }

    public int getCustomerConsultingQty() {
        return customerConsultingQty;
    }

    public void setCustomerConsultingQty(int customerConsultingQty) {
        this.customerConsultingQty = customerConsultingQty;
    }

    public int getCustomerHealthPlanQty() {
        return customerHealthPlanQty;
    }

    public void setCustomerHealthPlanQty(int customerHealthPlanQty) {
        this.customerHealthPlanQty = customerHealthPlanQty;
    }

    public int getCustomerDayRecordQty() {
        return customerDayRecordQty;
    }

    public void setCustomerDayRecordQty(int customerDayRecordQty) {
        this.customerDayRecordQty = customerDayRecordQty;
    }
}
