// Stand-in for the Cocos2d-x engine's JS bridge, which no registry serves. There is no JS engine,
// so each script the app sends back to the game is written to the log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
