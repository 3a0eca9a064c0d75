/*
 * Plays level A tests one question type at a time, with the pool filled by one record of that type
 * so every drawn question is alike. Each test answers right and then wrong through Odpowiadanie
 * and hands the outcome to sprawdzOdpowiedz, which checks the banners, how the test moves on and
 * the counters. Further tests check what a wrong answer reveals, a full 20-question run whose
 * score is saved and listed per level, and abort resetting the test.
 */
package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.com.raldevex.XIXwiek.Odpowiadanie.odpowiedz;
import static pl.com.raldevex.XIXwiek.Odpowiadanie.testZPytaniem;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TestyTest {

    private static String tekst(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int widocznosc(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Gives the drawable resource id the view's background was built from, through its Robolectric
     * shadow.
     */
    private static int tlo(MainActivity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The banners after an answer, the counters after moving on, and how the test moves on. */
    private static void sprawdzOdpowiedz(MainActivity activity, boolean dobrze, int dobryBaner, int zlyBaner, boolean czekaNaDalej) {
        // Must run right after an answer is scored, while the banners still show; it leaves the
        // test on the next question.
        int pytanie = activity.nr_pytania;
        // The counters are read as numbers after their fixed labels so the step can be checked
        // against them.
        String dobrych = tekst(activity, R.id.txt_punkty_dobrze).substring("Dobrze: ".length());
        String zlych = tekst(activity, R.id.txt_punkty_zle).substring("Źle: ".length());
        assertEquals(dobrze ? View.VISIBLE : View.INVISIBLE, widocznosc(activity, dobryBaner));
        assertEquals(dobrze ? View.INVISIBLE : View.VISIBLE, widocznosc(activity, zlyBaner));
        Button zatwierdz = activity.findViewById(R.id.btn_zatwierdz);
        // Where a tap on Dalej is awaited, the button reads Dalej and 3 s alone must not move on;
        // otherwise the button is hidden or disabled and the 3 s timer moves on.
        if (czekaNaDalej) {
            assertEquals(View.VISIBLE, zatwierdz.getVisibility());
            assertEquals(activity.getString(R.string.text_btn_dalej), zatwierdz.getText().toString());
            Aplikacja.czekaj(3000);
            assertEquals(pytanie, activity.nr_pytania);
            Odpowiadanie.zatwierdz(activity);
        } else {
            // Hidden or disabled both keep the user from moving on early.
            assertTrue(zatwierdz.getVisibility() != View.VISIBLE || !zatwierdz.isEnabled());
            Aplikacja.czekaj(3000);
        }
        assertEquals(pytanie + 1, activity.nr_pytania);
        // Numbers on screen are 1-based: after question index 0 comes Pytanie 2 z 20.
        assertEquals("Pytanie " + (pytanie + 2) + " z 20", tekst(activity, R.id.txt_numer_pytania_w_tescie));
        // Exactly one of the two counters goes up by one.
        assertEquals("Dobrze: " + (Integer.parseInt(dobrych) + (dobrze ? 1 : 0)), tekst(activity, R.id.txt_punkty_dobrze));
        assertEquals("Źle: " + (Integer.parseInt(zlych) + (dobrze ? 0 : 1)), tekst(activity, R.id.txt_punkty_zle));
        assertEquals(View.INVISIBLE, widocznosc(activity, dobryBaner));
        assertEquals(View.INVISIBLE, widocznosc(activity, zlyBaner));
    }

    @Test
    public void type1ChoiceRightMovesOnItselfWrongShowsTheRightAnswerAndWaitsForDalej() {
        MainActivity activity = testZPytaniem("1");
        assertEquals("Pytanie 1 z 20", tekst(activity, R.id.txt_numer_pytania_w_tescie));
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_1));
        // A right choice moves on without Dalej.
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz,
                R.id.activity_zle_wybierz_prawidlowa_odpowiedz, false);

        // Odpowiadanie taps the first wrong button in A-to-D order, which the marks below rely on.
        odpowiedz(activity, false);
        int[][] odpowiedzi = {{R.id.btnTestA, R.id.ptaszek_A}, {R.id.btnTestB, R.id.ptaszek_B},
                {R.id.btnTestC, R.id.ptaszek_C}, {R.id.btnTestD, R.id.ptaszek_D}};
        boolean klikniete = false;
        for (int[] odpowiedz : odpowiedzi) {
            boolean prawidlowa = Odpowiadanie.klucz(activity, odpowiedz[0]) == '1';
            // The correct answer shows ptaszek, the first wrong button, the tapped one,
            // ptaszek_zle, later wrong ones ptaszek_0; correct C gives zle on A, 0 on B, ptaszek
            // on C, 0 on D.
            int znak = prawidlowa ? R.drawable.ptaszek : klikniete ? R.drawable.ptaszek_0 : R.drawable.ptaszek_zle;
            klikniete |= !prawidlowa;
            assertEquals(znak, tlo(activity, odpowiedz[1]));
        }
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz,
                R.id.activity_zle_wybierz_prawidlowa_odpowiedz, true);
    }

    @Test
    public void type2TrueFalseMovesOnItselfAfterRightAndWrong() {
        MainActivity activity = testZPytaniem("2");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_2));
        // True/false moves on by itself after either outcome.
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_prawda_falsz, R.id.activity_zle_prawda_falsz, false);
        odpowiedz(activity, false);
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_prawda_falsz, R.id.activity_zle_prawda_falsz, false);
    }

    @Test
    public void type3OrderDraggedRightScoresWrongShowsTheRightOrder() {
        MainActivity activity = testZPytaniem("3");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_3));
        // Dragging every row into its keyed place scores as right.
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_uszereguj, R.id.activity_zle_uszereguj, false);

        odpowiedz(activity, false);
        // Read after the wrong answer, while the test is still on the same question.
        String[] pola = Odpowiadanie.pola(activity);
        ViewGroup lista = activity.findViewById(R.id.drag_drop_layout);
        for (int i = 0; i < 4; i++) {
            // After a wrong order the list is shown in the correct order: field 3+i without its
            // key digit is the text of row i.
            assertEquals(pola[3 + i].substring(1), ((TextView) lista.getChildAt(i).findViewById(R.id.wariant)).getText().toString());
        }
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_uszereguj, R.id.activity_zle_uszereguj, true);
    }

    @Test
    public void type4PairsDraggedRightScoreWrongShowTheRightPairs() {
        MainActivity activity = testZPytaniem("4");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_4));
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_dobierz_w_pary, R.id.activity_zle_dobierz_w_pary, false);

        odpowiedz(activity, false);
        ViewGroup lewa = activity.findViewById(R.id.drag_drop_layout_A);
        ViewGroup prawa = activity.findViewById(R.id.drag_drop_layout_B);
        String[] pola = Odpowiadanie.pola(activity);
        for (int wiersz = 0; wiersz < lewa.getChildCount(); wiersz++) {
            // After wrong pairs the right column is shown correctly paired: the right row's key
            // picks the field, and that field's left part without its key digit must be the left
            // row's text, e.g. key 2 in the RegulyTest record gives Zjazd gnieźnieński.
            char klucz = Odpowiadanie.kluczPary(prawa, wiersz);
            assertEquals(pola[3 + klucz - '1'].split("-")[0].substring(1), Odpowiadanie.tekstPary(lewa, wiersz));
        }
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_dobierz_w_pary, R.id.activity_zle_dobierz_w_pary, true);
    }

    @Test
    public void type5MapTapOnTheRightAreaScoresAnotherAreaWaitsForDalej() {
        MainActivity activity = testZPytaniem("5");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_5));
        // The map view stays hidden until the page reports it has loaded.
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.web_view));
        Odpowiadanie.zaladujMape(activity);
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.web_view));
        // Submit appears only after an area has been tapped.
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.btn_zatwierdz));
        Odpowiadanie.kliknijObszar(activity, "kujawy");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.btn_zatwierdz));

        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_mapa_1_wybor, R.id.activity_zle_mapa_1_wybor, false);
        // Moving on hides the map again until the next page load.
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.web_view));
        odpowiedz(activity, false);
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_mapa_1_wybor, R.id.activity_zle_mapa_1_wybor, true);
    }

    @Test
    public void type6MapAllAreasScoreOneMissingWaitsForDalej() {
        MainActivity activity = testZPytaniem("6");
        // Several-area questions share the single-area container and banners.
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_5));
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_mapa_1_wybor, R.id.activity_zle_mapa_1_wybor, false);
        odpowiedz(activity, false);
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_mapa_1_wybor, R.id.activity_zle_mapa_1_wybor, true);
    }

    @Test
    public void type7MapStatementMovesOnItselfWithoutTheSubmitButton() {
        MainActivity activity = testZPytaniem("7");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_7));
        // This type answers by tapping true or false, so submit is GONE from the start.
        assertEquals(View.GONE, widocznosc(activity, R.id.btn_zatwierdz));
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_prawda_falsz_mapa_proste,
                R.id.activity_zle_prawda_falsz_mapa_proste, false);
        odpowiedz(activity, false);
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_prawda_falsz_mapa_proste,
                R.id.activity_zle_prawda_falsz_mapa_proste, false);
    }

    @Test
    public void type8TrueWhenTheStatementFitsTheDrawnMap() {
        MainActivity activity = Aplikacja.wMenu();
        // The same caption with a matching and a non-matching map key; true is right only for the
        // match.
        for (String rekord : new String[]{"8=piast=Czy podpis pasuje do mapy?=2Na mapie zaznaczono Śląsk.=2mapa_slask",
                "8=piast=Czy podpis pasuje do mapy?=2Na mapie zaznaczono Śląsk.=3mapa_mazowsze"}) {
            boolean zgodne = rekord.endsWith("2mapa_slask");
            for (boolean prawda : new boolean[]{true, false}) {
                // Each run starts a new test because the previous one is aborted at the end of the
                // loop.
                Odpowiadanie.testZRekordem(activity, rekord);
                assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_8));
                Aplikacja.kliknij(activity, prawda ? R.id.rl_prawda_mapa_z_losowaniem : R.id.rl_falsz_mapa_z_losowaniem);
                Aplikacja.czekaj(1000);
                sprawdzOdpowiedz(activity, prawda == zgodne, R.id.activity_dobrze_prawda_falsz_mapa_z_losowaniem,
                        R.id.activity_zle_prawda_falsz_mapa_z_losowaniem, false);
                activity.f_przerwij_test(null);
            }
        }
    }

    @Test
    public void type9KeepsTheLastAnswerInD() {
        MainActivity activity = testZPytaniem("9");
        String[] pola = Odpowiadanie.pola(activity);
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_1));
        // D shows the record's last answer field, 6, without its key digit.
        assertEquals(pola[6].substring(1), tekst(activity, R.id.txt_test_odp_D));
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz,
                R.id.activity_zle_wybierz_prawidlowa_odpowiedz, false);
    }

    @Test
    public void type10PictureRightScoresWrongMarksTheTapAndTheRightButton() {
        MainActivity activity = testZPytaniem("10");
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.include_kontener_typ_10));
        odpowiedz(activity, true);
        sprawdzOdpowiedz(activity, true, R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki,
                R.id.activity_zle_wybierz_prawidlowa_odpowiedz_z_grafiki, false);

        // The wrong tap is again the first wrong tile from A to D.
        odpowiedz(activity, false);
        boolean klikniete = false;
        for (int id : new int[]{R.id.rl_odp_A_z_grafika, R.id.rl_odp_B_z_grafika, R.id.rl_odp_C_z_grafika, R.id.rl_odp_D_z_grafika}) {
            boolean prawidlowa = Odpowiadanie.klucz(activity, id) == '1';
            // Only that first wrong tile counts as tapped; its text takes the result colour while
            // the others keep the menu colour.
            boolean tapniety = !prawidlowa && !klikniete;
            klikniete |= tapniety;
            // Correct tile ptaszek4, tapped tile ptaszkizle4, any other ptaszek0_4.
            assertEquals(prawidlowa ? R.drawable.ptaszek4 : tapniety ? R.drawable.ptaszkizle4 : R.drawable.ptaszek0_4, tlo(activity, id));
            int kolor = tapniety ? R.color.colorWynikiTestu : R.color.color_btn_menu;
            assertEquals(activity.getResources().getColor(kolor), ((Button) activity.findViewById(id)).getCurrentTextColor());
        }
        sprawdzOdpowiedz(activity, false, R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki,
                R.id.activity_zle_wybierz_prawidlowa_odpowiedz_z_grafiki, true);
    }

    @Test
    public void aWholeTestShowsThePercentAndItsTitleAndTheResultsListKeepsItPerLevel() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_twoje_wyniki);
        ListView lista = activity.findViewById(R.id.lv);
        // With no saved results the list is empty, the info text shows and the header is hidden.
        assertEquals(0, lista.getAdapter().getCount());
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.txt_twoje_wyniki_info));
        assertEquals(View.INVISIBLE, widocznosc(activity, R.id.rl_twoje_wyniki_naglowek));
        activity.onBackPressed();

        Aplikacja.kliknij(activity, R.id.btn_testy);
        for (int pytanie = 0; pytanie < 20; pytanie++) {
            assertEquals("Pytanie " + (pytanie + 1) + " z 20", tekst(activity, R.id.txt_numer_pytania_w_tescie));
            // 13 right out of 20 gives 65%, stored as 65.0 and shown with the świetnie title
            // string.
            odpowiedz(activity, pytanie < 13);
            // After question 20 this step opens the score screen instead of a question 21.
            Odpowiadanie.dalej(activity);
        }
        assertEquals(View.VISIBLE, activity.activity_twoje_wyniki.getVisibility());
        assertEquals("65%", tekst(activity, R.id.txt_twoj_wynik_w_procentach));
        assertEquals(activity.getString(R.string.text_tytul_ekranu_wynik_testu_swietnie), tekst(activity, R.id.text_tytul_ekranu_wynik_testu));
        Calendar dzis = Calendar.getInstance();
        // Today as two-digit day, two-digit month and four-digit year, each followed by a dot and
        // a space but the last, the text the row stores.
        String data = String.format("%02d. %02d. %d", dzis.get(Calendar.DAY_OF_MONTH), dzis.get(Calendar.MONTH) + 1, dzis.get(Calendar.YEAR));
        // Columns: 1 date, 2 score, 3 level.
        try (Cursor wiersze = activity.myDb.getAllData()) {
            assertEquals(1, wiersze.getCount());
            wiersze.moveToFirst();
            assertEquals(data, wiersze.getString(1));
            assertEquals("65.0", wiersze.getString(2));
            assertEquals("poziom_A", wiersze.getString(3));
        }

        Aplikacja.kliknij(activity, R.id.btn_powrot_do_menu);
        Aplikacja.kliknij(activity, R.id.btn_twoje_wyniki);
        assertEquals(1, lista.getAdapter().getCount());
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.rl_twoje_wyniki_naglowek));
        assertEquals(View.GONE, widocznosc(activity, R.id.txt_twoje_wyniki_info));
        // The adapter's row view shows the ordinal, the date in the area field and the score as a
        // whole percent.
        View wiersz = lista.getAdapter().getView(0, null, lista);
        assertEquals("1", ((TextView) wiersz.findViewById(R.id.tv_twoje_wyniki_nr)).getText().toString());
        assertEquals(data, ((TextView) wiersz.findViewById(R.id.tv_twoje_wyniki_obszar)).getText().toString());
        assertEquals("65%", ((TextView) wiersz.findViewById(R.id.tv_twoje_wyniki_poprawne)).getText().toString());

        // Two backs reach the level chooser; level B then sees none of level A's results.
        activity.onBackPressed();
        activity.onBackPressed();
        Aplikacja.kliknij(activity, R.id.btn_poziom_B);
        Aplikacja.kliknij(activity, R.id.btn_twoje_wyniki);
        assertEquals(0, lista.getAdapter().getCount());
        assertEquals(View.VISIBLE, widocznosc(activity, R.id.txt_twoje_wyniki_info));
    }

    @Test
    public void abortLeavesForTheMenuAndTheNextTestStartsAfresh() {
        MainActivity activity = testZPytaniem("2");
        odpowiedz(activity, true);
        // The 3 s timer moves on to question 2 before the abort.
        Aplikacja.czekaj(3000);
        Aplikacja.kliknij(activity, R.id.btn_przerwij_test);
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
        assertEquals(View.INVISIBLE, activity.activity_pytania_kontener.getVisibility());
        // Aborting returns to depth 2, the menu.
        assertEquals(2, activity.poziom);
        Aplikacja.kliknij(activity, R.id.btn_testy);
        // A new test begins at question 1 with the counters back at zero.
        assertEquals("Pytanie 1 z 20", tekst(activity, R.id.txt_numer_pytania_w_tescie));
        assertEquals("Dobrze: 0", tekst(activity, R.id.txt_punkty_dobrze));
    }
}
