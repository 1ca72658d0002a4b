/*
 * Connects the purchase base class to the Migu payment SDK. ProcessOrder sends the order's type to
 * SDK_Migu.Pay as the pay code, using the static activity held in UnityPlayerActivity.mActivity.
 * The SDK callback then runs getSuccessful or getFailure. Each of these builds a result map from
 * the inherited mLastOrderUnit and passes it to NotifyBillFinish. The activity's onCreate must
 * have run first, so that mActivity is set.
 */
package com.Zenbevio.IAP;

import android.util.Log;

import com.Zenbevio.Purchase.UnityOrderUnit;
import com.Zenbevio.Purchase.UnityPurchase;
import com.solnebex.MoerAdventure.UnityPlayerActivity;

import ed.sdk.SDK_Migu;

import java.util.HashMap;

public class UUCBridge extends UnityPurchase {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static UUCBridge instance = null;

    public static UUCBridge getInstance() {
        if (instance == null) {
            instance = new UUCBridge();
        }
        return instance;
    }

    @Override
    protected void OnInit() {
        super.OnInit();
    }

    @Override
    protected void ProcessOrder(UnityOrderUnit unit) {
        super.ProcessOrder(unit);
        Log.e("EDLOG", "code=" + unit.GetType());
        // The pay code is the order type as a decimal string, so type 5 becomes "5". Failure and
        // cancel both go to getFailure, so downstream code cannot tell them apart.
        SDK_Migu.Pay(UnityPlayerActivity.mActivity, ""+unit.GetType(), new SDK_Migu.MiguCallback() {
            @Override
            public void buySuccess() {
                getSuccessful();
            }

            @Override
            public void buyFaid() {
                getFailure();
            }

            @Override
            public void buyCancel() {
                getFailure();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void QuitGame () {

    }

    /**
     * Uses the same result code, 20001, as the success path. Only key 30002 differs: here it is a
     * fixed string, where success uses a freshly created trade id.
     */
    public void getFailure() {
        HashMap info = new HashMap();
        info.put(30001, mLastOrderUnit.GetOrderNum());
        info.put(30002, "00000000000000000000");
        info.put(30004, mLastOrderUnit);
        NotifyBillFinish(20001, info);
    }

    public void getSuccessful() {
        HashMap info = new HashMap();
        info.put(30001, mLastOrderUnit.GetOrderNum());
        info.put(30002, CreateTradeId());
        info.put(30004, mLastOrderUnit);
        NotifyBillFinish(20001, info);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
