// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central):
// the settings of the current pick, filled by SelectionCreator.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int themeId;
    public boolean countable;
    public int maxSelectable;
    /** Loads thumbnails; PicassoEngine is the only engine of this stand-in, so it is the default. */
    public ImageEngine imageEngine;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** The settings, put back to their defaults. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        themeId = 0;
        countable = false;
        maxSelectable = 1;
        imageEngine = new PicassoEngine();
    }
}
