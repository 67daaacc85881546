/*
 * Callbacks an implementer receives as a fragment moves through its lifecycle.
 */
package com.studio.sfkr.healthier.common.guide.lifecycle;

public interface FragmentLifecycle {

    void onStart();

    void onStop();

    void onDestroy();

    void onDestroyView();
}
