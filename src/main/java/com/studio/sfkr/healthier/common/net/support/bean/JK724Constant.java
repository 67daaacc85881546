/*
 * Holds shared string keys for request and result fields, plus three fixed values. Interface
 * fields are implicitly public static final, so any class can read them as JK724Constant.X or
 * implement the interface to use them unqualified.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public interface JK724Constant {
    String ID = "id";
    String CATEGORYID = "categoryId";
    String MAXRESULTCOUNT = "maxResultCount";
    String SKIPCOUNT = "skipCount";
    String KEYWORD="keyword";
    /**
     * From here, some keys are dotted names with an "input." prefix. CUSTOMERID holds such a
     * dotted name even though its identifier lacks the INPUT_ part.
     */
    String CUSTOMERID = "input.customerId";
    String INPUT_INVITATIONSTATUS = "input.invitationStatus";
    String STATUS = "status";
    String INPUT_STATUS="input.status";
    String INPUT_MAXRESULTCOUNT="input.maxResultCount";
    String INPUT_SKIPCOUNT="input.skipCount";
    String CODE="code";
    String INDEX="index";
    String JUMP="jumpToIndex";
    String PACKAGE="PackageProductResult";
    String COUPONS="coupons";
    String GOODS="goods";
    String CLIENTUNIQUENAME="clientUniqueName";
    String DEVICESOURCE="deviceSource";
    String ORDERNUMBER="orderNumber";
    String ORDERCODE="orderCode";
    String TYPE="type";
    String BANKCARDINFO="bankcardInfo";
    String TOTAL_MONEY="totalMoney";
    String EXPRESSNO="expressNo";
    String ISPAY="isPay";
    String ADDRESSID="addressId";
    String ADDRESSINFO="addressinfo";
    String MOBILE="mobile";

    /**
     * Unlike the constants above, these three are values rather than key names. MAXRESULT_COUNT is
     * the int 20, distinct from the MAXRESULTCOUNT key string.
     */
    String SOURCEPLATFORMTYPE="Android"; //来源平台
    int DEVICESOURCE_CODE=5; //设备来源标识(例:5)
    int MAXRESULT_COUNT=20;

}
