package com.studio.sfkr.healthier.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MD5UtilTest {

    @Test
    public void digestIsWrittenAsSignedDecimalBytes() {
        // md5("abc") = 90 01 50 98 3c d2 4f b0 d6 96 3f 7d 28 e1 7f 72
        assertEquals("-112180-10460-4679-80-42-1066312540-31127114", MD5Util.getMD5("abc"));
    }
}
