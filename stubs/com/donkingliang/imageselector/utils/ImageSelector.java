// Stand-in for ImageSelector (com.donkingliang.imageselector, not served by Maven Central):
// builds an image pick and starts ImageSelectorActivity for it, which answers the caller's
// onActivityResult with the chosen file paths under SELECT_RESULT ("select_result").
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public final class ImageSelector {
    /** Key of the ArrayList<String> of picked file paths in the result intent. */
    public static final String SELECT_RESULT = "select_result";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static final class ImageSelectorBuilder {
        private boolean useCamera = true;
        private boolean single;
        private int maxSelectCount;
        private boolean viewImage = true;

        private ImageSelectorBuilder() {
        }

        /** A camera entry in the library's own grid; the system picker offers none, so only kept. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** One image only. */
        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** At most this many paths are returned; 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Tap-to-enlarge in the library's own grid; the system picker has its own preview, so only kept. */
        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(KEY_SINGLE, single);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
