/*
 * Answers whatever question the test shows, right or wrong on request, by reading the keys the app
 * leaves in view tags. A test first fills the level A pool with one record and taps Testy;
 * odpowiedz then splits the current record on =, picks a way to answer by the type in field 0 and
 * waits the second the app takes to score, and dalej moves on. Choice buttons carry '1' for
 * correct, order and pair rows carry digit keys, and map questions are answered through the same
 * calls the map page makes.
 */
package pl.com.raldevex.XIXwiek;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jmedeisis.draglinearlayout.DragLinearLayout;

import java.util.Arrays;

/** Answers the question on screen as a user would: taps, drags on the lists, taps on the map. */
final class Odpowiadanie {

    private Odpowiadanie() {
    }

    /** Level A chosen and a test started whose every drawn question is the first record of the type. */
    static MainActivity testZPytaniem(String typ) {
        MainActivity activity = Aplikacja.wMenu();
        testZRekordem(activity, rekord(activity, typ));
        return activity;
    }

    static void testZRekordem(MainActivity activity, String rekord) {
        // Must come before the Testy tap, which draws the 20 questions from this array.
        Arrays.fill(activity.pytania_testowe_all_poziom_A, rekord);
        Aplikacja.kliknij(activity, R.id.btn_testy);
    }

    static String rekord(MainActivity activity, String typ) {
        // Matching on the type followed by = keeps type 1 from picking a type 10 record.
        for (String rekord : activity.getResources().getStringArray(R.array.pytania_i_odpowiedzi_poziom_A)) {
            if (rekord.startsWith(typ + "=")) {
                return rekord;
            }
        }
        throw new AssertionError("no question of type " + typ);
    }

    static String[] pola(MainActivity activity) {
        // nr_pytania is the 0-based index into the 20 drawn records.
        return activity.pytania_testowe_20_losowe[activity.nr_pytania].split("=");
    }

    /** Answers right or wrong and waits the second the app takes to score. */
    static void odpowiedz(MainActivity activity, boolean dobrze) {
        String[] pola = pola(activity);
        switch (pola[0]) {
            case "1":
            case "9":
                // Types 1 and 9 share the four text buttons, type 10 uses the picture tiles;
                // kliknijKlucz taps the first one whose key matches the wanted outcome.
                kliknijKlucz(activity, dobrze, R.id.btnTestA, R.id.btnTestB, R.id.btnTestC, R.id.btnTestD);
                break;
            case "10":
                kliknijKlucz(activity, dobrze, R.id.rl_odp_A_z_grafika, R.id.rl_odp_B_z_grafika,
                        R.id.rl_odp_C_z_grafika, R.id.rl_odp_D_z_grafika);
                break;
            case "2":
                // The answer view's key is '1' when the statement is true; Prawda is tapped when
                // dobrze equals that truth, so a right answer to a false statement taps Fałsz.
                prawdaFalsz(activity, dobrze == (klucz(activity, R.id.txt_prawda_falsz_odpowiedz) == '1'),
                        R.id.rl_prawda, R.id.rl_falsz);
                break;
            case "7":
                prawdaFalsz(activity, dobrze == (klucz(activity, R.id.txt_prawda_falsz_odpowiedz_mapa_proste) == '1'),
                        R.id.rl_prawda_mapa_proste, R.id.rl_falsz_mapa_proste);
                break;
            case "8":
                // Type 8's statement is true when the caption's key equals the drawn map's key.
                boolean zgodne = klucz(activity, R.id.txt_prawda_falsz_odpowiedz_mapa_z_losowaniem)
                        == klucz(activity, R.id.img_prawda_falsz_mapa_z_losowaniem);
                prawdaFalsz(activity, dobrze == zgodne, R.id.rl_prawda_mapa_z_losowaniem, R.id.rl_falsz_mapa_z_losowaniem);
                break;
            case "3":
                DragLinearLayout lista = activity.findViewById(R.id.drag_drop_layout);
                // Row keys '1' to '4' give the correct place; for each place the row with the next
                // key is searched from that place on and dragged in, a selection sort that never
                // disturbs rows already placed.
                for (int miejsce = 0; miejsce < lista.getChildCount(); miejsce++) {
                    przeciagnij(lista, indeksKlucza(lista, (char) ('1' + miejsce), miejsce), miejsce);
                }
                // Dragging row 0 onto row 1 swaps the first two and spoils the order.
                if (!dobrze) {
                    przeciagnij(lista, 0, 1);
                }
                zatwierdz(activity);
                break;
            case "4":
                ViewGroup lewa = activity.findViewById(R.id.drag_drop_layout_A);
                DragLinearLayout prawa = activity.findViewById(R.id.drag_drop_layout_B);
                // Each right row is moved level with the left row whose key it shares; extra right
                // rows end up below the last left row.
                for (int wiersz = 0; wiersz < lewa.getChildCount(); wiersz++) {
                    przeciagnij(prawa, indeksKlucza(prawa, kluczPary(lewa, wiersz), wiersz), wiersz);
                }
                if (!dobrze) {
                    przeciagnij(prawa, 0, 1);
                }
                zatwierdz(activity);
                break;
            case "5":
                zaladujMape(activity);
                // A wrong tap takes a different area: pomorze when the answer is slask, otherwise
                // slask.
                kliknijObszar(activity, dobrze ? pola[4] : "slask".equals(pola[4]) ? "pomorze" : "slask");
                zatwierdz(activity);
                break;
            case "6":
                zaladujMape(activity);
                // Area fields start at 5; the wrong answer leaves out the last one, e.g. with
                // fields 5 and 6 only 5 is tapped.
                for (int i = 5; i < (dobrze ? pola.length : pola.length - 1); i++) {
                    kliknijObszar(activity, pola[i]);
                }
                zatwierdz(activity);
                break;
        }
        Aplikacja.czekaj(1000);
    }

