/*
 * Main activity. On creation it publishes itself in a static field, makes the Facebook callback
 * manager, passes the device language to GameJNI, and builds the ad bridge and the IronSource
 * mediation. Afterwards it forwards activity results to that callback manager, and it forwards
 * pause and resume to the mediation.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.CallbackManager;

import org.cocos2dx.cpp.Ads.AdManager;
import org.cocos2dx.cpp.Ads.IronSourceMediation;

import java.util.Locale;

public class AppActivity extends Activity {
    public static AppActivity mInstance = null;
    public static CallbackManager fbCallbackManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the ad objects are built, because other code reaches the activity
        // through this field, as logAdsLoadFail and getNavigationBarHeight do.
        mInstance = this;
        fbCallbackManager = CallbackManager.Factory.create();
        GameJNI.setDeviceLanguage(Locale.getDefault().getLanguage());

        new AdManager();
        new IronSourceMediation().create(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSourceMediation._instance.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSourceMediation._instance.onResume();
    }

    public static int getNavigationBarHeight() {
        Resources resources = mInstance.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
