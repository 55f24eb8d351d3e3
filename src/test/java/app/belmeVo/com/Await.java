package app.belmeVo.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Room and Retrofit post from background threads: runs the main looper until a LiveData holds a value. */
public final class Await {
    public static <T> T value(LiveData<T> liveData) throws InterruptedException {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (liveData.getValue() != null) return liveData.getValue();
            }
            throw new AssertionError("no value within 10 s");
        } finally {
            liveData.removeObserver(observer);
        }
    }
}
