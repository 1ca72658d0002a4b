// Stand-in for the Migu billing SDK, which is not rebuilt here: there is no billing service, so
// every purchase is answered unpaid (buyFaid). exitGame ends the game by finishing the activity.
package ed.sdk;

import android.app.Activity;
import android.util.Log;

public class SDK_Migu {
    public interface MiguCallback {
        void buySuccess();

        void buyFaid();

        void buyCancel();
    }

    /** Never set here; only test code switches it on. */
    static boolean paid = false;

    public static void OnCreate(Activity activity) {
    }

    public static void Pay(Activity activity, String payCode, MiguCallback callback) {
        Log.i("SDK_Migu", "Pay payCode=" + payCode + " paid=" + paid);
        // The callback runs at once, before Pay returns, and buyCancel is never called here,
        // unlike a billing SDK that answers only after the user acts on its payment screen.
        if (paid) {
            callback.buySuccess();
        } else {
            callback.buyFaid();
        }
    }

    public static void exitGame(Activity activity) {
        activity.finish();
    }
}
