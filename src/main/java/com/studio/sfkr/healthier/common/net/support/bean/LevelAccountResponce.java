/*
 * Gathers an account, the level table, privileges and point-earning tasks into one reply, with
 * level bounds and task details in nested beans. Only getters exist, so fields get values solely
 * through reflection on them and otherwise stay 0, false or null.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class LevelAccountResponce extends BaseResponse {
    private CurrentUserResponce dietitianAccount;
    private List<Levels> levels;
    private List<PrivilegesResponce> privileges;
    private List<FranctionTasks> addPointsWayList;

    public CurrentUserResponce getDietitianAccount() {
        return dietitianAccount;
    }

    public List<Levels> getLevels() {
        return levels;
    }

    public List<PrivilegesResponce> getPrivileges() {
        return privileges;
    }

    public List<FranctionTasks> getAddPointsWayList() {
        return addPointsWayList;
    }

    public static class Levels {
        private int level;
        private String levelName;
        private String briefIntroduction;
        /**
         * Each level's span of points; nothing here checks that spans are ordered or do not
         * overlap, so finding a level from a points total relies on the list as sent.
         */
        private int minPoints;
        private int maxPoints;

        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public int getMinPoints() {
            return minPoints;
        }

        public int getMaxPoints() {
            return maxPoints;
        }
    }

    public static class FranctionTasks {
        private String taskName;
        /**
         * Points the task grants; 0 when unset.
         */
        private int franction;
        private String briefIntroduction;
        private String buttonString;
        private String pageCode;
        private String pageLinkUrl;
        /**
         * The accessor isJustForDietitian() names the JavaBeans property justForDietitian, not the
         * field name, so name-based and field-based mapping see different names.
         */
        private boolean isJustForDietitian;

        public String getTaskName() {
            return taskName;
        }

        public int getFranction() {
            return franction;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public String getButtonString() {
            return buttonString;
        }

        public String getPageCode() {
            return pageCode;
        }

        public String getPageLinkUrl() {
            return pageLinkUrl;
        }

        public boolean isJustForDietitian() {
            return isJustForDietitian;
        }
    }
}
