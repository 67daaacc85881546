/*
 * Holds one question: title, description, author name and avatar url, plus a list of TopicList
 * entries. Every field is read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class QuestionResponce extends BaseResponse {
    private QuestionBean result;

    public QuestionBean getResult() {
        return result;
    }

    public static class QuestionBean {
        private String title;
        private String describe;
        private String userName;
        private String userHeadImgUrl;
        /**
         * Each element is one TopicList holding a single name, so the list as a whole is the set
         * of topics.
         */
        private List<TopicList> topicList;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }

        public List<TopicList> getTopicList() {
            return topicList;
        }
    }

    /**
     * Despite the name, one instance is a single topic carrying one name string, not a list.
     */
    public static class TopicList {
        private String name;

        public String getName() {
            return name;
        }
    }
}
