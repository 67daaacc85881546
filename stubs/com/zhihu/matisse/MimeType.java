// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central):
// the media types a picker may offer.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"), BMP("image/x-ms-bmp"),
    MP4("video/mp4"), MPEG("video/mpeg"), THREEGPP("video/3gpp"), QUICKTIME("video/quicktime"),
    MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi");

    private final String mimeTypeName;

    /**
     * Unlike Matisse, whose constants also carry each type's file extensions, this stub keeps only
     * the MIME name.
     */
    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, WEBP, BMP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, MPEG, THREEGPP, QUICKTIME, MKV, WEBM, AVI);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
