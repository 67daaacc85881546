/*
 * Holds a level description, the list of privileges and a level account together. Of the three,
 * only levelAccount can be assigned from code through its setter, while level and privileges
 * expose getters only. Levels is nested because it is used only through this wrapper.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import java.util.List;

public class LevelAndPrivilegesResponce {
    private Levels level;
    private List<PrivilegesResponce> privileges;
    private LevelAccountResponce levelAccount;

    public Levels getLevel() {
        return level;
    }

    public List<PrivilegesResponce> getPrivileges() {
        return privileges;
    }

    public LevelAccountResponce getLevelAccount() {
        return levelAccount;
    }

    /**
     * The only setter here, so the level account can be replaced after the object is built.
     * Nothing in this class ever assigns level or privileges.
     */
    public void setLevelAccount(LevelAccountResponce levelAccount) {
        this.levelAccount = levelAccount;
    }

    public static class Levels {
        private int level;
        private String levelName;
        private String briefIntroduction;
        /**
         * minPoints and maxPoints both start at 0, and nothing here checks that minPoints stays at
         * or below maxPoints.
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
}
