/*
 * A view action that moves the captured bottom sheet behavior to the target state fixed at
 * construction each time it is performed.
 */
package app.bottomsheet;

import action.ViewAction;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class StateChangeClickListener implements ViewAction {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public StateChangeClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.targetState = state;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.setState(this.targetState);
        // Returning true reports the action as handled.
        return true;
    }
}
