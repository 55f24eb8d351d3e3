/*
 * Launches MainActivity under Robolectric, then checks three things: the app-wide database and
 * preferences exist, the dialog shown at launch has the expected look, and its positive and
 * neutral buttons behave as expected. start() builds a fresh activity before each test and keeps
 * the last dialog recorded during launch. The tests then use that dialog, except the styling test,
 * which opens and checks a second one.
 */
package app.belmeVo.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import app.belmeVo.com.ui.MainActivity;
import b.z.ClassicDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a user would (the README's start command): ZalApp, the launcher activity and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MainActivity activity;
    private AlertDialog dialog;

    /**
     * setupActivity takes the activity through creation and resume, so any dialog shown during
     * launch already exists when getLatestDialog is read.
     */
    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startCreatesDatabaseAndPreferencesAndShowsTheDialog() {
        assertNotNull(ZalApp.getDb().getDao());
        assertNotNull(ZalApp.getPreferencesHelper());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dialogIsStyledAndNotCancellable() {
        // The typeface that show returns is compared with the button's typeface below; the
        // assertions read this newly shown dialog, not the one kept by start().
        Object typeface = ClassicDialog.show(activity);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title view has no public android.R id, so its id is looked up by name in the android
        // package.
        TextView title = shown.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
        TextView message = shown.findViewById(android.R.id.message);
        assertEquals("CANAL DE EXEMPLO", title.getText().toString());
        assertEquals("Entre no nosso grupo, seu acesso ė liberado na hora😉", message.getText().toString());
        assertEquals(Color.parseColor("#FF4CAF50"), title.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFF3F3F3"), message.getCurrentTextColor());
        assertSame(typeface, shown.getButton(AlertDialog.BUTTON_POSITIVE).getTypeface());
        // The expected width is 90% of the screen width, truncated by the int cast; a
        // 1000-pixel-wide screen gives 900.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f), shown.getWindow().getAttributes().width);
        assertFalse(shadowOf(shown).isCancelable());
    }

    @Test
    public void telegramDismissesAndOpensTheGroupLink() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, so the dismissal and the started
        // intent are visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // If no activity was started this is null, and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/ExampleGroup", intent.getDataString());
    }

    @Test
    public void neutralButtonDismisses() {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
