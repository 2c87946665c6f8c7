package org.cocos2dx.javascript;

import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.cocos2dx.javascript.Framework.Ad;
import org.cocos2dx.javascript.Framework.Analysis;
import org.cocos2dx.javascript.Framework.Platform;
import org.cocos2dx.javascript.Framework.SDK;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start: sets up the bridges that the game's JS calls, and hands them the activity's
 * lifecycle.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before any native ad layout, whose SimpleDraweeView needs Fresco, is inflated; once for
        // the process, however often the activity is made again.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this);
        }
        SDK.init(this);
        Platform.init(this);
        Analysis.init(this);
        Analysis.initActivity(this);
        Ad.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analysis.onResume();
        Ad.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analysis.onPause();
        Ad.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analysis.onDestroy();
        Ad.onDestroy();
    }
}
