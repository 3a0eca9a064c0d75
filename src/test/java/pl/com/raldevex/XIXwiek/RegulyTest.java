/*
 * Checks two edge rules with hand-made records put into the level A pool: a pair question whose
 * right column has an item with no partner, and a several-area map question where order does not
 * matter and a second tap clears an area.
 */
package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegulyTest {

    /**
     * Each field after the prompt is key digit, left text, a dash, key digit, right text; the
     * fourth has no left text, so 1138 has no partner.
     */
    private static final String PARY_Z_NADMIAREM =
            "4=piast=Dobierz wydarzenie do roku=1Chrzest Polski-1966=2Zjazd gnieźnieński-21000=3Koronacja Chrobrego-31025=4-41138";

    private static MainActivity test(String rekord) {
        MainActivity activity = Aplikacja.wMenu();
        Odpowiadanie.testZRekordem(activity, rekord);
        return activity;
    }

    @Test
    public void pairsWithAnUnpairedItemLeaveItUnpairedAtTheBottom() {
        MainActivity activity = test(PARY_Z_NADMIAREM);
        ViewGroup lewa = activity.findViewById(R.id.drag_drop_layout_A);
        ViewGroup prawa = activity.findViewById(R.id.drag_drop_layout_B);
        // Only items with left text become left rows; the right column keeps all four.
        assertEquals(3, lewa.getChildCount());
        assertEquals(4, prawa.getChildCount());
        Odpowiadanie.odpowiedz(activity, true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_dobrze_dobierz_w_pary).getVisibility());
        // After the right answer the unpaired item is still the fourth right row.
        assertEquals('4', Odpowiadanie.kluczPary(prawa, 3));
        Aplikacja.czekaj(3000);

        Odpowiadanie.odpowiedz(activity, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_zle_dobierz_w_pary).getVisibility());
        String[] lata = {"966", "1000", "1025"};
        for (int wiersz = 0; wiersz < 3; wiersz++) {
            // After a wrong answer the right column is put back in the correct pairing: each left
            // row's key picks its year, key 1 giving 966.
            assertEquals(lata[Odpowiadanie.kluczPary(lewa, wiersz) - '1'], Odpowiadanie.tekstPary(prawa, wiersz));
        }
        assertEquals("1138", Odpowiadanie.tekstPary(prawa, 3));
    }

    @Test
    public void mapWithSeveralAreasNeedsEachOnceInAnyOrderAndASecondTapUnmarks() {
        MainActivity activity = test("6=piast=mapa.html=2=Zaznacz Śląsk i Małopolskę.=slask=malopolska");
        Odpowiadanie.zaladujMape(activity);
        // Two taps on the same area leave it unmarked, so only malopolska is sent and the answer
        // scores as wrong.
        Odpowiadanie.kliknijObszar(activity, "slask");
        Odpowiadanie.kliknijObszar(activity, "slask");
        Odpowiadanie.kliknijObszar(activity, "malopolska");
        Odpowiadanie.zatwierdz(activity);
        Aplikacja.czekaj(1000);
        assertTrue(!activity.prawda_falsz_odp);
        // After a wrong answer the submit button serves as Dalej.
        Odpowiadanie.zatwierdz(activity);

        Odpowiadanie.zaladujMape(activity);
        // The reverse of the record's order still scores.
        Odpowiadanie.kliknijObszar(activity, "malopolska");
        Odpowiadanie.kliknijObszar(activity, "slask");
        Odpowiadanie.zatwierdz(activity);
        Aplikacja.czekaj(1000);
        assertTrue(activity.prawda_falsz_odp);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_dobrze_mapa_1_wybor).getVisibility());
    }
}
