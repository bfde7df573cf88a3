/*
 * A listener that GameSdk tells of the activity's start, resume, pause, stop and destroy.
 */
package com.pridelor.base;

public interface ILifecycleCallbacks
{
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
