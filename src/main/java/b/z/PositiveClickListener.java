/*
 * Handles the positive button by dismissing the dialog, opening a fixed link through a view
 * intent, and then logging the redirect.
 */
package b.z;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PositiveClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        // The cast assumes the interface passed in is a Dialog, which holds for the AlertDialog
        // built in ClassicDialog.
        Context mContext = ((Dialog) dialog).getContext();
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/ExampleGroup")));
        Log.i("Dialog", "Redirected");
        Logger.getGlobal().log(Level.INFO, "Dialog Channel Link Clicked");
    }

}
