/*
 * On creation it calls the base onCreate, then ClassicDialog.show with itself, and nothing more.
 */
package app.belmeVo.com.ui;

import android.app.Activity;
import android.os.Bundle;

import b.z.ClassicDialog;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassicDialog.show(this);
    }
}
