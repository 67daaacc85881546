// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central):
// how thumbnails of picked media are loaded into image views.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads a square thumbnail of uri, resize pixels wide; a null uri shows the placeholder. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
