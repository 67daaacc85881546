/*
 * Holds one knowledge tag; id can only be read and tabId and sort only written through its
 * methods, while name has both.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

public class KnowledgeTagResponce {
    private String id;
    private String tabId;
    private String name;
    private int sort;

    public String getId() {
        return id;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