    /** Moves on the way the app offers: the Dalej button where it shows, else the 3 s timer. */
    static void dalej(MainActivity activity) {
        // The submit button doubles as Dalej; 3000 ms matches the automatic move-on.
        if (activity.dalej_czy_zatwierdz.equals("dalej")) {
            Aplikacja.kliknij(activity, R.id.btn_zatwierdz);
        } else {
            Aplikacja.czekaj(3000);
        }
    }

    static char klucz(MainActivity activity, int id) {
        // The key is the view's tag, boxed as a Character.
        return (Character) activity.findViewById(id).getTag();
    }

    /**
     * Throws when no button fits, e.g. a wrong answer asked for where every tag is '1'.
     */
    private static void kliknijKlucz(MainActivity activity, boolean dobrze, int... przyciski) {
        for (int id : przyciski) {
            if ((klucz(activity, id) == '1') == dobrze) {
                Aplikacja.kliknij(activity, id);
                return;
            }
        }
        throw new AssertionError("no answer to tap");
    }

    private static void prawdaFalsz(MainActivity activity, boolean prawda, int przyciskPrawda, int przyciskFalsz) {
        Aplikacja.kliknij(activity, prawda ? przyciskPrawda : przyciskFalsz);
    }

    static void zatwierdz(MainActivity activity) {
        Aplikacja.kliknij(activity, R.id.btn_zatwierdz);
    }

    /** What fake.html does once loaded; the real page then shows after 500 ms. */
    static void zaladujMape(MainActivity activity) {
        activity.wap.showFake("fake");
        Aplikacja.czekaj(500);
    }

    /** What the map page does when an area is tapped. */
    static void kliknijObszar(MainActivity activity, String obszar) {
        // idle runs whatever the call queued on the main thread before the next step.
        activity.wap.showToast(obszar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Order rows carry a wariant view tagged with a Character; pair rows have none and fall back
     * to kluczPary.
     */
    static char kluczWiersza(ViewGroup lista, int wiersz) {
        View widok = lista.getChildAt(wiersz);
        TextView wariant = widok.findViewById(R.id.wariant);
        return wariant != null ? (Character) wariant.getTag() : kluczPary(lista, wiersz);
    }

    static char kluczPary(ViewGroup kolumna, int wiersz) {
        // The key is the first character of the String tag on the row's first child.
        return ((String) ((ViewGroup) kolumna.getChildAt(wiersz)).getChildAt(0).getTag()).charAt(0);
    }

    static String tekstPary(ViewGroup kolumna, int wiersz) {
        // Reads the text view nested first inside the row's first child.
        return ((TextView) ((ViewGroup) ((ViewGroup) kolumna.getChildAt(wiersz)).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Searches from od, since rows before it are already in place.
     */
    private static int indeksKlucza(ViewGroup lista, char klucz, int od) {
        for (int i = od; i < lista.getChildCount(); i++) {
            if (kluczWiersza(lista, i) == klucz) {
                return i;
            }
        }
        throw new AssertionError("no row with key " + klucz);
    }

    /** A touch drag of row z to the place of row na. */
    static void przeciagnij(DragLinearLayout lista, int z, int na) {
        if (z == na) {
            return;
        }
        // Presses at the row's centre and releases with that centre over the target row: rows 100
        // px tall, dragging row 0 to row 1 goes from y 50 to y 150.
        View wiersz = lista.getChildAt(z);
        float x = wiersz.getLeft() + wiersz.getWidth() / 2f;
        float y = wiersz.getTop() + wiersz.getHeight() / 2f;
        float cel = lista.getChildAt(na).getTop() + wiersz.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // Event times run start, start+1 up to start+21 so each follows the previous; x stays
        // fixed, so the drag is purely vertical.
        lista.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty equal moves, 5 px each in the example above.
        int kroki = 20;
        for (int krok = 1; krok <= kroki; krok++) {
            float teraz = y + (cel - y) * krok / kroki;
            lista.dispatchTouchEvent(MotionEvent.obtain(start, start + krok, MotionEvent.ACTION_MOVE, x, teraz, 0));
        }
        lista.dispatchTouchEvent(MotionEvent.obtain(start, start + kroki + 1, MotionEvent.ACTION_UP, x, cel, 0));
        // idle runs whatever the drag queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
