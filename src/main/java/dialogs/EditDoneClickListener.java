/*
 * Copies the text typed in the edit dialog into the activity's quotesText and closes the dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.example.alllanguagequtesjokes.QuoteEdit_Activity;

/**
 * Done in the edit dialog: the card shows the edited text and the dialog closes.
 */
public final class EditDoneClickListener implements View.OnClickListener {
    public final QuoteEdit_Activity activity;
    public final EditText editText;
    public final AlertDialog dialog;

    public EditDoneClickListener(QuoteEdit_Activity activity, EditText editText, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // toString takes a snapshot of the field, so the card is not tied to the dialog's editor;
        // empty input leaves the card with empty text.
        activity.quotesText.setText(editText.getText().toString());
        dialog.dismiss();
    }
}
