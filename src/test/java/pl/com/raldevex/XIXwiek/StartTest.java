/*
 * Covers start-up and the moves between top screens: the 3 s splash, the level buttons, back
 * presses and back tiles, the double back that leaves the app and the exit tile. poziom is read as
 * screen depth: 0 splash, 1 level chooser, 2 menu, 3 settings, 4 learning cards; back returns to
 * the menu from settings and from the cards, and to the chooser from the menu.
 */
package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsForThreeSecondsThenTheLevelChooser() {
        MainActivity activity = Aplikacja.uruchom().get();
        assertEquals(View.VISIBLE, activity.activity_splash_screen.getVisibility());
        // At 2900 ms the chooser is still hidden and at 3000 ms it shows, which pins the splash
        // time between the two.
        Aplikacja.czekaj(2900);
        assertEquals(View.INVISIBLE, activity.activity_wybierz_poziom.getVisibility());
        Aplikacja.czekaj(100);
        assertEquals(View.VISIBLE, activity.activity_wybierz_poziom.getVisibility());
        assertEquals(View.INVISIBLE, activity.activity_splash_screen.getVisibility());
        assertEquals(1, activity.poziom);
    }

    @Test
    public void eachLevelButtonOpensTheMenuAndSetsTheLevelTheTestShows() {
        // Both level buttons lead to the same menu at depth 2; only the symbol in the test header
        // tells them apart.
        for (int[] poziom : new int[][]{{R.id.btn_poziom_A, R.string.text_symbol_poziomu_podstawowego},
                {R.id.btn_poziom_B, R.string.text_symbol_poziomu_rozszerzonego}}) {
            // Each level starts a fresh app, since poSplashu calls uruchom.
            MainActivity activity = Aplikacja.poSplashu();
            Aplikacja.kliknij(activity, poziom[0]);
            assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
            assertEquals(View.INVISIBLE, activity.activity_wybierz_poziom.getVisibility());
            assertEquals(2, activity.poziom);
            Aplikacja.kliknij(activity, R.id.btn_testy);
            assertEquals(activity.getString(poziom[1]), ((TextView) activity.findViewById(R.id.txt_poziom)).getText().toString());
        }
    }

    @Test
    public void backGoesUpOneLevelAndTheMenuButtonsLead() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_ustawienia_nowe);
        assertEquals(3, activity.poziom);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
        assertEquals(View.INVISIBLE, activity.activity_ustawienia.getVisibility());

        Aplikacja.kliknij(activity, R.id.btn_nauka);
        // Back from the cards skips the range chooser and lands on the menu.
        Aplikacja.kliknij(activity, R.id.btn_zakres_dynastia_piastow);
        assertEquals(4, activity.poziom);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.activity_wybierz_poziom.getVisibility());
        assertEquals(1, activity.poziom);
    }

    @Test
    public void theBackTilesLeadUpLikeBack() {
        MainActivity activity = Aplikacja.wMenu();
        // Each row pairs a menu tile with the back tile of the screen it opens.
        int[][] ekrany = {{R.id.btn_ustawienia_nowe, R.id.btn_wstecz_2}, {R.id.btn_nauka, R.id.btn_wstecz_3},
                {R.id.btn_twoje_wyniki, R.id.btn_wstecz_6}, {R.id.btn_o_aplikacji, R.id.btn_wstecz_7},
                {R.id.btn_testy, R.id.btn_wstecz_8}};
        for (int[] ekran : ekrany) {
            Aplikacja.kliknij(activity, ekran[0]);
            assertEquals(View.INVISIBLE, activity.activity_menu_glowne.getVisibility());
            Aplikacja.kliknij(activity, ekran[1]);
            assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
        }
        Aplikacja.kliknij(activity, R.id.btn_testy);
        // Abort on the first question also returns to the menu and hides the question container.
        Aplikacja.kliknij(activity, R.id.btn_przerwij_test);
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
        assertEquals(View.INVISIBLE, activity.activity_pytania_kontener.getVisibility());

        Aplikacja.kliknij(activity, R.id.btn_wstecz_1);
        assertEquals(View.VISIBLE, activity.activity_wybierz_poziom.getVisibility());
        // The handler called directly with a null view on the chooser leaves the chooser in place.
        activity.f_wstecz(null);
        assertEquals(View.VISIBLE, activity.activity_wybierz_poziom.getVisibility());
    }

    @Test
    public void backOnTheLevelChooserShowsTheSplashAndASecondPressLeaves() throws Exception {
        // back_pressed is static, so it survives earlier tests; setting it far in the past makes
        // the next back a first press. Half of Long.MIN_VALUE leaves room for adding or
        // subtracting a clock reading without overflow.
        Field ostatnie = MainActivity.class.getDeclaredField("back_pressed");
        ostatnie.setAccessible(true);
        ostatnie.setLong(null, Long.MIN_VALUE / 2);
        MainActivity activity = Aplikacja.poSplashu();

        // A first back on the chooser goes to the splash at depth 0, shows the exit hint and keeps
        // the app open; the splash timer brings the chooser back after 3 s.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.activity_splash_screen.getVisibility());
        assertEquals(0, activity.poziom);
        assertEquals(activity.getString(R.string.text_exit_komunikat), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Aplikacja.czekaj(3000);
        assertEquals(View.VISIBLE, activity.activity_wybierz_poziom.getVisibility());
        assertEquals(1, activity.poziom);

        // Two presses 1000 ms apart count as a double back and finish the activity.
        activity.onBackPressed();
        Aplikacja.czekaj(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitClosesTheApp() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_koniec);
        assertTrue(activity.isFinishing());
    }
}
