/*
 * Builds the app under Robolectric at the screen a test needs and drives it from there. uruchom
 * resets the image loader and starts MainActivity; poSplashu and wMenu build on it by running the
 * splash timer and then tapping level A. czekaj and kliknij both run work queued on the paused
 * main looper, so every delayed step in the app happens only when a test moves the clock.
 */
package pl.com.raldevex.XIXwiek;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as Android would, and moves its clock. */
final class Aplikacja {

    private Aplikacja() {
    }

    /**
     * The manifest's PicassoProvider, then MainActivity created, started and resumed. Each call is
     * a new start of the app, so the Picasso of an earlier test is dropped: its threads live on,
     * and work they queue waits on that test's clock, which the next test winds back. (Its
     * shutdown would unregister a receiver that the test's end has already dropped.)
     */
    static ActivityController<MainActivity> uruchom() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field turns into a test failure rather than a run that keeps the old
            // instance.
            throw new AssertionError(e);
        }
        // The authority must be the one the manifest declares for the provider: the application id
        // followed by the Picasso suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "pl.com.raldevex.XIXwiek.com.squareup.picasso");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Started, past the 3 s splash, at the level chooser. */
    static MainActivity poSplashu() {
        MainActivity activity = uruchom().get();
        // 3000 ms is exactly the splash length, so the chooser is showing when this returns.
        czekaj(3000);
        return activity;
    }

    /** Past the splash, level A chosen, at the main menu. */
    static MainActivity wMenu() {
        MainActivity activity = poSplashu();
        kliknij(activity, R.id.btn_poziom_A);
        return activity;
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; 0 runs only what is
     * already due.
     */
    static void czekaj(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void kliknij(MainActivity activity, int id) {
        View widok = activity.findViewById(id);
        widok.performClick();
        // Runs what the click queued for now without moving the clock, so anything the app delays
        // stays pending until czekaj.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
