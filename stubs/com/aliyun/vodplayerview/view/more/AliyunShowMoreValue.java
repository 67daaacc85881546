// Stand-in for the Aliyun player view's AliyunShowMoreValue (com.aliyun.vodplayerview.view.more,
// not served by Maven Central): the values the "more" panel starts from, here the speed.
package com.aliyun.vodplayerview.view.more;

public class AliyunShowMoreValue {
    private SpeedValue speed = SpeedValue.One;

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public SpeedValue getSpeed() {
        return speed;
    }
}
