// Stand-in for the Android-wheel library's OnWheelChangedListener (kankan.wheel.widget, not served by Maven
// Central): told when a WheelView's current item changes, by a scroll or by setCurrentItem.
package kankan.wheel.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
