/*
 * One lazily created instance forwards orders and lifecycle calls to the UnityPurchase that
 * UUCBridge.getInstance returns. RegisterContext must come before Init, because Init hands the
 * stored listener to the purchase. Every other method needs Init first, since mPurchase stays null
 * until then.
 */
package com.Zenbevio.IAP;

import android.content.Context;

import com.Zenbevio.Purchase.UnityPurchase;

/**
 * Single shared entry point for purchases. It hands orders and lifecycle calls to UUCBridge, and
 * the IPurchase registered with RegisterContext hears the results.
 */
public class GamePurchase {
    private static GamePurchase instance = null;
    private IPurchase mListener;
    private UnityPurchase mPurchase;

    public static GamePurchase Instance() {
        if (instance == null) {
            instance = new GamePurchase();
        }
        return instance;
    }

    public void RegisterContext(IPurchase listener) {
        mListener = listener;
    }

    public void Init(Context context) {
        mPurchase = UUCBridge.getInstance();
        mPurchase.Init(mListener);
    }

    /**
     * orderType is passed through unchanged and becomes the order's pay code in
     * UnityPurchase.Order.
     */
    public void order(int orderType) {
        mPurchase.Order(orderType);
    }

    public void onDestroy() {
        mPurchase.onDestroy();
    }

    public void onPause() {
        mPurchase.onPause();
    }

    public void onResume() {
        mPurchase.onResume();
    }
}
