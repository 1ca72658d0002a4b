// Stand-in for UMeng analytics, which is not rebuilt here: nothing is counted or sent.
package com.Funny;

import android.app.Activity;

public class UMeng_SDK {
    public static void init(Activity activity) {
    }

    public static void OnResume(Activity activity) {
    }

    public static void OnPause(Activity activity) {
    }
}
