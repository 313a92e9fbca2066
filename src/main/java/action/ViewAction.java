package action;

import android.view.View;

/**
 * An action run on a view, such as an accessibility action.
 */
public interface ViewAction {

    /** Runs the action; returns whether it was handled. */
    boolean perform(View view);
}
