/*
 * UnityPurchase.Init passes state 0, and label receives the order number stored under key 30001.
 */
package com.Zenbevio.IAP;

/**
 * Hears what the purchase implementation reports: that it is set up, and how each order ended.
 */
public interface IPurchase {
    void OnInitFinish(int state);

    void onBillingFinish(int code, String label, String trade_id);
}
