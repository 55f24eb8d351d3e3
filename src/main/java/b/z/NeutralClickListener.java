/*
 * Closes the dialog when the neutral button is pressed, then logs the event to both the Android
 * log and the global java.util.logging logger.
 */
package b.z;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NeutralClickListener implements DialogInterface.OnClickListener {

    public NeutralClickListener() {
    }

    /**
     * Every branch makes the same dismiss call, and the casts only change the static type. The
     * last cast throws ClassCastException for any object that is not a DialogInterface.
     */
    protected void dismiss(Object dialog) {
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).dismiss();
        } else if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        } else {
            ((DialogInterface) dialog).dismiss();
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dismiss(dialog);
        Log.i("Dialog", "Dismissed");
        Logger.getGlobal().log(Level.INFO, "Dialog Cancelled");
    }

}
