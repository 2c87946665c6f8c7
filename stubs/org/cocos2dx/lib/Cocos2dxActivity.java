// Stand-in for the Cocos2d-x engine's activity, which no registry serves. Without the engine there
// is no GL thread, so tasks for it run on the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
