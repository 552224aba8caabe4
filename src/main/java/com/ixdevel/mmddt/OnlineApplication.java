/*
 * Initializes the Xiaomi game center SDK when the app process starts, as an online game in
 * horizontal orientation, so it is set up before the activity makes its login and purchase calls.
 */
package com.ixdevel.mmddt;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class OnlineApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("mmddt", "OnlineApplication init");
        MiAppInfo appInfo = new MiAppInfo();  
        appInfo.setAppId("YOUR_MI_APP_ID");  
        appInfo.setAppKey("YOUR_MI_APP_KEY");  
        appInfo.setAppType(MiAppType.online);  
        appInfo.setOrientation(ScreenOrientation.horizontal);
        MiCommplatform.Init(this, appInfo);
    }
}
