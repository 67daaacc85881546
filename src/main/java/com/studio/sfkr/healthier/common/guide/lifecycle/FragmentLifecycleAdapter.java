/*
 * Gives every lifecycle callback an empty body, so subclasses override only the events they need.
 */
package com.studio.sfkr.healthier.common.guide.lifecycle;

public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDestroyView() {

    }
}
