/*
 * Builds, shows and restyles a non-cancelable alert dialog with a title, a message, a positive
 * button and an empty-labelled neutral button, each wired to its own click listener. The window
 * gets a rounded black background inset from its edges, and its width is set to a fraction of the
 * screen width chosen by display density. After showing, the title and message text are
 * URL-decoded, recolored, aligned to the leading edge and set in a typeface loaded from the app
 * assets, which is then returned. The restyling has to follow show, because the views it looks up
 * by id are created when the dialog is first shown.
 */
package b.z;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.net.URLDecoder;

public class ClassicDialog {

    public static Object show(Context mContext) {
        // First-run check, disabled
        if (false) {
            SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
            if (!prefs.getString("files_dir", "").equals("")) {
                return null;
            }
            prefs.edit().putString("files_dir", mContext.getFilesDir().getAbsolutePath()).apply();
        }

        // The font file must be present in the assets folder, since the typeface is loaded from it
        // by this exact name.
        Typeface f = Typeface.createFromAsset(mContext.getAssets(), "Roboto-Regular.ttf");
        // Colors are ARGB hex strings; the leading FF makes each one fully opaque.
        int titleFontColor = Color.parseColor("#FF4CAF50");
        int messageFontColor = Color.parseColor("#FFF3F3F3");
        int positiveFontColor = Color.parseColor("#FF4CAF50");
        int neutralFontColor = Color.parseColor("#FF4CAF50");
        int bgColor = Color.parseColor("#FF000000");

        AlertDialog.Builder builder = new AlertDialog.Builder(
                mContext,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        // The title and message set here are later passed through URLDecoder, so any percent
        // escapes are decoded and a plus sign turns into a space. Because the dialog is not
        // cancelable, the back key and outside taps do not close it.
        builder
                .setTitle("CANAL DE EXEMPLO")
                .setMessage("Entre no nosso grupo, seu acesso ė liberado na hora😉")
                .setPositiveButton("Telegram", new PositiveClickListener())
                .setNeutralButton("", new NeutralClickListener())
                .setCancelable(false);

        AlertDialog dialog = builder.create();

        CustomBackground customBackground = new CustomBackground();
        // The box has a black fill with a corner radius of 20 pixels, and the inset moves it 50
        // pixels in on every side, leaving a margin around it.
        Drawable d = customBackground.getDrawable(bgColor, 20);
        InsetDrawable insetDrawable = new InsetDrawable(d, 50);

        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        float dpi_factor = 0.9f;
        dialog.show();

        if (!dialog.isShowing())
            dialog.show();

        // The showing state is checked again through reflection, and any reflective failure ends
        // the process with exit status 1.
        try {
            Method isShowing = dialog.getClass().getMethod("isShowing");
            boolean show = (boolean) isShowing.invoke(dialog);

            if (show == false)
            {
                Method showMethod = dialog.getClass().getMethod("show");
                showMethod.invoke(dialog);
            }
        } catch (Exception e) {
            Runtime.getRuntime().exit(1);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float width = metrics.widthPixels;
        // For example, a 1440 px wide screen at 640 dpi gets 0.8, giving 1152 px; 960 dpi and
        // above gets 0.7; anything below 640 keeps 0.9, so 1080 px becomes 972 px. The height
        // wraps the content.
        if (metrics.densityDpi >= 960) {
            dpi_factor = 0.7f;
        } else if (metrics.densityDpi >= 640) {
            dpi_factor = 0.8f;
        }
        dialog.getWindow().setLayout((int) (width * dpi_factor), WindowManager.LayoutParams.WRAP_CONTENT);

        // The title id is looked up by name in the android package. button1 is the positive button
        // and button3 the neutral one.
        TextView mTitle = dialog.findViewById(mContext.getResources().getIdentifier("alertTitle", "id", "android"));
        TextView mMessage = dialog.findViewById(android.R.id.message);
        Button mbPositive = dialog.findViewById(android.R.id.button1),
                mbNeutral = dialog.findViewById(android.R.id.button3);

        String Title = mTitle.getText().toString(),
                decodedTitle = "",
                Message = mMessage.getText().toString(),
                decodedMessage = "";

        // If decoding fails, for example on a malformed percent escape, a fixed error string
        // replaces the text.
        try{
            decodedMessage = URLDecoder.decode(Message, "UTF-8");
            mMessage.setText(decodedMessage);
        } catch (Exception e) {
            decodedMessage = "Error: failed to decode one or multiple special characters";
            mMessage.setText(decodedMessage);
        }

        try{
            decodedTitle = URLDecoder.decode(Title, "UTF-8");
            mTitle.setText(decodedTitle);
        } catch (Exception e) {
            decodedTitle = "Unknown special characters";
            mTitle.setText(decodedTitle);
        }
        mTitle.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        mMessage.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        mTitle.setGravity(Gravity.START);
        mMessage.setGravity(Gravity.START);

        mTitle.setTextColor(titleFontColor);
        mMessage.setTextColor(messageFontColor);
        mbNeutral.setTextColor(neutralFontColor);
        mbPositive.setTextColor(positiveFontColor); 

        // Change Typeface
        mTitle.setTypeface(f, f.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        mMessage.setTypeface(f);
        mbPositive.setTypeface(f);
        mbNeutral.setTypeface(f);

        // The return type is Object, so a caller must cast it to Typeface.
        return f;
    }
}
