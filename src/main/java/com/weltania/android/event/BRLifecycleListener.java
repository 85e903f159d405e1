package com.weltania.android.event;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The activity callbacks Application delivers, plus the host events the game's activity forwards.
 */
public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {

    void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onConfiguration(Configuration configuration);
}
