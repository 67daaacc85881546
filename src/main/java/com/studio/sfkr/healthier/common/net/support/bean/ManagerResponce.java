/*
 * Read model of a health manager, made of id, two name fields, image, occupation, introduction, a
 * tag list and a nested ServiceTime. It extends BaseResponse and exposes getters only. The nested
 * ServiceTime is the mutable part, with setters on every field. ManagerInfoResponse reuses it, so
 * the same time shape can be read here and passed on.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class ManagerResponce extends BaseResponse {
    private String healthManagerId;
    /**
     * healthManagerName and name are two independent fields, and neither getter falls back to the
     * other when one is null.
     */
    private String healthManagerName;
    private String name;
    private String imgUrl;
    private String occupation;
    private String introduction;
    private List<String> healthManagerTags;
    private ServiceTime serviceTime;

    public String getHealthManagerId() {
        return healthManagerId;
    }

    public String getHealthManagerName() {
        return healthManagerName;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getHealthManagerTags() {
        return healthManagerTags;
    }

    public ServiceTime getServiceTime() {
        return serviceTime;
    }

    /**
     * Unlike its enclosing class, every field here has a setter, so a caller can edit a fetched
     * time range in place. The edit is visible anywhere else that holds the same instance.
     */
    public static class ServiceTime {
        /**
         * Start and end are kept as plain strings; nothing here parses them or checks that the end
         * comes after the start.
         */
        private String serviceStartTime;
        private String serviceEndTime;
        /**
         * An int that starts at 0. Nothing in this class gives meaning to its values.
         */
        private int serviceTimeType;

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public int getServiceTimeType() {
            return serviceTimeType;
        }

        public void setServiceTimeType(int serviceTimeType) {
            this.serviceTimeType = serviceTimeType;
        }
    }
}
