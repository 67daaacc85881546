package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

/**
 * Reply envelope whose items are tag names with a selection flag; the list is null when absent.
 */
public class VideoTabResponce extends BaseResponse {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * Unlike most items in these replies, it has setters, so the tag name and selected state can
     * be changed after loading.
     */
    public static class Item {
        private String tagName;
        private boolean select;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
