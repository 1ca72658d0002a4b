/*
 * Init stores the listener and runs the OnInit hook, and Order wraps the type and runs the
 * ProcessOrder hook; subclasses answer through NotifyBillFinish. The base hooks and lifecycle
 * methods are empty, so an order placed on the plain class never reports a result. The trade-id
 * counter is static, so every instance draws from it.
 */
package com.Zenbevio.Purchase;

import com.Zenbevio.IAP.IPurchase;

import java.util.HashMap;

/**
 * Base of a purchase implementation. Each order becomes mLastOrderUnit and goes to ProcessOrder;
 * the implementation reports its result through NotifyBillFinish, with the order number under key
 * 30001 and the trade id under key 30002.
 */
public class UnityPurchase {
    /**
     * It is changed only in CreateTradeId and wraps from 9999999 back to 0, so it always fits the
     * seven digits of the id.
     */
    private static int sTradeCount = 0;

    protected UnityOrderUnit mLastOrderUnit;
    private IPurchase mListener;

    /** Runs OnInit, then tells the listener that set-up is done (state 0). */
    public void Init(IPurchase listener) {
        mListener = listener;
        OnInit();
        // The listener hears of set-up only after OnInit has returned on this same thread.
        mListener.OnInitFinish(0);
    }

    public void Order(int orderType) {
        mLastOrderUnit = new UnityOrderUnit(orderType);
        ProcessOrder(mLastOrderUnit);
    }

    protected void OnInit() {
    }

    protected void ProcessOrder(UnityOrderUnit unit) {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    protected void NotifyBillFinish(int code, HashMap info) {
        // The keys are autoboxed Integers, so the map must hold them as Integer keys; a missing
        // key gives null, and a value that is not a String throws ClassCastException.
        mListener.onBillingFinish(code, (String) info.get(30001), (String) info.get(30002));
    }

    /**
     * A new 20-digit trade id on each call: the 13-digit time in milliseconds, then a 7-digit
     * count. The time is never zero, so the id is never all zeros.
     */
    protected String CreateTradeId() {
        // After 9999999, (9999999 + 1) % 10000000 is 0; two ids made within one millisecond still
        // differ by this count.
        sTradeCount = (sTradeCount + 1) % 10000000;
        return String.format("%013d%07d", System.currentTimeMillis(), sTradeCount);
    }
}
