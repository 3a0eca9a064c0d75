package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsForThreeSecondsThenTheLevelChooser() {
        MainActivity activity = Aplikacja.uruchom().get();
        assertEquals(View.VISIBLE, activity.activity_splash_screen.getVisibility());
        Aplikacja.czekaj(2900);
        assertEquals(View.INVISIBLE, activity.activity_wybierz_poziom.getVisibility());
        Aplikacja.czekaj(100);
        assertEquals(View.VISIBLE, activity.activity_wybierz_poziom.getVisibility());
        assertEquals(View.INVISIBLE, activity.activity_splash_screen.getVisibility());
        assertEquals(1, activity.poziom);
    }
}
