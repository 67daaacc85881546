/*
 * Checks that utcToLocal reads a zoneless timestamp as UTC and returns the Date text in the
 * device's default zone.
 */
package com.studio.sfkr.healthier.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void utcToLocalShowsTheTimeInTheDeviceZone() {
        TimeZone zone = TimeZone.getDefault();
        // Shanghai is UTC+8, so midnight UTC prints as 08:00 CST; the finally block restores the
        // old zone so later tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("Wed Jan 01 08:00:00 CST 2020", TimeUtils.utcToLocal("2020-01-01T00:00:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
