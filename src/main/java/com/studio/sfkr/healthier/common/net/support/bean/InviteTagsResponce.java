package com.studio.sfkr.healthier.common.net.support.bean;

/**
 * The status tabs of the invitation record page.
 */
public class InviteTagsResponce {
    public static class ResultBean {
        /**
         * The invitation status the tab lists: 0, 1 or 2.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
