/*
 * Data holder for one gift item with package-private fields and no accessors; price and buy count
 * are strings, and only stock is an int.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

public class ActivityGiftInfo {

    /**
     * goodsId : 547A313195E611E89965000C298FA63C-20172
     * goodsCode : 10042
     * goodsName : ----1
     * priceInCent : 10080
     * inventoryQty : 10
     * buyNumber : 2
     */

    String goodsId;
    String goodsCode;
    String goodsName;
    String priceInCent;
    String imageUrl;
    int inventoryQty;
    String buyNumber;
}
