/*
 * Wraps one int that cannot change after construction; GetOrderNum gives its decimal text, so type
 * 5 gives "5" and -3 gives "-3".
 */
package com.Zenbevio.Purchase;

/**
 * One order. Its order number, the pay code, is the order type as a decimal string.
 */
public class UnityOrderUnit {
    private final int mType;

    public UnityOrderUnit(int type) {
        mType = type;
    }

    public int GetType() {
        return mType;
    }

    public String GetOrderNum() {
        return String.valueOf(mType);
    }
}
