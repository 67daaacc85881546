/*
 * Holds two navigation lists named lager and small. Lager entries carry title, value and url
 * strings plus a nested Button with its own title and url. Small entries carry the same three
 * strings with no button. Everything is read-only.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import java.util.List;

public class NavigationResponce extends BaseResponse {
    /**
     * The field names lager and small do not follow the usual result field name, and both lists
     * stay null unless something fills them.
     */
    private List<Lager> lager;
    private List<Small> small;

    public List<Lager> getLager() {
        return lager;
    }

    public List<Small> getSmall() {
        return small;
    }

    public static class Lager {
        private String title;
        private String value;
        private String url;
        /**
         * May be null, so callers must check it before reading the button's title or url.
         */
        private Button button;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }

        public Button getButton() {
            return button;
        }

        /**
         * A Button has its own url, separate from the url of the Lager entry that holds it, so the
         * two can differ.
         */
        public static class Button {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Has the same three string fields as Lager but no button, and it is a separate type, not a
     * subclass.
     */
    public static class Small {
        private String title;
        private String value;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }
    }
}
