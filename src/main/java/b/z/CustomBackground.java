/*
 * A GradientDrawable subclass used as a solid, rounded, fully opaque fill. getDrawable configures
 * and returns this same instance, overwriting the settings made in the constructor.
 */
package b.z;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class CustomBackground extends GradientDrawable {

    public CustomBackground() {
        useTint(-1);

        setSupportRTL(false);
    }

    public CustomBackground getDrawable(int color, int radius) {
        setColor(color);
        setCornerRadius(radius);
        useTint(color);
        setSupportRTL(true);
        return this;
    }

    private void useTint(int color) {
        setTint(color);
        setAlpha(255);
    }

    private void setSupportRTL(boolean mirrored) {
        setAutoMirrored(mirrored);
        setStroke(0, Color.argb(100, 125, 127, 95));
    }
}
