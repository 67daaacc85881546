// Stand-in for the Aliyun player view's SpeedValue (com.aliyun.vodplayerview.view.more, not served
// by Maven Central): the playback speeds on offer.
package com.aliyun.vodplayerview.view.more;

public enum SpeedValue {
    One(1f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2f);

    private final float rate;

    SpeedValue(float rate) {
        this.rate = rate;
    }

    /** Play rate: 1 is normal speed. */
    public float getRate() {
        return rate;
    }
}
