package app.belmeVo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import app.belmeVo.com.ui.MainActivity;
import b.z.ClassicDialog;
import stubs.PanelStub;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a user would (also the README's start command): ZalApp, then the launcher activity and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final int GREEN = Color.parseColor("#FF4CAF50");
    private static PanelStub panel;
    private Activity activity;
    private AlertDialog dialog;

    @BeforeClass
    public static void startPanel() throws Exception {
        panel = PanelStub.startAsProxy();
    }

    @AfterClass
    public static void stopPanel() {
        panel.stop();
    }

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startCreatesDatabaseAndPreferencesAndShowsTheDialog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZalApp);
        assertNotNull(ZalApp.getDb().getDao());
        assertNotNull(ZalApp.getPreferencesHelper());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dialogIsStyledDecodedAndNotCancellable() {
        dialog.dismiss();
        Object typeface = ClassicDialog.show(activity);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = shown.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
        TextView message = shown.findViewById(android.R.id.message);
        assertEquals("CANAL DE EXEMPLO", title.getText().toString());
        assertEquals("Entre no nosso grupo, seu acesso ė liberado na hora😉", message.getText().toString());
        assertEquals(GREEN, title.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFF3F3F3"), message.getCurrentTextColor());
        assertEquals(GREEN, shown.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertSame(typeface, message.getTypeface());
        assertSame(typeface, shown.getButton(AlertDialog.BUTTON_POSITIVE).getTypeface());
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f), shown.getWindow().getAttributes().width);
        assertFalse(shadowOf(shown).isCancelable());
    }

    @Test
    public void telegramDismissesAndOpensTheGroupLink() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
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
