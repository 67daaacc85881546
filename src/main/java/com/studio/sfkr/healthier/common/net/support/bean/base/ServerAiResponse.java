/*
 * Response bean for one AI topic entry: its id, colour, topic type, a custom image and link URL,
 * and the count and head image URLs of joined customers. It only stores values through plain
 * getters and setters, and nothing is parsed or checked.
 */
package com.studio.sfkr.healthier.common.net.support.bean.base;

import java.util.List;

/**
 * 服务器Ai
 */

public class ServerAiResponse extends BaseResponse{

    /**
     * id : 1
     * color : 1
     * joinedCustomerQty : 10
     * joinedCustomerHeadImgUrls : ["../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png","../../assets/people.png"]
     */

    private String healthTopicType;

    /**
     * healthTopicType is not in the sample above; it is read and written like the other fields.
     */
    public String getHealthTopicType() {
        return healthTopicType;
    }

    public void setHealthTopicType(String healthTopicType) {
        this.healthTopicType = healthTopicType;
    }

    /**
     * id and color are held as strings, although the sample shows numbers, and no conversion
     * happens here.
     */
    private String id;
    private String color;
    private String customizedAIImgUrl;
    private String customizedAILinkUrl;
    /**
     * The joined count is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String joinedCustomerQty;
    /**
     * The sample shows relative image paths; this list returns them exactly as received, without
     * resolving them.
     */
    private List<String> joinedCustomerHeadImgUrls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCustomizedAIImgUrl() {
        return customizedAIImgUrl;
    }

    public void setCustomizedAIImgUrl(String customizedAIImgUrl) {
        this.customizedAIImgUrl = customizedAIImgUrl;
    }

    public String getCustomizedAILinkUrl() {
        return customizedAILinkUrl;
    }

    public void setCustomizedAILinkUrl(String customizedAILinkUrl) {
        this.customizedAILinkUrl = customizedAILinkUrl;
    }

    public String getJoinedCustomerQty() {
        return joinedCustomerQty;
    }

    public void setJoinedCustomerQty(String joinedCustomerQty) {
        this.joinedCustomerQty = joinedCustomerQty;
    }

    public List<String> getJoinedCustomerHeadImgUrls() {
        return joinedCustomerHeadImgUrls;
    }

    public void setJoinedCustomerHeadImgUrls(List<String> joinedCustomerHeadImgUrls) {
        this.joinedCustomerHeadImgUrls = joinedCustomerHeadImgUrls;
    }
}
