/*
 * Drives the learning screens: from the menu into the range chooser, into one range, then card by
 * card through its rulers with the prev and next arrows. Helpers find the card the pager shows,
 * read its texts and move on with a clock advance long enough for the page change. The tests cover
 * card contents and portraits, arrow visibility at both ends, the card count of every range and
 * the smaller font for long names.
 */
package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaukaTest {

    /**
     * Menu, then the Nauka tile, leaving the range chooser on screen.
     */
    private static MainActivity wZakresach() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_nauka);
        return activity;
    }

    /**
     * The 500 ms advance lets whatever the range button delays run before the first card is read.
     */
    private static void wybierz(MainActivity activity, int zakres) {
        Aplikacja.kliknij(activity, zakres);
        Aplikacja.czekaj(500);
    }

    /** The page the pager shows now. */
    private static View karta(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager_metryczki);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View strona = pager.getChildAt(i);
            if (strona.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return strona;
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    private static String tekst(View karta, int id) {
        return ((TextView) karta.findViewById(id)).getText().toString();
    }

    /**
     * 1000 ms on the clock lets the page change finish, so karta finds the new page.
     */
    private static void dalej(MainActivity activity, int id) {
        Aplikacja.kliknij(activity, id);
        Aplikacja.czekaj(1000);
    }

    private static int widocznosc(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void aRangeShowsItsRulerCardsOneByOneWithPortraits() throws InterruptedException {
        MainActivity activity = wZakresach();
        wybierz(activity, R.id.btn_zakres_dynastia_piastow);
        assertEquals(View.VISIBLE, activity.activity_nauka.getVisibility());

        View karta = karta(activity);
        assertEquals("Mieszko I", tekst(karta, R.id.txt_metryczka_nazwa_wladcy));
        assertEquals("Piastowie", tekst(karta, R.id.txt_metryczka_dynastia));
        assertEquals("zm. 992", tekst(karta, R.id.txt_metryczka_data_zycia));
        assertEquals("syn Siemomysła", tekst(karta, R.id.txt_metryczka_pochodzenie));
        assertEquals("książę Polan", tekst(karta, R.id.txt_metryczka_tytuly_wladcy));
        // INVISIBLE rather than GONE: the first card has no previous one, and the arrow keeps its
        // place in the layout.
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.btn_prev_metryczka));
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.btn_next_metryczka));

        View ladowanie = karta.findViewById(R.id.img_preloader_picasso);
        // Picasso decodes on its own threads, so the wait is in real time.
        long koniec = System.currentTimeMillis() + 30000;
        // Each round sleeps in real time for the loader threads, then runs the main looper so a
        // delivered result is handled; 30 s caps the wait.
        while (ladowanie.getVisibility() != View.GONE && System.currentTimeMillis() < koniec) {
            Thread.sleep(20);
            Aplikacja.czekaj(100);
        }
        assertEquals(View.GONE, ladowanie.getVisibility());
        assertNotNull(((ImageView) karta.findViewById(R.id.iv_wladca)).getDrawable());

        // Prev and next are checked one step away from the start, where both arrows show.
        dalej(activity, R.id.btn_next_metryczka);
        assertEquals("Bolesław I Chrobry", tekst(karta(activity), R.id.txt_metryczka_nazwa_wladcy));
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.btn_prev_metryczka));
        dalej(activity, R.id.btn_prev_metryczka);
        assertEquals("Mieszko I", tekst(karta(activity), R.id.txt_metryczka_nazwa_wladcy));
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.btn_prev_metryczka));

        // From card 1, 21 more taps reach card 22, the last of this range, where the next arrow
        // hides.
        for (int i = 1; i < 22; i++) {
            dalej(activity, R.id.btn_next_metryczka);
        }
        assertEquals("Kazimierz III Wielki", tekst(karta(activity), R.id.txt_metryczka_nazwa_wladcy));
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.btn_next_metryczka));
        // Back from the cards goes straight to the main menu, past the range chooser.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
    }

    @Test
    public void eachRangeShowsAllItsCardsFromItsFirstToItsLast() {
        MainActivity activity = wZakresach();
        // Each row: range button, number of cards, first ruler, last ruler.
        Object[][] zakresy = {{R.id.btn_zakres_caly_okres, 43, "Mieszko I", "Stanisław August Poniatowski"},
                {R.id.btn_zakres_dynastia_piastow, 22, "Mieszko I", "Kazimierz III Wielki"},
                {R.id.btn_zakres_dynastia_jagiellonow, 9, "Ludwik Węgierski", "Zygmunt II August"},
                {R.id.btn_zakres_elekcyjni, 12, "Henryk Walezy", "Stanisław August Poniatowski"}};
        for (Object[] zakres : zakresy) {
            wybierz(activity, (Integer) zakres[0]);
            assertEquals(zakres[2], tekst(karta(activity), R.id.txt_metryczka_nazwa_wladcy));
            int karty = 1;
            // Counts cards by tapping Next while it shows; the cap of 50 ends the loop if Next
            // never hides.
            while (widocznosc(activity, R.id.btn_next_metryczka) == View.VISIBLE && karty < 50) {
                dalej(activity, R.id.btn_next_metryczka);
                karty++;
            }
            assertEquals(zakres[1], karty);
            assertEquals(zakres[3], tekst(karta(activity), R.id.txt_metryczka_nazwa_wladcy));
            // The back tile and then Nauka bring the chooser back for the next row.
            Aplikacja.kliknij(activity, R.id.btn_wstecz_4);
            Aplikacja.kliknij(activity, R.id.btn_nauka);
        }
    }

    @Test
    public void namesLongerThanTwentyCharactersGetASmallerFont() {
        MainActivity activity = wZakresach();
        wybierz(activity, R.id.btn_zakres_elekcyjni);
        // The first elective ruler's name is short, so it keeps the full size.
        float krotka = ((TextView) karta(activity).findViewById(R.id.txt_metryczka_nazwa_wladcy)).getTextSize();
        for (int i = 1; i < 12; i++) {
            dalej(activity, R.id.btn_next_metryczka);
        }
        TextView dluga = karta(activity).findViewById(R.id.txt_metryczka_nazwa_wladcy);
        assertEquals("Stanisław August Poniatowski", dluga.getText().toString());
        float scaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
        // Turns the dimension's pixels back into whole sp; the int cast drops any fraction.
        int sp = (int) (activity.getResources().getDimensionPixelSize(R.dimen.text_size_nazwa_wladcy) / scaledDensity);
        assertEquals(sp * scaledDensity, krotka, 0.01);
        // Long names get the sp times 0.85, cut to an int, then scaled by density: for 30 sp that
        // is 25.5, cut to 25, times density.
        assertEquals((int) (sp * 0.85) * scaledDensity, dluga.getTextSize(), 0.01);
    }
}
