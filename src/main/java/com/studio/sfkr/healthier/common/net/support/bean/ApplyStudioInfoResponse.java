package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

/**
 * Request body for updating the studio owner's data; UrlFormater.forApplyStudioInfo serializes its
 * fields with Gson.
 */
public class ApplyStudioInfoResponse {
    private String idCard;
    private String realName;
    private String imgC;
    private String imgS;
    private String phoneNumber;
    private String code;
    private String nickName;
    private String type;
    private String talent;
    private String imgP;
    private String content;
    private String role;
    private List<String> chart;
    private List<String> situation;
    private String remark;

    public ApplyStudioInfoResponse(String idCard, String realName, String imgC, String imgS,
            String phoneNumber, String code, String nickName, String type, String talent,
            String imgP, String content, String role, List<String> chart, List<String> situation,
            String remark) {
        this.idCard = idCard;
        this.realName = realName;
        this.imgC = imgC;
        this.imgS = imgS;
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.nickName = nickName;
        this.type = type;
        this.talent = talent;
        this.imgP = imgP;
        this.content = content;
        this.role = role;
        this.chart = chart;
        this.situation = situation;
        this.remark = remark;
    }
}
