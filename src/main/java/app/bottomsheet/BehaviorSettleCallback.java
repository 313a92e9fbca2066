/*
 * Holds a bottom sheet behavior and a boolean flag as a listener object; the code here only stores
 * the two values.
 */
package app.bottomsheet;

import callback.Callbacks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BehaviorSettleCallback implements Callbacks.Listener {
    public final BottomSheetBehavior behavior;
    public final boolean settleFlag;

    public BehaviorSettleCallback(BottomSheetBehavior behavior, boolean flag) {
        this.behavior = behavior;
        this.settleFlag = flag;
    }
}
