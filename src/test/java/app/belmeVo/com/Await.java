package app.belmeVo.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/** Observes a LiveData, posted to from other threads, and runs the main looper until it holds a value. */
public final class Await {
    public static <T> T value(LiveData<T> liveData) throws InterruptedException {
        liveData.observeForever(value -> { });
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (liveData.getValue() != null) return liveData.getValue();
        }
        throw new AssertionError("no value within 10 s");
    }
}
