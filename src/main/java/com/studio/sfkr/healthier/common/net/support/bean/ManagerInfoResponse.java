/*
 * Outgoing value object for a manager's profile that holds six values passed to the constructor.
 * It has no getters, so no code in this class reads them back. It reuses
 * ManagerResponce.ServiceTime, so both types carry the same time shape.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

public class ManagerInfoResponse {
    private String name;
    private String imgUrl;
    private String serviceIntroduction;
    private String introduction;
    private ManagerResponce.ServiceTime serviceTime;
    private List<String> healthManagerTags;

    /**
     * The tag list and the ServiceTime object are kept by reference, not copied. Later changes a
     * caller makes to them show up in this object.
     */
    public ManagerInfoResponse(String name, String imgUrl, String serviceIntroduction, String introduction, ManagerResponce.ServiceTime serviceTime, List<String> healthManagerTags) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.serviceIntroduction = serviceIntroduction;
        this.introduction = introduction;
        this.serviceTime = serviceTime;
        this.healthManagerTags = healthManagerTags;
    }
}
