package com.studio.sfkr.healthier.common.net.support.bean.base;

/**
 * Request body for updating a customer; UrlFormater.forClienteltResponse serializes its fields with
 * Gson.
 */
public class ClienteltResponse {
    private String cluetName;
    private boolean cluetSex;
    private String cluetAge;
    private String serialNo;
    private String cluetTag;
    private String isFirst;
    private String[] cluetAlias;
    private String picPath;
    private String cardNo;
    private String iDSerialNo;
    private String iDCTAlias;

    public ClienteltResponse(String cluetName, boolean cluetSex, String cluetAge,
            String serialNo, String cluetTag, String isFirst, String[] cluetAlias,
            String picPath, String cardNo, String iDSerialNo, String iDCTAlias) {
        this.cluetName = cluetName;
        this.cluetSex = cluetSex;
        this.cluetAge = cluetAge;
        this.serialNo = serialNo;
        this.cluetTag = cluetTag;
        this.isFirst = isFirst;
        this.cluetAlias = cluetAlias;
        this.picPath = picPath;
        this.cardNo = cardNo;
        this.iDSerialNo = iDSerialNo;
        this.iDCTAlias = iDCTAlias;
    }
}
