/*
 * A single Android activity runs a quiz and learning app about Polish rulers. It inflates every
 * screen into one RelativeLayout at start and switches between them by visibility rather than by
 * starting new activities. Questions come from string-array resources as '='-separated records:
 * field 0 is a type from 1 to 10, field 1 a period, and later fields hold a prompt and answer
 * variants whose first character is a key. A test copies 20 shuffled records into
 * pytania_testowe_20_losowe. Each question then passes through
 * f_wyswietl_odpowiedni_rodzaj_pytania_w_tescie, f_sprawdz_odp, f_pokaz_prawidlowa_odpowiedz,
 * f_pokaz_ukryj_Przycisk_Zatwierdz_Dalej and f_przejdz_do_kolejnego_pytania. The poziom field
 * drives back navigation, map questions call back through WebAppInterface, and finished scores go
 * through DataBaseHelper into a ListView.
 */
package pl.com.raldevex.XIXwiek;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.ShadowLayout;
import com.jmedeisis.draglinearlayout.DragLinearLayout;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

/**
 * Nearly all state here is read and written on the main thread. The exceptions are wybrany_obszar
 * and string_fake, which the WebAppInterface callbacks assign on the WebView bridge thread before
 * posting work to myHandler.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * True only while the current test question is type 7 or 8.
     * f_wyswietl_odpowiedni_rodzaj_pytania_w_tescie sets it for every question type it dispatches.
     */
    boolean b_pf_mapa_proste = false;
    /**
     * Snapshot of b_pf_mapa_proste, taken when a test is left by the back key, the abort button or
     * the return-to-menu button. The row sizing of types 3 and 4 reads it for question index 0 of
     * the next test.
     */
    boolean b_pf_mapa_proste_wstecz = false;
    /**
     * Milliseconds the splash screen stays up before the level screen appears, both at start and
     * after a back press on the level screen.
     */
    private static final int CZAS_TRWANIA_SPLASH_SCREENU = 3000;
    /**
     * Delay in milliseconds between tapping an answer and scoring it. The zaslepka overlay stays
     * visible for this time so a second tap cannot score the same question again.
     */
    private static final int CZAS_TRWANIA_ZAMROZENIA = 1000;
    /**
     * Milliseconds a feedback overlay stays up before myRunable moves the test on by itself.
     */
    private static final int CZAS_TRWANIA_POKAZANIA_PRAWIDŁOWEJ_ODPOWIEDZI = 3000;
    /**
     * The PROG_* thresholds compare the raw resource string length, HTML tags included, because
     * they are checked before Html.fromHtml. The bands are: under 35 gives h0 (map types only),
     * under 65 gives h1, under 120 gives h2, and anything longer gives h4.
     */
    private static final int PROG_PIERWSZY_LAMANIA_TEKSTU = 65;
    private static final int PROG_DRUGI_LAMANIA_TEKSTU = 120;
    private static final int PROG_ZEROWY_LAMANIA_TEKSTU = 35;
    /**
     * Time of the last back press in epoch milliseconds. It is static, so it outlives an activity
     * instance, and it is compared against 2000 ms and 3000 ms windows in onBackPressed.
     */
    private static long back_pressed;
    WynikiAdapter adapter_wyniki;//adapter bazodanowy
    public DataBaseHelper myDb;//Klasa DbHelper dla bazy danych
    /**
     * Either "poziom_A" or "poziom_B", set only by f_btn_poziom_wiedzy. It is null until a level
     * is chosen, and f_testy, pokazPoziom and pokaz_wszystkie_dane_z_bazy all call equals on it or
     * pass it on.
     */
    String poziom_wiedzy;
    /**
     * Period code: "caly", "piast", "jagiellon" or "elektor". f_nauka and f_testy read this field
     * rather than their own parameters.
     */
    String zakres;
    /**
     * Either "nauka" or "testy". It tells f_btn_wybrano_zakres whether the chosen period opens the
     * profile cards or a test.
     */
    String aktywnosc;

    /**
     * The three ruler counts size the per-dynasty profile arrays. ustawieniaPoczatkowe copies
     * every matching record without a bound check, so a resource with more rulers of one dynasty
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final int ILOSC_WŁADCOW_Z_PIASTOW = 22;
    private static final int ILOSC_WŁADCOW_Z_JAGIELLONOW = 9;
    private static final int ILOSC_WŁADCOW_ELEKCYJNYCH = 12;

    /**
     * Test length. losujBezPowtorzen copies this many shuffled records, and the same number
     * becomes the total in the "N z M" label.
     */
    private static final int ILOSC_PYTAN_W_TESCIE = 20;
    /**
     * The per-period pool sizes fix the lengths of the arrays filled in ustawieniaPoczatkowe. A
     * level A or B record tagged with a period whose count here is 0 would overflow its array at
     * start, so these numbers must match the resources.
     */
    private static final int ILOSC_PYTAN_Z_PIASTOW_POZIOM_A = 56;
    private static final int ILOSC_PYTAN_Z_PIASTOW_POZIOM_B = 40;
    private static final int ILOSC_PYTAN_Z_JAGIELLONOW_POZIOM_A = 0;
    private static final int ILOSC_PYTAN_Z_ELEKCYJNYCH_POZIOM_A = 0;
    private static final int ILOSC_PYTAN_Z_JAGIELLONOW_POZIOM_B = 0;
    private static final int ILOSC_PYTAN_Z_ELEKCYJNYCH_POZIOM_B = 0;
    /**
     * Screen depth for navigation: 0 for the splash, 1 for the level choice, 2 for the main menu,
     * 3 for its sub-screens, and 4 for learning cards, the test and the test result. pokazLayout
     * writes it, and onBackPressed and f_wstecz switch on it.
     */
    int poziom;
    /**
     * Id of the last map area reported by showToast. Type 5 scoring compares it with the correct
     * id, and type 6 toggles it in aOdpowiedziMapa.
     */
    String wybrany_obszar;
    WebView web_view;
    /**
     * Holds the argument of the latest showFake call.
     */
    String string_fake;
    /**
     * Milliseconds between loading the real map page and making the WebView visible, so the page
     * is not seen while it is still loading.
     */
    private static final int CZAS_TRWANIA_LADOWANIA_MAPKI_HTML = 500;
    String global_html_name;
    /**
     * Number of '=' characters in the current type 4 record. Field indexes therefore run from 0 to
     * count, and the pairing loop reads fields 3 to count.
     */
    int count;
    /**
     * Number of '-' characters in the current type 4 record.
     */
    int countPytan;
    /**
     * Zero-based index of the current question in pytania_testowe_20_losowe. f_testy resets it and
     * f_przejdz_do_kolejnego_pytania advances it.
     */
    int nr_pytania;
    /**
     * The right and wrong counters are reset at test start, shown through
     * f_wyswietl_ilosci_punktow_w_tescie, and turned into a percentage when the test ends.
     */
    int iloscPrawidlowychOdp;
    int iloscNieprawidlowychOdp;
    /**
     * Created on the main thread with the activity, so its runnables run on the UI thread. It
     * posts the splash timer and the auto-advance runnable, both held in myRunable.
     */
    Handler handler = new Handler();
    /**
     * Test length set by losujBezPowtorzen to the requested count. It is the total in the question
     * label and the bound that ends the test.
     */
    int faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu;
    /**
     * Each screen is inflated once in pokaz_i_ukryj_layouty and then only has its visibility
     * toggled, so views keep their text and state between visits.
     */
    View activity_pytania_kontener = null;
    View activity_splash_screen = null;
    View activity_wybierz_poziom = null;
    View activity_menu_glowne = null;
    View activity_ustawienia = null;
    View activity_wybierz_zakres = null;
    View activity_nauka = null;
    View activity_nauka_metryczka = null;
    View activity_twoje_wyniki = null;
    View activity_baza_twoich_wynikow = null;
    View activity_o_aplikacji = null;
    View include_kontener_typ_1 = null;
    View include_kontener_typ_2 = null;
    View include_kontener_typ_3 = null;
    View include_kontener_typ_4 = null;
    View include_kontener_typ_5 = null;
    View include_kontener_typ_7 = null;
    View include_kontener_typ_8 = null;
    View include_kontener_typ_10 = null;
    /**
     * Outcome of the last scored question. The delayed runnables in f_sprawdz_odp write it, and
     * the feedback and button logic that follows reads it.
     */
    boolean prawda_falsz_odp;
    /**
     * Shared slot for one runnable at a time: first the splash timer, later the auto-advance
     * created in f_pokaz_prawidlowa_odpowiedz. handler.removeCallbacks(myRunable) cancels only the
     * instance stored here at that moment.
     */
    Runnable myRunable;
    /**
     * Number of type 6 selections that matched a solution. It is reset on every submission.
     */
    int licznik_trafien;
    /**
     * Main-thread handler that carries JavaScript callbacks from the WebView bridge thread back to
     * the UI.
     */
    final Handler myHandler = new Handler();
    WebAppInterface wap;
    /**
     * Shuffled answer variants of the current type 1, 9 or 10 question. Slots 0 to 3 map to
     * buttons A to D.
     */
    String[] losowe_Wybierz_Prawidlowa_Odp;
    /**
     * Height unit for the type 3 and type 4 rows. A row is 2.3 units tall.
     */
    int wysokosc_wiersza;
    /**
     * Row height in pixels: wysokosc_wiersza × 2.3, truncated to an int. It is also used to
     * rescale text when the correct layout is shown after a wrong answer.
     */
    int wysokoscItemu_PX;
    /**
     * Set when column B holds a key-only entry, so column A has one extra item without a partner.
     */
    boolean dystraktor_w_kolumnie_lewej;
    /**
     * Set when column A holds a key-only entry, so column B has one extra item without a partner.
     */
    boolean dystraktor_w_kolumnie_prawej;
    /**
     * The larger displayed column length. It decides how many rows share the available height.
     */
    int dl_dluzszej_kolumny;
    /**
     * Display width and height in pixels, read once at start. f_nauka sizes and places the card
     * arrows from them.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Either "zatwierdz" or "dalej". With "dalej", the next tap on the confirm button skips
     * scoring and advances the test.
     */
    String dalej_czy_zatwierdz;
    /**
     * Number of areas the user may select in a type 6 question, parsed from field 3. It bounds
     * every loop over aOdpowiedziMapa.
     */
    int iloscObszrowDoZaznaczeniaWDanymPytaniu;
    /**
     * MAX_ILOSC_ODPOWIEDZI_W_PYTANIU_Z_MAPY is a compile-time constant, so using it above its
     * declaration is legal. User selections go here, with "" marking an empty slot.
     */
    String[] aOdpowiedziMapa = new String[MAX_ILOSC_ODPOWIEDZI_W_PYTANIU_Z_MAPY];
    /**
     * Type 6 solutions copied from field 5 onward at scoring time. Each slot is cleared to "" when
     * a new question starts.
     */
    String[] aPrawidloweOdpowiedziMapa = new String[MAX_ILOSC_ODPOWIEDZI_W_PYTANIU_Z_MAPY];
    /**
     * Index of the first empty selection slot found by showToast. When no slot is empty it keeps
     * its previous value.
     */
    int pustaPozycja;
    ListView listViewWyniki;
    int pixels = 0;
    /**
     * Number of solution fields in a type 6 record: all fields minus the five leading ones.
     */
    int iloscOdpowiedziMapaWielokrotny_wybor;
    /**
     * Shuffled variants of the current type 3 question. Each variant's first character is its
     * rank, and scoring reads those ranks back from the rows.
     */
    String[] losoweUszereguj;
    /**
     * Entry tags read back from the two type 4 columns after a wrong answer, in the order the user
     * left them.
     */
    String[] losoweA_Dobierz_w_pary_swype;
    String[] losoweB_Dobierz_w_pary_swype;
    /**
     * Shuffled type 4 column entries, each the key character followed by the display text.
     */
    String[] losoweA_Dobierz_w_pary;
    String[] losoweB_Dobierz_w_pary;
    /**
     * Number of profile cards in the chosen period. The pager listener and the arrow buttons
     * compare the page index against it.
     */
    int ilosc_pozycji_w_metryczce;
    /**
     * Number of rows actually drawn in each type 4 column. The column holding a key-only entry
     * shows one row fewer.
     */
    int dl_kol_A;
    int dl_kol_B;
    CustomSwypeAdapter customSwype;

    private ViewPager view_pager;
    private ViewPageAdapter viewPageAdapter;
    private LinearLayout layout_dots;
    /**
     * One dot per intro page. addBottomDots rebuilds the array on every page change.
     */
    private TextView[] dots;
    /**
     * Layout ids of the intro pages. The adapter count and the dot count both come from its
     * length.
     */
    private int[] layouts;
    private TextView btn_skip;
    private TextView btn_next;

    /**
     * All profile records. Field 0 of each is a dynasty tag that ustawieniaPoczatkowe uses to
     * split them.
     */
    String[] a_metryczki_teksty_all;
    /**
     * Each pytania_losowe_* array is allocated with the length of its level's pool.
     */
    String[] pytania_losowe_all_poziom_0;
    String[] pytania_losowe_all_poziom_A;
    String[] pytania_losowe_all_poziom_B;
    /**
     * Full question pools per level, loaded from resources. losujBezPowtorzen shuffles a pool in
     * place, so the order carries over to the next test.
     */
    String[] pytania_testowe_all_poziom_0;
    String[] pytania_testowe_all_poziom_A;
    String[] pytania_testowe_all_poziom_B;

    /**
     * Level and period subsets, filled in resource order by ustawieniaPoczatkowe.
     */
    String[] pytania_testowe_piast_poziom_A = new String[ILOSC_PYTAN_Z_PIASTOW_POZIOM_A];
    String[] pytania_losowe_piast_poziom_A = new String[ILOSC_PYTAN_Z_PIASTOW_POZIOM_A];
    String[] pytania_testowe_jagiellon_poziom_A = new String[ILOSC_PYTAN_Z_JAGIELLONOW_POZIOM_A];
    String[] pytania_losowe_jagiellon_poziom_A = new String[ILOSC_PYTAN_Z_JAGIELLONOW_POZIOM_A];
    String[] pytania_testowe_elektor_poziom_A = new String[ILOSC_PYTAN_Z_ELEKCYJNYCH_POZIOM_A];
    String[] pytania_losowe_elektor_poziom_A = new String[ILOSC_PYTAN_Z_ELEKCYJNYCH_POZIOM_A];
    String[] pytania_testowe_piast_poziom_B = new String[ILOSC_PYTAN_Z_PIASTOW_POZIOM_B];
    String[] pytania_losowe_piast_poziom_B = new String[ILOSC_PYTAN_Z_PIASTOW_POZIOM_B];

    String[] pytania_testowe_jagiellon_poziom_B = new String[ILOSC_PYTAN_Z_JAGIELLONOW_POZIOM_B];
    String[] pytania_losowe_jagiellon_poziom_B = new String[ILOSC_PYTAN_Z_JAGIELLONOW_POZIOM_B];
    String[] pytania_testowe_elektor_poziom_B = new String[ILOSC_PYTAN_Z_ELEKCYJNYCH_POZIOM_B];
    String[] pytania_losowe_elektor_poziom_B = new String[ILOSC_PYTAN_Z_ELEKCYJNYCH_POZIOM_B];

    /**
     * Profile records split by dynasty, using the array sizes fixed by the ILOSC_WŁADCOW_*
     * constants.
     */
    String[] a_metryczki_teksty_piastowie = new String[ILOSC_WŁADCOW_Z_PIASTOW];
    String[] a_metryczki_teksty_jagiellonowie = new String[ILOSC_WŁADCOW_Z_JAGIELLONOW];
    String[] a_metryczki_teksty_elekcyjni = new String[ILOSC_WŁADCOW_ELEKCYJNYCH];
    /**
     * Records of the running test. Every question method reads its record from here by nr_pytania.
     */
    String[] pytania_testowe_20_losowe = new String[ILOSC_PYTAN_W_TESCIE];
    /**
     * Length in milliseconds of the vibration each answer triggers.
     */
    private static final int CZAS_TRWANIA_WIBRACJI_MS = 180;
    /**
     * A type 3 question must have exactly this many variants. Scoring reads this many rows from
     * drag_drop_layout, and the shuffle fills one row per child.
     */
    private static final int ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ = 4;
    /**
     * Scratch array for sorting type 3 rank keys after a wrong answer.
     */
    String[] aTabTagUszeregujString = new String[ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ];
    /**
     * Capacity of the type 6 selection and solution arrays. A record with more solution fields
     * throws ArrayIndexOutOfBoundsException during scoring.
     */
    private static final int MAX_ILOSC_ODPOWIEDZI_W_PYTANIU_Z_MAPY = 10;

    /**
     * Pager of ruler profile cards. f_nauka gives it a new adapter and listener on each visit.
     */
    ViewPager view_pager_metryczki;

    /**
     * Miejsce, w którym instancja Activity tworzy i
     * łączy umieszczone w niej widoki. Wywoływane jest tuż po rozpoczęciu
     * działania Activity.
     *
     * @param savedInstanceState Opcjonalny parametr – obiekt typu Bundle, do którego można przypisać
     *                           wartości tuż przed zatrzymaniem Activity. Wartości te po restarcie będą przechowane w tym Bundle.
     *                           Jeśli activity będzie uruchomiona po raz pierwszy, parametr będzie miał wartość null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so AppCompat can set up its delegate before any window
        // work.
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView. Once content is added the framework
        // throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this activity is in the foreground, so a test is not
        // interrupted by the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // activity_main supplies the root RelativeLayout that every later screen is added to.
        setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before ustawFonty. The font code looks up views that exist only after this call
        // has inflated the screens into activity_main.
        ustawieniaPoczatkowe();
        ustawFonty();
        // The database helper is created here and used only later, when a score is saved or the
        // results list is filled.
        myDb = new DataBaseHelper(this);
        // The results ListView belongs to a screen inflated by ustawieniaPoczatkowe, so this
        // lookup works only after that call.
        listViewWyniki = findViewById(R.id.lv);
    }

    /**
     * Metoda ustawia nową czcionkę w aplikacji
     */
    private void ustawFonty() {
        // Typeface.createFromAsset throws RuntimeException if a font file is missing from
        // assets/fonts. Each findViewById below casts its result, so an id missing from every
        // inflated screen fails with NullPointerException on setTypeface.
        Typeface typefaceArialNarrowBold = Typeface.createFromAsset(getAssets(), "fonts/Arial-Narrow-Bold.ttf");
        // Oswald ExtraLight is applied only to the two intro navigation labels.
        Typeface typefaceOswaldExtraLight = Typeface.createFromAsset(getAssets(), "fonts/Oswald-ExtraLight.ttf");
        // Baskerville is applied only to the first splash text.
        Typeface typefaceBaskerville = Typeface.createFromAsset(getAssets(), "fonts/Baskerville.ttf");
        ((TextView) findViewById(R.id.txt_splash_screen_part_1)).setTypeface(typefaceBaskerville);
        ((TextView) findViewById(R.id.txt_metryczka_nazwa_wladcy)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_metryczka_dynastia)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_metryczka_data_zycia)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_metryczka_pochodzenie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_metryczka_tytuly_wladcy)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_splash_screen)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_wybierz_poziom)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_menu_glowne)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_ustawienia)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_wybierz_okres)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_test)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.text_tytul_ekranu_wynik_testu)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.text_udzieliles)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.text_poprawnych_odpowiedzi)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_twoj_wynik_w_procentach)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_tytul_ekranu_twoje_wyniki)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.tv_twoje_wyniki_naglowek1)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.tv_twoje_wyniki_naglowek2)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.tv_twoje_wyniki_naglowek3)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_twoje_wyniki_info)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_1)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_2)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_3)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_4)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_5)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_6)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_linkMeridianComPl_7)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_prawda_falsz_odpowiedz)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_prawda_falsz_odpowiedz_mapa_proste)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_prawda_falsz_odpowiedz_mapa_z_losowaniem)).setTypeface(typefaceArialNarrowBold);

        ((Button) findViewById(R.id.btn_wstecz_1)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_2)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_3)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_4)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_5)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_6)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_7)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_wstecz_8)).setTypeface(typefaceArialNarrowBold);

        ((Button) findViewById(R.id.btn_przerwij_test)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_zatwierdz)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_powrot_do_menu)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_poziom_A)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_poziom_B)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_testy)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_twoje_wyniki)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_o_aplikacji)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_ocen_aplikacje)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_polityka_prywatnosci)).setTypeface(typefaceArialNarrowBold);

        ((Button) findViewById(R.id.btn_ustawienia_nowe)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_zakres_caly_okres)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_zakres_dynastia_piastow)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_zakres_dynastia_jagiellonow)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.btn_zakres_elekcyjni)).setTypeface(typefaceArialNarrowBold);


        ((Button) findViewById(R.id.rl_prawda)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.rl_prawda_mapa_proste)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.rl_falsz)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.rl_falsz_mapa_proste)).setTypeface(typefaceArialNarrowBold);

        ((Button) findViewById(R.id.rl_prawda_mapa_z_losowaniem)).setTypeface(typefaceArialNarrowBold);
        ((Button) findViewById(R.id.rl_falsz_mapa_z_losowaniem)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_poziom)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_test_odp_A)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_test_odp_B)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_test_odp_C)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_test_odp_D)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.rl_odp_A_z_grafika)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.rl_odp_B_z_grafika)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.rl_odp_C_z_grafika)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.rl_odp_D_z_grafika)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_wybierz_prawidlowa_odp_pytanie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_wybierz_prawidlowa_odp_pytanie_z_grafika)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.pytanie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_prawda_falsz_pytanie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_prawda_falsz_pytanie_mapa_proste)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_prawda_falsz_pytanie_mapa_z_losowaniem)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.polecenieZaznaczNaMapie1Wybor)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.pytanieDobierz_w_Pary)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_numer_pytania_w_tescie)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_punkty_dobrze_1)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_dobrze_2)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_dobrze_3)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_dobrze_4)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_dobrze_5)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_punkty_zle_1)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_zle_2)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_zle_3)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_zle_4)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_zle_5)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_punkty_dobrze)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_punkty_zle)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.btn_next)).setTypeface(typefaceOswaldExtraLight);
        ((TextView) findViewById(R.id.btn_skip)).setTypeface(typefaceOswaldExtraLight);

        ((TextView) findViewById(R.id.txt_dobrze_prawda_falsz)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_prawda_falsz_mapa_proste)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_prawda_falsz_mapa_z_losowaniem)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_wybierz_prawidlowa_odpowiedz)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_dobierz_w_pary)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_uszereguj)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_dobrze_mapa_1_wybor)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_zle_prawda_falsz)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_prawda_falsz_mapa_proste)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_prawda_falsz_mapa_z_losowaniem)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_wybierz_prawidlowa_odpowiedz)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_wybierz_prawidlowa_odpowiedz_z_grafiki)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_dobierz_w_pary)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_uszereguj)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_mapa_1_wybor)).setTypeface(typefaceArialNarrowBold);

        ((TextView) findViewById(R.id.txt_zle_mapa_1_wybor_rozwiniecie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_wybierz_prawidlowa_odpowiedz_rozwiniecie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_wybierz_prawidlowa_odpowiedz_rozwiniecie_z_grafiki)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_uszereguj_rozwiniecie)).setTypeface(typefaceArialNarrowBold);
        ((TextView) findViewById(R.id.txt_zle_dobierz_w_pary_rozwiniecie)).setTypeface(typefaceArialNarrowBold);
    }

    /**
     * Metoda wykonuje konstrukcję wszystkich elementów programu tj. layoutów, layoutów kontenerów
     */
    private void ustawieniaPoczatkowe() {
        // Counters start at zero so the first test opens from a clean state. f_testy resets them
        // again for every test.
        nr_pytania = 0;
        iloscPrawidlowychOdp = 0;
        iloscNieprawidlowychOdp = 0;

        // Each level's pool is loaded together with a second array of the same length.
        pytania_testowe_all_poziom_0 = getResources().getStringArray(R.array.pytania_i_odpowiedzi_poziom_0);
        pytania_losowe_all_poziom_0 = new String[pytania_testowe_all_poziom_0.length];

        pytania_testowe_all_poziom_A = getResources().getStringArray(R.array.pytania_i_odpowiedzi_poziom_A);
        pytania_losowe_all_poziom_A = new String[pytania_testowe_all_poziom_A.length];

        pytania_testowe_all_poziom_B = getResources().getStringArray(R.array.pytania_i_odpowiedzi_poziom_B);
        pytania_losowe_all_poziom_B = new String[pytania_testowe_all_poziom_B.length];

        // Profile records for the learning cards. They are split by dynasty below.
        a_metryczki_teksty_all = getResources().getStringArray(R.array.krolowie_i_wladcy);

        // Nine write cursors, one per target array. Each ends equal to the number of records
        // copied into that array.
        int piast_a = 0;
        int jagiellon_a = 0;
        int elekcyjni_a = 0;
        int piast_b = 0;
        int jagiellon_b = 0;
        int elekcyjni_b = 0;
        int piast_z = 0;
        int jagiellon_z = 0;
        int elekcyjni_z = 0;
        // Each level A record is split on '=', and field 1 chooses the period subset. For example,
        // "2=piast=prompt=1answer" goes to pytania_testowe_piast_poziom_A. A record without '='
        // throws ArrayIndexOutOfBoundsException at czesc_1[1].
        for (int i = 0; i < pytania_testowe_all_poziom_A.length; i++) {
            String[] czesc_1 = pytania_testowe_all_poziom_A[i].split("=");
            // The three tests are independent. A record whose period matches none of them is
            // skipped and is reachable only through the full pool.
            if (czesc_1[1].equals("piast")) {
                pytania_testowe_piast_poziom_A[piast_a] = pytania_testowe_all_poziom_A[i];
                piast_a++;
            }
            if (czesc_1[1].equals("jagiellon")) {
                pytania_testowe_jagiellon_poziom_A[jagiellon_a] = pytania_testowe_all_poziom_A[i];
                jagiellon_a++;
            }
            if (czesc_1[1].equals("elektor")) {
                pytania_testowe_elektor_poziom_A[elekcyjni_a] = pytania_testowe_all_poziom_A[i];
                elekcyjni_a++;
            }
        }
        // Same routing for level B, into the level B subsets with their own cursors.
        for (int i = 0; i < pytania_testowe_all_poziom_B.length; i++) {
            String[] czesc_1 = pytania_testowe_all_poziom_B[i].split("=");
            if (czesc_1[1].equals("piast")) {
                pytania_testowe_piast_poziom_B[piast_b] = pytania_testowe_all_poziom_B[i];
                piast_b++;
            }
            if (czesc_1[1].equals("jagiellon")) {
                pytania_testowe_jagiellon_poziom_B[jagiellon_b] = pytania_testowe_all_poziom_B[i];
                jagiellon_b++;
            }
            if (czesc_1[1].equals("elektor")) {
                pytania_testowe_elektor_poziom_B[elekcyjni_b] = pytania_testowe_all_poziom_B[i];
                elekcyjni_b++;
            }
        }

        // Profile records use field 0, not field 1, as the dynasty, and the elective-kings tag
        // here is "elekcyjni" rather than the "elektor" used for questions.
        for (int i = 0; i < a_metryczki_teksty_all.length; i++) {
            String[] czesc_1 = a_metryczki_teksty_all[i].split("=");
            if (czesc_1[0].equals("piast")) {
                a_metryczki_teksty_piastowie[piast_z] = a_metryczki_teksty_all[i];
                piast_z++;
            }
            if (czesc_1[0].equals("jagiellon")) {
                a_metryczki_teksty_jagiellonowie[jagiellon_z] = a_metryczki_teksty_all[i];
                jagiellon_z++;
            }
            if (czesc_1[0].equals("elekcyjni")) {
                a_metryczki_teksty_elekcyjni[elekcyjni_z] = a_metryczki_teksty_all[i];
                elekcyjni_z++;
            }
        }

        // Inflates every screen and starts the splash timer. It must run before screen metrics or
        // view lookups elsewhere.
        pokaz_i_ukryj_layouty();

        // Display metrics are read from the application context's default display. The pixel width
        // and height size the card arrows in f_nauka.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /*
      Tasowanie całej puli pytań i wypełnienie tablicy pytań testu losowymi pytaniami
     */
    private void losujBezPowtorzen(String[] aLosowePytania, String[] tablicaTabTest, int faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu) {
        // The requested count becomes the test length even when the pool is shorter.
        this.faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu = faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu;
        // rozmiar_tmp is the size of the part not yet shuffled. It shrinks by one each pass.
        int rozmiar_tmp = tablicaTabTest.length;
        Random random = new Random();
        int rozmiar_tmp_2 = 0;
        String temp = "";
        // Fisher–Yates shuffle from the end: a random slot in the unshuffled part is swapped into
        // its last position, which then stays fixed. With pool 5 and count 3, slots 4, 3 and 2 are
        // fixed first and copied to test positions 0, 1 and 2. Each record is drawn at most once.
        while (rozmiar_tmp > 0) {
            int index = random.nextInt(rozmiar_tmp);
            temp = tablicaTabTest[rozmiar_tmp - 1];
            tablicaTabTest[rozmiar_tmp - 1] = tablicaTabTest[index];
            tablicaTabTest[index] = temp;
            // Copying stops after faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu records. When
            // the pool is shorter, only pool-length entries are written.
            if (rozmiar_tmp_2 < faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu) {
                pytania_testowe_20_losowe[rozmiar_tmp_2] = tablicaTabTest[rozmiar_tmp - 1];
                rozmiar_tmp_2++;
            }
            rozmiar_tmp--;
        }
    }

    /*
    Ukrywane są wszystkie layouty, które odpowiadają za wyświetlanie pytań testowych.
     */
    private void ukryj_layouty_pytan_testowych() {
        // Every question container is set to INVISIBLE, not GONE, so each stays laid out and keeps
        // its size for measuring. The caller then shows exactly one of them.
        RelativeLayout relativeT1 = findViewById(R.id.include_kontener_typ_1);
        relativeT1.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT2 = findViewById(R.id.include_kontener_typ_2);
        relativeT2.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT3 = findViewById(R.id.include_kontener_typ_3);
        relativeT3.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT4 = findViewById(R.id.include_kontener_typ_4);
        relativeT4.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT5 = findViewById(R.id.include_kontener_typ_5);
        relativeT5.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT7 = findViewById(R.id.include_kontener_typ_7);
        relativeT7.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT8 = findViewById(R.id.include_kontener_typ_8);
        relativeT8.setVisibility(View.INVISIBLE);
        RelativeLayout relativeT10 = findViewById(R.id.include_kontener_typ_10);
        relativeT10.setVisibility(View.INVISIBLE);
    }

    /*
Tworzone i ukrywane są wszystkie layouty widoków, na końcu pokazywany jest splash screen
 */
    private void pokaz_i_ukryj_layouty() {
        // Every screen becomes a direct child of this root. Children added later draw on top, so
        // the order of addView calls fixes which screen covers which.
        RelativeLayout kontener = findViewById(R.id.activity_main);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the root's XML layout params, so addView gives each
        // screen RelativeLayout's default params.
        activity_pytania_kontener = layoutInflater.inflate(R.layout.activity_pytania_kontener, null);
        kontener.addView(activity_pytania_kontener);
        // INVISIBLE keeps the view in layout passes. This is what lets f_testy read a real
        // getHeight from views that have never been shown.
        activity_pytania_kontener.setVisibility(View.INVISIBLE);

        activity_wybierz_poziom = layoutInflater.inflate(R.layout.activity_wybierz_poziom, null);
        kontener.addView(activity_wybierz_poziom);
        activity_wybierz_poziom.setVisibility(View.INVISIBLE);

        activity_menu_glowne = layoutInflater.inflate(R.layout.activity_menu_glowne, null);
        kontener.addView(activity_menu_glowne);
        activity_menu_glowne.setVisibility(View.INVISIBLE);

        activity_ustawienia = layoutInflater.inflate(R.layout.activity_ustawienia, null);
        kontener.addView(activity_ustawienia);
        activity_ustawienia.setVisibility(View.INVISIBLE);

        // The period-choice layout is held in the activity_wybierz_zakres field.
        activity_wybierz_zakres = layoutInflater.inflate(R.layout.activity_wybierz_okres, null);
        kontener.addView(activity_wybierz_zakres);
        activity_wybierz_zakres.setVisibility(View.INVISIBLE);


        // activity_nauka holds the profile-card container, and pokazLayout switches the root
        // background when it is shown.
        activity_nauka = layoutInflater.inflate(R.layout.activity_layout_metryczka_kontener, null);
        kontener.addView(activity_nauka);
        activity_nauka.setVisibility(View.INVISIBLE);


        activity_nauka_metryczka = layoutInflater.inflate(R.layout.activity_layout_metryczka, null);
        kontener.addView(activity_nauka_metryczka);
        activity_nauka_metryczka.setVisibility(View.INVISIBLE);


        activity_twoje_wyniki = layoutInflater.inflate(R.layout.activity_twoj_wynik, null);
        kontener.addView(activity_twoje_wyniki);
        activity_twoje_wyniki.setVisibility(View.INVISIBLE);


        activity_baza_twoich_wynikow = layoutInflater.inflate(R.layout.activity_baza_twoich_wynikow, null);
        kontener.addView(activity_baza_twoich_wynikow);
        activity_baza_twoich_wynikow.setVisibility(View.INVISIBLE);


        activity_o_aplikacji = layoutInflater.inflate(R.layout.activity_o_aplikacji, null);
        kontener.addView(activity_o_aplikacji);
        activity_o_aplikacji.setVisibility(View.INVISIBLE);


        // Container for question type 1. Type 9 reuses it.
        include_kontener_typ_1 = layoutInflater.inflate(R.layout.activity_pytanie_wybierz_prawidlowa_odpowiedz, null);
        kontener.addView(include_kontener_typ_1);
        include_kontener_typ_1.setVisibility(View.INVISIBLE);


        // Container for the true/false question, type 2.
        include_kontener_typ_2 = layoutInflater.inflate(R.layout.activity_pytanie_prawda_falsz, null);
        kontener.addView(include_kontener_typ_2);
        include_kontener_typ_2.setVisibility(View.INVISIBLE);


        // Container for the ordering question, type 3. Its rl_kontener_uszereguj_w_kolejnosci
        // height also sets the row height of type 4.
        include_kontener_typ_3 = layoutInflater.inflate(R.layout.activity_pytanie_uszereguj_w_kolejnosci, null);
        kontener.addView(include_kontener_typ_3);
        include_kontener_typ_3.setVisibility(View.INVISIBLE);


        // Container for the pairing question, type 4. Its rows are built in code each time.
        include_kontener_typ_4 = layoutInflater.inflate(R.layout.activity_pytanie_dobierz_w_pary, null);
        kontener.addView(include_kontener_typ_4);
        include_kontener_typ_4.setVisibility(View.INVISIBLE);

        // Map container shared by types 5 and 6. Both use the same WebView.
        include_kontener_typ_5 = layoutInflater.inflate(R.layout.activity_pytanie_mapa_1_wybor, null);
        kontener.addView(include_kontener_typ_5);
        include_kontener_typ_5.setVisibility(View.INVISIBLE);


        // Container for the true/false map question, type 7.
        include_kontener_typ_7 = layoutInflater.inflate(R.layout.activity_pytanie_prawda_falsz_mapa_proste, null);
        kontener.addView(include_kontener_typ_7);
        include_kontener_typ_7.setVisibility(View.INVISIBLE);


        // Container for the true/false map question with a randomly drawn image, type 8.
        include_kontener_typ_8 = layoutInflater.inflate(R.layout.activity_pytanie_prawda_falsz_mapa_z_losowaniem, null);
        kontener.addView(include_kontener_typ_8);
        include_kontener_typ_8.setVisibility(View.INVISIBLE);


        // Container for the choose-the-answer question with an image, type 10.
        include_kontener_typ_10 = layoutInflater.inflate(R.layout.activity_pytanie_wybierz_prawidlowa_odpowiedz_na_podstawie_grafiki, null);
        kontener.addView(include_kontener_typ_10);
        include_kontener_typ_10.setVisibility(View.INVISIBLE);


        // The splash is added last and left visible, so it draws above every other screen until
        // the timer fires.
        activity_splash_screen = layoutInflater.inflate(R.layout.activity_splash_screen, null);
        kontener.addView(activity_splash_screen);

        // Depth 0 while the splash shows, so a back press during it uses the 2000 ms exit window.
        poziom = 0;
        myRunable = new Runnable() {
            @Override
            public void run() {
                pokazLayout(activity_wybierz_poziom, 1);
                activity_splash_screen.setVisibility(View.INVISIBLE);
            }
        };
        // After 3000 ms the runnable shows the level screen at depth 1 and hides the splash.
        handler.postDelayed(myRunable, CZAS_TRWANIA_SPLASH_SCREENU);

    }

    /**
     * Metoda odpowiedzialna za schowanie layoutu kontenera a następnie pokazywanie danego layoutu widoku w zależności od tego, którego przycisku w programie naciśnie Użytkownik.
     *
     * @param view   przekazywany jest layout kontenera
     * @param poziom definiuje to, na którym poziomie hierarchii layoutów jesteśmy (patrz: metoda onBackPressed).
     */
    private void pokazLayout(View view, int poziom) {

        // Each screen in this list is hidden first, so the requested one is the only one of them
        // visible afterwards.
        activity_splash_screen.setVisibility(View.INVISIBLE);

        activity_pytania_kontener.setVisibility(View.INVISIBLE);

        activity_wybierz_poziom.setVisibility(View.INVISIBLE);

        activity_menu_glowne.setVisibility(View.INVISIBLE);

        activity_ustawienia.setVisibility(View.INVISIBLE);

        activity_wybierz_zakres.setVisibility(View.INVISIBLE);

        activity_nauka.setVisibility(View.INVISIBLE);

        activity_twoje_wyniki.setVisibility(View.INVISIBLE);

        activity_baza_twoich_wynikow.setVisibility(View.INVISIBLE);

        activity_o_aplikacji.setVisibility(View.INVISIBLE);


        // The requested screen is shown and its depth recorded for the back logic.
        view.setVisibility(View.VISIBLE);
        this.poziom = poziom;
        RelativeLayout kontener = findViewById(R.id.activity_main);
        // The profile-card screen gets a border-only background. Every other screen gets the
        // regular framed background.
        if (view == activity_nauka) {
            kontener.setBackgroundResource(R.drawable.borderonly);
        } else {
            kontener.setBackgroundResource(R.drawable.borderxml);
        }

    }

    /**
     * Metoda obsługuje pytania typu - wybierz prawidłową odpowiedź.
     */
    public void f_pytanie_typu_wybierz_prawidlowa_odpowiedz(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        // The confirm button is hidden because this type scores as soon as an answer is tapped.
        f_ukryj_elementy_layoutu();
        // Record layout: field 0 is the type, 1 the period, 2 the prompt, and 3 onward the
        // variants. Each variant starts with a key character, and the key '1' marks a correct
        // variant.
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView textPytanie = findViewById(R.id.txt_wybierz_prawidlowa_odp_pytanie);
        // The prompt size depends on raw length. For example, 70 characters falls between 65 and
        // 120 and gets text_size_pytanie_h2.
        if (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textPytanie.setText(Html.fromHtml(czesc_1[2]));

        TextView textA = findViewById(R.id.txt_test_odp_A);
        TextView textB = findViewById(R.id.txt_test_odp_B);
        TextView textC = findViewById(R.id.txt_test_odp_C);
        TextView textD = findViewById(R.id.txt_test_odp_D);

        // One slot per variant. The code below reads slots 0 to 3, so a record needs at least four
        // variants, for example seven fields in total.
        losowe_Wybierz_Prawidlowa_Odp = new String[czesc_1.length - 3];
        boolean odrzuc;
        Random random = new Random();
        int i = 0;
        // Rejection sampling: a random field index is discarded if it is 0, 1 or 2 or if that
        // field is already taken, until every variant is placed. The check uses == on references,
        // and split yields a separate String per field, so two variants with the same text still
        // both fit.
        while (i < czesc_1.length - 3) {
            int randomInt = random.nextInt(czesc_1.length);
            odrzuc = false;
            for (int j = 0; j < losowe_Wybierz_Prawidlowa_Odp.length; j++) {
                if ((losowe_Wybierz_Prawidlowa_Odp[j] == czesc_1[randomInt]) || (randomInt == 0) || (randomInt == 1) || (randomInt == 2)) {
                    odrzuc = true;
                }
            }
            if (!odrzuc) {
                losowe_Wybierz_Prawidlowa_Odp[i] = czesc_1[randomInt];
                i++;
            }
        }

        // substring(1) drops the key. The size test uses the TextView's length after HTML
        // conversion, so it counts only visible characters: up to 80 gets h1, more gets h2.
        textA.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[0].substring(1)));
        if (textA.length() <= 80) {
            textA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        // The key is stored as a Character tag on the tappable row. f_sprawdz_odp casts the tag
        // back to Character to score the tap and to find the correct rows.
        char string_w_przycisku_A = losowe_Wybierz_Prawidlowa_Odp[0].charAt(0);
        RelativeLayout relativeLayoutA = findViewById(R.id.btnTestA);
        relativeLayoutA.setTag(string_w_przycisku_A);

        textB.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[1].substring(1)));
        if (textB.length() <= 80) {
            textB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_B = losowe_Wybierz_Prawidlowa_Odp[1].charAt(0);
        RelativeLayout relativeLayoutB = findViewById(R.id.btnTestB);
        relativeLayoutB.setTag(string_w_przycisku_B);

        textC.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[2].substring(1)));
        if (textC.length() <= 80) {
            textC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_C = losowe_Wybierz_Prawidlowa_Odp[2].charAt(0);
        RelativeLayout relativeLayoutC = findViewById(R.id.btnTestC);
        relativeLayoutC.setTag(string_w_przycisku_C);

        textD.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[3].substring(1)));
        if (textD.length() <= 80) {
            textD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_D = losowe_Wybierz_Prawidlowa_Odp[3].charAt(0);
        RelativeLayout relativeLayoutD = findViewById(R.id.btnTestD);
        relativeLayoutD.setTag(string_w_przycisku_D);

        // All four tick marks go back to the blank image, since the previous question may have
        // left ticks or wrong marks.
        TextView ptaszek_A = findViewById(R.id.ptaszek_A);
        TextView ptaszek_B = findViewById(R.id.ptaszek_B);
        TextView ptaszek_C = findViewById(R.id.ptaszek_C);
        TextView ptaszek_D = findViewById(R.id.ptaszek_D);

        ptaszek_A.setBackgroundResource(R.drawable.ptaszek_0);
        ptaszek_B.setBackgroundResource(R.drawable.ptaszek_0);
        ptaszek_C.setBackgroundResource(R.drawable.ptaszek_0);
        ptaszek_D.setBackgroundResource(R.drawable.ptaszek_0);
    }

    /**
     * Metoda obsługuje pytania typu - prawda lub fałsz.
     */
    public void f_pytanie_typu_prawda_falsz(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        // Both buttons go back to the dark background, because scoring lights up the one that was
        // tapped.
        Button przycisk_prawda = findViewById(R.id.rl_prawda);
        Button przycisk_falsz = findViewById(R.id.rl_falsz);
        przycisk_prawda.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_ciemny_xml);
        przycisk_falsz.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_ciemny_xml);
        // True/false answers are scored on the tap itself, so the confirm button is hidden.
        f_ukryj_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView textPytanie = findViewById(R.id.txt_prawda_falsz_pytanie);
        if (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textPytanie.setText(Html.fromHtml(czesc_1[2]));

        // Field 3 is the statement to judge. Its first character is '1' or '0', matching the '1'
        // that the true button sends and the '0' that the false button sends.
        TextView textd_do_weryfikacji = findViewById(R.id.txt_prawda_falsz_odpowiedz);
        textd_do_weryfikacji.setText(Html.fromHtml((czesc_1[3]).substring(1)));
        char string_d_do_weryfikacji_klucz = (czesc_1[3]).charAt(0);
        // The key is kept as a Character tag and read back in f_sprawdz_odp before the scoring
        // delay.
        textd_do_weryfikacji.setTag(string_d_do_weryfikacji_klucz);
    }

    public void f_pytanie_typu_prawda_falsz_mapa_proste(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        Button przycisk_prawda = findViewById(R.id.rl_prawda_mapa_proste);
        Button przycisk_falsz = findViewById(R.id.rl_falsz_mapa_proste);
        przycisk_prawda.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_ciemny_xml);
        przycisk_falsz.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_ciemny_xml);
        f_ukryj_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView textPytanie = findViewById(R.id.txt_prawda_falsz_pytanie_mapa_proste);
        // This layout has a fourth, larger size band. Prompts under 35 characters get h0.
        if (czesc_1[2].length() < PROG_ZEROWY_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h0));
        } else if ((czesc_1[2].length() >= PROG_ZEROWY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textPytanie.setText(Html.fromHtml(czesc_1[2]));

        TextView textd_do_weryfikacji = findViewById(R.id.txt_prawda_falsz_odpowiedz_mapa_proste);
        // The statement is sized from its full length, key character included, and shown without
        // the key.
        if (czesc_1[3].length() < PROG_ZEROWY_LAMANIA_TEKSTU) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h0));
        } else if ((czesc_1[3].length() >= PROG_ZEROWY_LAMANIA_TEKSTU) && (czesc_1[3].length() < PROG_PIERWSZY_LAMANIA_TEKSTU)) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[3].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[3].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[3].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textd_do_weryfikacji.setText(Html.fromHtml((czesc_1[3]).substring(1)));
        char string_d_do_weryfikacji_klucz = (czesc_1[3]).charAt(0);
        textd_do_weryfikacji.setTag(string_d_do_weryfikacji_klucz);

        // Field 4 names a drawable resource. getIdentifier returns 0 when no drawable of that name
        // exists in the package.
        String string_drawable = (czesc_1[4]);
        ImageView imageView = findViewById(R.id.img_prawda_falsz_mapa_proste);
        int resID = getResources().getIdentifier(string_drawable, "drawable", MainActivity.this.getPackageName());
        imageView.setImageResource(resID);

    }

    /**
     * Same as type 7, except the image is drawn at random from several candidates, and scoring
     * compares the image's key with the statement's key.
     */
    public void f_pytanie_typu_prawda_falsz_mapa_z_losowaniem(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        Button przycisk_prawda = findViewById(R.id.rl_prawda_mapa_z_losowaniem);
        Button przycisk_falsz = findViewById(R.id.rl_falsz_mapa_z_losowaniem);
        przycisk_prawda.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_ciemny_xml);
        przycisk_falsz.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_ciemny_xml);
        f_ukryj_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView textPytanie = findViewById(R.id.txt_prawda_falsz_pytanie_mapa_z_losowaniem);
        if (czesc_1[2].length() < PROG_ZEROWY_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h0));
        } else if ((czesc_1[2].length() >= PROG_ZEROWY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textPytanie.setText(Html.fromHtml(czesc_1[2]));

        TextView textd_do_weryfikacji = findViewById(R.id.txt_prawda_falsz_odpowiedz_mapa_z_losowaniem);
        if (czesc_1[3].length() < PROG_ZEROWY_LAMANIA_TEKSTU) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h0));
        } else if ((czesc_1[3].length() >= PROG_ZEROWY_LAMANIA_TEKSTU) && (czesc_1[3].length() < PROG_PIERWSZY_LAMANIA_TEKSTU)) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[3].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[3].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[3].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textd_do_weryfikacji.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textd_do_weryfikacji.setText(Html.fromHtml((czesc_1[3]).substring(1)));
        char string_d_do_weryfikacji_klucz = (czesc_1[3]).charAt(0);
        textd_do_weryfikacji.setTag(string_d_do_weryfikacji_klucz);


        // Picks a field index from 4 to the last index inclusive. With 7 fields, nextInt(3) + 4
        // gives 4, 5 or 6. A record of only 4 fields makes the bound 0, and nextInt throws
        // IllegalArgumentException.
        Random random = new Random();
        int min = 4;
        int max = czesc_1.length - 1;
        int losowa_wartosc = random.nextInt(max - min + 1) + min;


        // The first character of the drawn field is the image key and the rest is the drawable
        // name. The key becomes the ImageView tag, which type 8 scoring compares with the
        // statement key.
        ImageView imageView = findViewById(R.id.img_prawda_falsz_mapa_z_losowaniem);
        String string_drawable = (czesc_1[losowa_wartosc]);
        imageView.setTag(string_drawable.charAt(0));
        int resID = getResources().getIdentifier(string_drawable.substring(1), "drawable", MainActivity.this.getPackageName());
        imageView.setImageResource(resID);
    }

    /**
     * Metoda obsługuje pytania typu - dobierz w pary.
     */
    public void f_pytanie_typu_dobierz_w_pary(String[] pytania_losowe_all_poziom_, int faktyczna_ilosc_pytan_) {
        // The confirm button is shown because pairs are submitted with it after dragging.
        f_pokaz_elementy_layoutu();

        String[] czesc_1 = pytania_losowe_all_poziom_[faktyczna_ilosc_pytan_].split("=");

        // Counts '=' by repeated indexOf, moving past each match. A record of 7 fields has 6, so
        // count + 1 is the number of fields.
        count = 0;
        int idx = 0;
        while (idx != -1) {
            if ((idx = pytania_losowe_all_poziom_[faktyczna_ilosc_pytan_].indexOf("=", idx)) != -1) {
                count++;
                idx += "=".length();
            }
        }

        // Counts '-' characters in the whole record the same way.
        countPytan = 0;
        int idxPytan = 0;
        while (idxPytan != -1) {
            if ((idxPytan = pytania_losowe_all_poziom_[faktyczna_ilosc_pytan_].indexOf("-", idxPytan)) != -1) {
                countPytan++;
                idxPytan += "-".length();
            }
        }

        TextView textPytanie = findViewById(R.id.pytanieDobierz_w_Pary);
        if (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textPytanie.setText(Html.fromHtml(czesc_1[2]));

        // One entry per pair field in each column. A pair field has the form "keyText-keyText".
        String[] aKolumnyA = new String[czesc_1.length - 3];
        String[] aKolumnyB = new String[czesc_1.length - 3];
        int liczba = 0;
        // Each pair field j from 3 to count is split on '-' into a left and a right entry. For
        // example, "3Text-3Other" gives A "3Text" and B "3Other", and matching first characters
        // mark a pair. A field without '-' throws at czesc_2[1].
        for (int j = 3; j < count + 1; j++) {
            String[] czesc_2 = (czesc_1[j].split("-"));
            aKolumnyA[liczba] = (czesc_2[0]);
            aKolumnyB[liczba] = (czesc_2[1]);
            liczba++;
        }

        DragLinearLayout dragLinearLayoutA = findViewById(R.id.drag_drop_layout_A);
        DragLinearLayout dragLinearLayoutB = findViewById(R.id.drag_drop_layout_B);
        // The column layouts are reused between questions, so the rows of the previous question
        // are removed first.
        dragLinearLayoutA.removeAllViews();
        dragLinearLayoutB.removeAllViews();

        // Column A is shuffled by rejection sampling over indices, with reference identity as the
        // "already taken" test, the same way as the answers of type 1.
        losoweA_Dobierz_w_pary = new String[aKolumnyA.length];
        boolean czy_w_jest_juz_w_tablicy_a = false;
        Random randomA = new Random();
        int licznikA = 0;
        while (licznikA < aKolumnyA.length) {
            int randomIntA = randomA.nextInt(aKolumnyA.length);
            czy_w_jest_juz_w_tablicy_a = false;
            for (int m = 0; m < losoweA_Dobierz_w_pary.length; m++) {
                if ((losoweA_Dobierz_w_pary[m] == aKolumnyA[randomIntA])) {
                    czy_w_jest_juz_w_tablicy_a = true;
                }
            }
            if (!czy_w_jest_juz_w_tablicy_a) {
                losoweA_Dobierz_w_pary[licznikA] = aKolumnyA[randomIntA];
                licznikA++;
            }
        }

        // Column B is shuffled independently with the same method, so rows seldom line up by
        // chance.
        losoweB_Dobierz_w_pary = new String[aKolumnyB.length];
        boolean czy_w_jest_juz_w_tablicy_b = false;
        Random randomB = new Random();
        int licznikB = 0;
        while (licznikB < aKolumnyB.length) {
            int randomIntB = randomB.nextInt(aKolumnyB.length);
            czy_w_jest_juz_w_tablicy_b = false;
            for (int m = 0; m < losoweB_Dobierz_w_pary.length; m++) {
                if ((losoweB_Dobierz_w_pary[m] == aKolumnyB[randomIntB])) {
                    czy_w_jest_juz_w_tablicy_b = true;
                }
            }
            if (!czy_w_jest_juz_w_tablicy_b) {
                losoweB_Dobierz_w_pary[licznikB] = aKolumnyB[randomIntB];
                licznikB++;
            }
        }
        // The flags are reset on every question so a distractor from the previous question cannot
        // carry over.
        dystraktor_w_kolumnie_prawej = false;
        dystraktor_w_kolumnie_lewej = false;
        int pozycjaA = 0;
        int pozycjaB = 0;
        // A one-character entry in column A is only a key with no text. Its index is remembered
        // and the extra item is taken to be in column B.
        for (int m = 0; m < losoweA_Dobierz_w_pary.length; m++) {
            if (((losoweA_Dobierz_w_pary[m].length() == 1)) && ((losoweA_Dobierz_w_pary[m] != "."))) {
                pozycjaA = m;
                dystraktor_w_kolumnie_prawej = true;
                break;
            }
        }
        // miejsceWstawieniaA ends as the last index holding a normal entry in column A.
        int miejsceWstawieniaA = 0;
        for (int m = 0; m < losoweA_Dobierz_w_pary.length; m++) {
            if ((losoweA_Dobierz_w_pary[m] != ".") && (losoweA_Dobierz_w_pary[m].length() != 1)) {
                miejsceWstawieniaA = m;
            }
        }

        // The same search runs in column B, over column A's length, which equals column B's
        // length.
        for (int m = 0; m < losoweA_Dobierz_w_pary.length; m++) {
            if (((losoweB_Dobierz_w_pary[m].length() == 1)) && ((losoweB_Dobierz_w_pary[m] != "."))) {
                pozycjaB = m;
                dystraktor_w_kolumnie_lewej = true;
                break;
            }
        }
        int miejsceWstawieniaB = 0;
        for (int m = 0; m < losoweA_Dobierz_w_pary.length; m++) {
            if ((losoweB_Dobierz_w_pary[m] != ".") && (losoweB_Dobierz_w_pary[m].length() != 1)) {
                miejsceWstawieniaB = m;
            }
        }

        // Swapping the key-only entry with the last normal entry moves it to the last index. For 4
        // entries with the key-only one at 1, indices 1 and 3 swap. The drawing loop then stops
        // one row early and leaves it out.
        if (dystraktor_w_kolumnie_prawej) {
            if (pozycjaA != aKolumnyA.length - 1) {
                String tmp = losoweA_Dobierz_w_pary[pozycjaA];
                losoweA_Dobierz_w_pary[pozycjaA] = losoweA_Dobierz_w_pary[miejsceWstawieniaA];
                losoweA_Dobierz_w_pary[miejsceWstawieniaA] = tmp;
            }
        } else {
            if (dystraktor_w_kolumnie_lewej) {
                if (pozycjaB != aKolumnyA.length - 1) {
                    String tmp = losoweB_Dobierz_w_pary[pozycjaB];
                    losoweB_Dobierz_w_pary[pozycjaB] = losoweB_Dobierz_w_pary[miejsceWstawieniaB];
                    losoweB_Dobierz_w_pary[miejsceWstawieniaB] = tmp;
                }
            }
        }

        // The column holding the key-only entry draws one row fewer. With 5 pair fields and a
        // distractor in B, A draws 4 rows and B draws 5.
        if (dystraktor_w_kolumnie_prawej) {
            dl_kol_A = aKolumnyA.length - 1;
            dl_kol_B = aKolumnyB.length;
        } else {
            if (dystraktor_w_kolumnie_lewej) {
                dl_kol_A = aKolumnyA.length;
                dl_kol_B = aKolumnyB.length - 1;
            } else {
                dl_kol_A = aKolumnyA.length;
                dl_kol_B = aKolumnyB.length;
            }
        }
        // dl_dluzszej_kolumny is the longer of the two drawn columns and sets the row height for both.
        if (dl_kol_A > dl_kol_B) {
            dl_dluzszej_kolumny = dl_kol_A;
        } else {
            if (dl_kol_A < dl_kol_B) {
                dl_dluzszej_kolumny = dl_kol_B;
            } else {
                dl_dluzszej_kolumny = dl_kol_A;
            }
        }


        // The padding of this container, set below, gives the gap above the first row and below
        // the last.
        LinearLayout ll_kontener_pary = findViewById(R.id.ll_kontener_pary);

        int dostepna_wysokosc_ekranu;
        // For the first question after a test was left while a type 7 or 8 question was shown, the
        // confirm button's height is taken off wysokosc_kontenera. The button is GONE on those question
        // types. b_pf_mapa_proste_wstecz changes only when a test is left.
        if (b_pf_mapa_proste_wstecz && faktyczna_ilosc_pytan_ == 0) {
            dostepna_wysokosc_ekranu = wysokosc_kontenera - wysokosc_btn_zatwierdz;
        } else {
            dostepna_wysokosc_ekranu = wysokosc_kontenera;
        }

        // There is one gap between each pair of rows, plus one above and one below, so
        // dl_dluzszej_kolumny + 1 gaps.
        int liczba_potrzebnych_odstepow = (dl_dluzszej_kolumny - 1) + 2;

        // The divisor counts each row as 2 units and each gap as 1. For 4 rows that is 4·2 + 5 =
        // 13, the same 13 used for type 3. The division is done in int and drops any fraction.
        wysokosc_wiersza = dostepna_wysokosc_ekranu / (dl_dluzszej_kolumny * 2 + liczba_potrzebnych_odstepow);

        // odstęp między elementami, liczony z wysokości pozostałej po elementach
        int odstep = (int) (dostepna_wysokosc_ekranu - (wysokosc_wiersza * 2.3 * dl_dluzszej_kolumny)) / liczba_potrzebnych_odstepow;
        // Worked example for a 1300 px area and 4 rows: the unit is 100, each row 230 px, and
        // odstep is (int)(1300 − 920) / 5 = 76. The cast applies before the division, so the
        // division is also integer.
        ll_kontener_pary.setPadding(0, odstep, 0, odstep);

        //KOLUMNA A:
        for (int j = 0; j < dl_kol_A; j++) {
            // Each row is a TextView inside a RelativeLayout inside a ShadowLayout. Scoring climbs
            // from the ShadowLayout child to its RelativeLayout to reach the tag.
            RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
            TextView textTv = new TextView(getApplicationContext());
            ShadowLayout shadowLayout = new ShadowLayout(getApplicationContext());

            // The tag is the full entry, key included. Scoring compares its first character with
            // the row beside it.
            if (j < aKolumnyA.length) {
                String tag_relativeLayout = (losoweA_Dobierz_w_pary[j]);
                relativeLayout.setTag(tag_relativeLayout);
            }

            textTv.setTextColor(getResources().getColor(R.color.color_btn_menu));
            // The font is read from assets again for every row.
            textTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Arial-Narrow-Bold.ttf"));
            relativeLayout.setBackgroundResource(R.drawable.bg_item_polacz_w_pary_kolumna_lewa);
            relativeLayout.addView(textTv);
            shadowLayout.addView(relativeLayout);
            dragLinearLayoutA.addView(shadowLayout);
            // The height is set after addView because the layout params exist only once the parent
            // has assigned them.
            shadowLayout.getLayoutParams().height = (int) (wysokosc_wiersza * 2.3);
            wysokoscItemu_PX = (int) (wysokosc_wiersza * 2.3);

            // Font size comes from the text length without the key, scaled against the row height
            // by f_dopasuj_rozmiary_czcionki.
            f_dopasuj_rozmiary_czcionki(losoweA_Dobierz_w_pary[j].substring(1).length(), wysokoscItemu_PX, textTv);
            textTv.setText(Html.fromHtml(losoweA_Dobierz_w_pary[j].substring(1)));
            textTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            relativeLayout.setGravity(Gravity.CENTER);
        }

        // Each row is its own drag handle. Margins are 16 px outside and 8 px toward the other
        // column, with odstep below every row.
        for (int top = 0; top < dragLinearLayoutA.getChildCount(); ++top) {
            View child1 = dragLinearLayoutA.getChildAt(top);
            dragLinearLayoutA.setViewDraggable(child1, child1);
            ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) child1.getLayoutParams();
            p1.setMargins(16, 0, 8, odstep);
        }

        //KOLUMNA B:
        for (int j = 0; j < dl_kol_B; j++) {
            // Column B rows are built the same way, with the right-hand background.
            RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
            TextView textTv = new TextView(getApplicationContext());
            ShadowLayout shadowLayout = new ShadowLayout(getApplicationContext());

            if (j < aKolumnyB.length) {
                String tag_relativeLayout = (losoweB_Dobierz_w_pary[j]);
                relativeLayout.setTag(tag_relativeLayout);
            }

            textTv.setTextColor(getResources().getColor(R.color.color_btn_menu));
            textTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Arial-Narrow-Bold.ttf"));
            relativeLayout.setBackgroundResource(R.drawable.bg_item_polacz_w_pary_kolumna_prawa);
            relativeLayout.addView(textTv);
            shadowLayout.addView(relativeLayout);
            dragLinearLayoutB.addView(shadowLayout);
            shadowLayout.getLayoutParams().height = (int) (wysokosc_wiersza * 2.3);
            wysokoscItemu_PX = (int) (wysokosc_wiersza * 2.3);

            f_dopasuj_rozmiary_czcionki(losoweB_Dobierz_w_pary[j].substring(1).length(), wysokoscItemu_PX, textTv);
            textTv.setText(Html.fromHtml(losoweB_Dobierz_w_pary[j].substring(1)));
            textTv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            relativeLayout.setGravity(Gravity.CENTER);
        }

        // Column B margins mirror column A's: 8 px inside and 16 px outside.
        for (int top = 0; top < dragLinearLayoutB.getChildCount(); ++top) {
            View child2 = dragLinearLayoutB.getChildAt(top);
            dragLinearLayoutB.setViewDraggable(child2, child2);
            ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) child2.getLayoutParams();
            p1.setMargins(8, 0, 16, odstep);
        }
    }

    /**
     * Metoda obsługuje pytania typu - uszereguj w kolejności.
     */
    public void f_pytanie_typu_uszereguj(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        // The confirm button is shown because the order is submitted with it after dragging.
        f_pokaz_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView pytanie = findViewById(R.id.pytanie);
        if (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            pytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            pytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            pytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        pytanie.setText(Html.fromHtml(czesc_1[2]));

        // The variants are shuffled the same way as type 1. The four rows below read slots 0 to 3,
        // so a record must have exactly four variants after the prompt.
        losoweUszereguj = new String[czesc_1.length - 3];
        boolean odrzuc;
        Random random = new Random();
        int i = 0;
        while (i < czesc_1.length - 3) {
            int randomInt = random.nextInt(czesc_1.length);
            odrzuc = false;
            for (int j = 0; j < losoweUszereguj.length; j++) {
                if ((losoweUszereguj[j] == czesc_1[randomInt]) || (randomInt == 0) || (randomInt == 1) || (randomInt == 2)) {
                    odrzuc = true;
                }
            }
            if (!odrzuc) {
                losoweUszereguj[i] = czesc_1[randomInt];
                i++;
            }
        }

        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Arial-Narrow-Bold.ttf");
        final RelativeLayout kontener = findViewById(R.id.rl_kontener_uszereguj_w_kolejnosci);

        int dostepna_wysokosc_ekranu;
        // The same available-height rule as the pairing question uses for the first question of a
        // test.
        if (b_pf_mapa_proste_wstecz && faktyczna_ilosc_pytan == 0) {
            dostepna_wysokosc_ekranu = wysokosc_kontenera - wysokosc_btn_zatwierdz;
        } else {
            dostepna_wysokosc_ekranu = wysokosc_kontenera;
        }
        // For example, a 1300 px container gives a row unit of 100 px and rows of 230 px.
        wysokosc_wiersza = dostepna_wysokosc_ekranu / 13;


        // odstęp między elementami, liczony z wysokości pozostałej po elementach
        int odstep = (int) (dostepna_wysokosc_ekranu - (wysokosc_wiersza * 2.3 * ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ)) / (ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ + 1);
        // Top and bottom padding equal the gap between rows, so the free space is split evenly
        // around the four rows.
        kontener.setPadding(0, odstep, 0, odstep);
        wysokoscItemu_PX = (int) (wysokosc_wiersza * 2.3);

        DragLinearLayout dragLinearLayout = findViewById(R.id.drag_drop_layout);
        // The four rows come from the XML layout and are reused. Each question rewrites their text
        // and tag and registers them again as draggable.
        for (int i5 = 0; i5 < dragLinearLayout.getChildCount(); i5 += 1) {
            View childClear = dragLinearLayout.getChildAt(i5);
            dragLinearLayout.setViewDraggable(childClear, childClear);
            TextView wariant = childClear.findViewById(R.id.wariant);
            wariant.setTypeface(typeface);
            wariant.setText(Html.fromHtml(losoweUszereguj[i5].substring(1)));
            // The key is the variant's correct rank as a digit. Scoring parses it with
            // Integer.parseInt and expects the ranks to increase from top to bottom.
            wariant.setTag(losoweUszereguj[i5].charAt(0));
            f_dopasuj_rozmiary_czcionki_Big(losoweUszereguj[i5].substring(1).length(), wysokoscItemu_PX, wariant);
        }

        for (int u = 0; u < dragLinearLayout.getChildCount(); u++) {
            View child = dragLinearLayout.getChildAt(u);
            // Each row gets the computed height, side margins from a dimension resource, and the
            // gap below it.
            child.getLayoutParams().height = wysokoscItemu_PX;
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int margines_boczny = (int) getResources().getDimension(R.dimen.margin_left_right_item_uszereguj);
            p.setMargins(margines_boczny, 0, margines_boczny, odstep);
        }
    }

    /**
     * Metoda obsługuje pytania typu - mapa. W geometrii jest jedna poprawna odpowiedź.
     */
    public void f_pytanie_typu_mapa_1_wybor(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        // The caller hides the confirm button right after this returns, so it stays hidden until
        // the page reports a tap through showToast.
        f_pokaz_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView polecenie = findViewById(R.id.polecenieZaznaczNaMapie1Wybor);
        // In a type 5 record, field 2 is the page and field 3 is the instruction, so the size
        // bands are measured on field 3.
        if (czesc_1[3].length() < PROG_ZEROWY_LAMANIA_TEKSTU) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h0));
        } else if ((czesc_1[3].length() >= PROG_ZEROWY_LAMANIA_TEKSTU) && (czesc_1[3].length() < PROG_PIERWSZY_LAMANIA_TEKSTU)) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[3].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[3].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[3].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        polecenie.setText(Html.fromHtml(czesc_1[3]));
        web_view = findViewById(R.id.web_view);
        // A new bridge object is registered under the name "Android", so the page's script calls
        // Android.showToast and Android.showFake.
        wap = new WebAppInterface(this);
        web_view.addJavascriptInterface(wap, "Android");
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        // JavaScript must be on both for the page and for the javascript: URLs that scoring loads
        // to colour areas.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.getSettings().setDisplayZoomControls(false);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setUseWideViewPort(true);
        // fake.html is loaded first. When its script calls showFake, the activity loads the page
        // named here through pokazFake and zaladujWlasciwaStroneWWW.
        global_html_name = (czesc_1[2]);
        web_view.loadUrl("file:///android_asset/fake.html");
    }

    /**
     * Metoda obsługuje pytania typu - mapa. W geometrii jest więcej, niż jedna poprawna odpowiedź.
     */

    public void f_pytanie_typu_mapa_Wielokrotny_wybor(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        f_pokaz_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView polecenie = findViewById(R.id.polecenieZaznaczNaMapie1Wybor);
        // In a type 6 record, field 2 is the page, field 3 the number of areas and field 4 the
        // instruction. Field 4 uses three size bands, without h0.
        if (czesc_1[4].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[4].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[4].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[4].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        polecenie.setText(Html.fromHtml(czesc_1[4]));

        web_view = findViewById(R.id.web_view);
        web_view.setWebViewClient(new WebViewClient());
        wap = new WebAppInterface(this);
        web_view.addJavascriptInterface(wap, "Android");
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.getSettings().setDisplayZoomControls(false);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setUseWideViewPort(true);
        // The area count is passed to the page as a query string, for example
        // "name.html?ilosc_obszarow=3".
        global_html_name = (czesc_1[2] + "?ilosc_obszarow=" + czesc_1[3]);
        web_view.loadUrl("file:///android_asset/fake.html");

        // Integer.parseInt throws NumberFormatException if field 3 is not a plain integer.
        iloscObszrowDoZaznaczeniaWDanymPytaniu = Integer.parseInt(czesc_1[3]);

        // All ten slots are cleared to "" before the question starts, since showToast and scoring
        // treat "" as an empty slot.
        for (int m = 0; m < MAX_ILOSC_ODPOWIEDZI_W_PYTANIU_Z_MAPY; m++) {
            aOdpowiedziMapa[m] = "";
            aPrawidloweOdpowiedziMapa[m] = "";
        }
        // Solutions start at field 5, so a record of 8 fields carries 3 solutions.
        iloscOdpowiedziMapaWielokrotny_wybor = czesc_1.length - 5;

    }

    /**
     * Metoda obsługuje pytania typu - wybierz prawidłową odpowiedź, w których ostatni wariant odpowiedzi jest zawsze na pozycji D.
     */
    public void f_pytanie_typu_wybierz_prawidlowa_odpowiedz_z_D(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        f_ukryj_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView textPytanie = findViewById(R.id.txt_wybierz_prawidlowa_odp_pytanie);
        if (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            textPytanie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        textPytanie.setText(Html.fromHtml(czesc_1[2]));

        TextView textA = findViewById(R.id.txt_test_odp_A);
        TextView textB = findViewById(R.id.txt_test_odp_B);
        TextView textC = findViewById(R.id.txt_test_odp_C);
        TextView textD = findViewById(R.id.txt_test_odp_D);

        // Slots 0 to 2 are filled at random and slot 3 is then set to the last field. For 7
        // fields, nextInt(6) never picks index 6, so fields 3 to 5 are shuffled into A to C and
        // field 6 always lands on D.
        losowe_Wybierz_Prawidlowa_Odp = new String[czesc_1.length - 3];
        boolean odrzuc;
        Random random = new Random();
        int i = 0;
        while (i < czesc_1.length - 4) {
            int randomInt = random.nextInt(czesc_1.length - 1);
            odrzuc = false;
            for (int j = 0; j < losowe_Wybierz_Prawidlowa_Odp.length; j++) {
                if ((losowe_Wybierz_Prawidlowa_Odp[j] == czesc_1[randomInt]) || (randomInt == 0) || (randomInt == 1) || (randomInt == 2)) {
                    odrzuc = true;
                }
            }
            if (!odrzuc) {
                losowe_Wybierz_Prawidlowa_Odp[i] = czesc_1[randomInt];
                i++;
            }
        }
        // The last variant is placed on D after the shuffle. The loop above can never draw it
        // because its bound excludes the last index.
        losowe_Wybierz_Prawidlowa_Odp[3] = czesc_1[czesc_1.length - 1];

        textA.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[0].substring(1)));
        if (textA.length() <= 80) {
            textA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_A = losowe_Wybierz_Prawidlowa_Odp[0].charAt(0);
        RelativeLayout relativeLayoutA = findViewById(R.id.btnTestA);
        relativeLayoutA.setTag(string_w_przycisku_A);

        textB.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[1].substring(1)));
        if (textB.length() <= 80) {
            textB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_B = losowe_Wybierz_Prawidlowa_Odp[1].charAt(0);
        RelativeLayout relativeLayoutB = findViewById(R.id.btnTestB);
        relativeLayoutB.setTag(string_w_przycisku_B);

        textC.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[2].substring(1)));
        if (textC.length() <= 80) {
            textC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_C = losowe_Wybierz_Prawidlowa_Odp[2].charAt(0);
        RelativeLayout relativeLayoutC = findViewById(R.id.btnTestC);
        relativeLayoutC.setTag(string_w_przycisku_C);

        textD.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[3].substring(1)));
        if (textD.length() <= 80) {
            textD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else {
            textD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        }
        char string_w_przycisku_D = losowe_Wybierz_Prawidlowa_Odp[3].charAt(0);
        RelativeLayout relativeLayoutD = findViewById(R.id.btnTestD);
        relativeLayoutD.setTag(string_w_przycisku_D);

        TextView ptaszek_A = findViewById(R.id.ptaszek_A);
        TextView ptaszek_B = findViewById(R.id.ptaszek_B);
        TextView ptaszek_C = findViewById(R.id.ptaszek_C);
        TextView ptaszek_D = findViewById(R.id.ptaszek_D);

        ptaszek_A.setBackgroundResource(R.drawable.ptaszek_0);
        ptaszek_B.setBackgroundResource(R.drawable.ptaszek_0);
        ptaszek_C.setBackgroundResource(R.drawable.ptaszek_0);
        ptaszek_D.setBackgroundResource(R.drawable.ptaszek_0);
    }

    /**
     * Metoda obsługuje pytania typu - pytanie z grafiką.
     */
    public void f_pytanie_typu_wybierz_prawidlowa_odpowiedz_na_podstawie_grafiki(String[] pytania_losowe_all_poziom, int faktyczna_ilosc_pytan) {
        f_ukryj_elementy_layoutu();
        String[] czesc_1 = pytania_losowe_all_poziom[faktyczna_ilosc_pytan].split("=");

        TextView polecenie = findViewById(R.id.txt_wybierz_prawidlowa_odp_pytanie_z_grafika);
        if (czesc_1[2].length() < PROG_PIERWSZY_LAMANIA_TEKSTU) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h1));
        } else if ((czesc_1[2].length() >= PROG_PIERWSZY_LAMANIA_TEKSTU) && (czesc_1[2].length() < PROG_DRUGI_LAMANIA_TEKSTU)) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else if (czesc_1[2].length() >= PROG_DRUGI_LAMANIA_TEKSTU) {
            polecenie.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h4));
        }
        polecenie.setText(Html.fromHtml(czesc_1[2]));

        Button btnA = findViewById(R.id.rl_odp_A_z_grafika);
        Button btnB = findViewById(R.id.rl_odp_B_z_grafika);
        Button btnC = findViewById(R.id.rl_odp_C_z_grafika);
        Button btnD = findViewById(R.id.rl_odp_D_z_grafika);

        // Field 3 names the image here, so the variants start at field 4 and indices 0 to 3 are
        // rejected.
        losowe_Wybierz_Prawidlowa_Odp = new String[czesc_1.length - 4];
        boolean odrzuc;
        Random random = new Random();
        int i = 0;
        while (i < czesc_1.length - 4) {
            int randomInt = random.nextInt(czesc_1.length);
            odrzuc = false;
            for (int j = 0; j < losowe_Wybierz_Prawidlowa_Odp.length; j++) {
                if ((losowe_Wybierz_Prawidlowa_Odp[j] == czesc_1[randomInt]) || (randomInt == 0) || (randomInt == 1) || (randomInt == 2) || (randomInt == 3)) {
                    odrzuc = true;
                }
            }
            if (!odrzuc) {
                losowe_Wybierz_Prawidlowa_Odp[i] = czesc_1[randomInt];
                i++;
            }
        }

        btnA.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[0].substring(1)));
        // These buttons use smaller sizes than type 1: h2 up to 80 visible characters and h3
        // beyond.
        if (btnA.length() <= 80) {
            btnA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else {
            btnA.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h3));
        }
        // In this layout the key is tagged on the Button itself. Scoring reads it from the tapped
        // view and from each button.
        char string_w_przycisku_A = losowe_Wybierz_Prawidlowa_Odp[0].charAt(0);
        btnA.setTag(string_w_przycisku_A);

        btnB.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[1].substring(1)));
        if (btnB.length() <= 80) {
            btnB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else {
            btnB.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h3));
        }
        char string_w_przycisku_B = losowe_Wybierz_Prawidlowa_Odp[1].charAt(0);
        btnB.setTag(string_w_przycisku_B);

        btnC.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[2].substring(1)));
        if (btnC.length() <= 80) {
            btnC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else {
            btnC.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h3));
        }
        char string_w_przycisku_C = losowe_Wybierz_Prawidlowa_Odp[2].charAt(0);
        btnC.setTag(string_w_przycisku_C);

        btnD.setText(Html.fromHtml(losowe_Wybierz_Prawidlowa_Odp[3].substring(1)));
        if (btnD.length() <= 80) {
            btnD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h2));
        } else {
            btnD.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_pytanie_h3));
        }
        char string_w_przycisku_D = losowe_Wybierz_Prawidlowa_Odp[3].charAt(0);
        btnD.setTag(string_w_przycisku_D);

        // Backgrounds and text colours are reset because marking a wrong answer changes both.
        btnA.setBackgroundResource(R.drawable.ptaszek0_4);
        btnB.setBackgroundResource(R.drawable.ptaszek0_4);
        btnC.setBackgroundResource(R.drawable.ptaszek0_4);
        btnD.setBackgroundResource(R.drawable.ptaszek0_4);

        btnA.setTextColor(getResources().getColor(R.color.color_btn_menu));
        btnB.setTextColor(getResources().getColor(R.color.color_btn_menu));
        btnC.setTextColor(getResources().getColor(R.color.color_btn_menu));
        btnD.setTextColor(getResources().getColor(R.color.color_btn_menu));

        // getIdentifier looks up field 3 as a drawable name in this package.
        String string_drawable = (czesc_1[3]);
        ImageView imageView = findViewById(R.id.img_wybierz_prawidlowa_odpowiedz_z_grafika);
        int resID = getResources().getIdentifier(string_drawable, "drawable", MainActivity.this.getPackageName());
        imageView.setImageResource(resID);
    }

    /**
     * Metoda obsługuje przyciski wyboru poziomu wiedzy.
     */
    public void f_btn_poziom_wiedzy(View view) {
        // Only the two level buttons set poziom_wiedzy. Any other view leaves the previous value.
        switch (view.getId()) {
            case R.id.btn_poziom_A:
                poziom_wiedzy = "poziom_A";
                break;
            case R.id.btn_poziom_B:
                poziom_wiedzy = "poziom_B";
                break;
        }
        // The main menu becomes depth 2, so back returns to the level choice.
        pokazLayout(activity_menu_glowne, 2);
    }

    /**
     * Metoda obsługuje przycisk menu nazwany jako - nauka
     */
    public void f_btn_nauka(View view) {
        // The period screen is shared with tests. aktywnosc records that learning was chosen.
        pokazLayout(activity_wybierz_zakres, 3);
        aktywnosc = "nauka";

    }

    /**
     * Metoda obsługuje przycisk menu nazwany jako - testy
     */
    public void f_btn_testy(View view) {
        // zakres is set before f_testy runs because f_testy reads the field, not its argument.
        zakres = "caly";
        f_testy("caly");
        aktywnosc = "testy";
    }

    /**
     * Metoda obsługuje przycisk menu nazwany jako - twoje wyniki
     */
    public void f_btn_twoje_wyniki(View view) {
        // The list is refilled on every visit, filtered by the current level.
        pokazLayout(activity_baza_twoich_wynikow, 3);
        pokaz_wszystkie_dane_z_bazy();
    }

    /**
     * Metoda obsługuje przycisk menu nazwany jako - ustawienia
     */
    public void f_btn_ustawienia_nowe(View view) {
        pokazLayout(activity_ustawienia, 3);
    }

    /**
     * Metoda obsługuje przycisk menu nazwany jako - o aplikacji.
     */
    public void f_btn_o_aplikacji(View view) {
        // Any exception while the intro is set up is caught and reported with a toast instead of
        // ending the activity.
        try {
            pokazLayout(activity_o_aplikacji, 3);
            view_pager = findViewById(R.id.view_pager);
            layout_dots = findViewById(R.id.layout_dots);
            btn_skip = findViewById(R.id.btn_skip);
            btn_next = findViewById(R.id.btn_next);
            layouts = new int[]{
                    R.layout.activity_intro_1,
                    R.layout.activity_intro_3,
                    R.layout.activity_intro_4,
                    R.layout.activity_intro_5
            };
            // The dots must be built after layouts and layout_dots are assigned, since
            // addBottomDots reads both.
            addBottomDots(0);
            viewPageAdapter = new ViewPageAdapter();
            view_pager.setAdapter(viewPageAdapter);
            // Removing the listener before adding it means repeat visits do not stack several
            // copies on the same pager.
            view_pager.removeOnPageChangeListener(viewPagerPageChangeListener);
            view_pager.addOnPageChangeListener(viewPagerPageChangeListener);

            // Button state is reset to the first page's labels, since the last visit may have
            // ended on the final page.
            btn_next.setText(getString(R.string.text_next));
            btn_skip.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.text_komunikat_bledy_try_catch), 1000).show();
        }
    }

    /**
     * Metoda obsługuje przycisk menu nazwany jako - oceń aplikację.
     */
    public void f_btn_ocen_aplikacje(View view) {
        // Opens the app's store page through an ACTION_VIEW intent. ActivityNotFoundException is
        // thrown if nothing on the device handles the URI.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=pl.com.raldevex.XIXwiek")));
    }

    //Ponizej jest kod dla metod intro
    public class ViewPageAdapter extends PagerAdapter {
        /**
         * Fetched again on every instantiateItem call.
         */
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with the container for layout params but not attached. The PagerAdapter
            // contract has instantiateItem add the view itself.
            View view = layoutInflater.inflate(layouts[position], container, false);
            // If a page layout lacks one of these ids, the first setTypeface on null throws. The
            // catch then shows a toast, and the remaining fonts on that page are skipped.
            try {
                Typeface typeface_Intro_Bold = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Bold.ttf");
                Typeface typeface_Intro_ExtraLight = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Regular.ttf");
                TextView tv_intro_tytul = view.findViewById(R.id.tv_intro_tytul);
                TextView opis = view.findViewById(R.id.tv_intro_opis);
                TextView tv_intro_o_wydawnictwie_co_e1 = view.findViewById(R.id.tv_intro_o_wydawnictwie_co_e1);
                TextView tv_intro_o_wydawnictwie_jak_e1 = view.findViewById(R.id.tv_intro_o_wydawnictwie_jak_e1);
                TextView txt_linkMeridianComPl = view.findViewById(R.id.txt_linkMeridianComPl_intro);
                TextView txt_linkPomoceszkolneEduPl = view.findViewById(R.id.txt_linkPomoceszkolneEduPl);
                TextView txt_linkAtlasHistoryczny_intro_1 = view.findViewById(R.id.txt_linkAtlasHistoryczny_intro_1);

                TextView tv_licencje = view.findViewById(R.id.tv_licencje);

                tv_intro_tytul.setTypeface(typeface_Intro_Bold);
                opis.setTypeface(typeface_Intro_ExtraLight);
                tv_licencje.setTypeface(typeface_Intro_ExtraLight);
                tv_intro_o_wydawnictwie_co_e1.setTypeface(typeface_Intro_ExtraLight);
                tv_intro_o_wydawnictwie_jak_e1.setTypeface(typeface_Intro_ExtraLight);
                txt_linkMeridianComPl.setTypeface(typeface_Intro_ExtraLight);
                txt_linkPomoceszkolneEduPl.setTypeface(typeface_Intro_ExtraLight);
                txt_linkAtlasHistoryczny_intro_1.setTypeface(typeface_Intro_ExtraLight);

            } catch (Exception e) {
                Toast.makeText(MainActivity.this, getResources().getString(R.string.text_komunikat_bledy_try_catch), 1000).show();
            }
            // The page view is added to the pager and returned as its key object.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, so this is a reference comparison.
            return view == object;
        }
    }

    /**
     * The dot row is rebuilt from scratch, one dot per page, with an HTML entity as the glyph.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#9702;"));
            dots[i].setTextSize(20);
            dots[i].setTextColor(getResources().getColor(R.color.dot_inactive));
            layout_dots.addView(dots[i]);
        }

        // Only the dot of the current page gets the active colour.
        if (dots.length > 0)
            dots[currentPage].setTextColor(getResources().getColor(R.color.dot_active));
    }

    /**
     * Offset from the current pager page. btnNextClick passes +1 to get the next page.
     */
    private int getItem(int i) {
        return view_pager.getCurrentItem() + i;
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // On the last page the next button says "start" and skip is hidden. Every other page
            // restores both.
            addBottomDots(position);

            if (position == layouts.length - 1) {
                // last page
                btn_next.setText(getString(R.string.text_start));
                btn_skip.setVisibility(View.GONE);
            } else {
                // still pages are left
                btn_next.setText(getString(R.string.text_next));
                btn_skip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Skip leaves the intro for the main menu at depth 2.
     */
    public void btnSkipClick(View v) {
        pokazLayout(activity_menu_glowne, 2);
    }

    public void btnNextClick(View v) {
        try {
            // checking for last page
            // if last page the main menu is shown
            int current = getItem(+1);
            // With 4 pages, on page 3 the next index is 4, which is not below 4, so the main menu
            // opens instead.
            if (current < layouts.length) {
                // move to next screen
                view_pager.setCurrentItem(current);
            } else {
                pokazLayout(activity_menu_glowne, 2);
            }
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.text_komunikat_bledy_try_catch), 1000).show();
        }
    }

    /**
     * po ustawieniu parametru zakres wywołuje metodę f_nauka albo f_testy
     */
    public void f_btn_wybrano_zakres(View view) {
        // Each case stores the period code in zakres and sends it on to the learning cards or to a
        // test, depending on aktywnosc.
        switch (view.getId()) {
            case R.id.btn_zakres_caly_okres:
                zakres = ("caly");
                if (aktywnosc.equals("nauka")) {
                    f_nauka("caly");
                } else {
                    f_testy("caly");
                }
                break;
            case R.id.btn_zakres_dynastia_jagiellonow:
                zakres = ("jagiellon");
                if (aktywnosc.equals("nauka")) {
                    f_nauka("jagiellon");
                } else {
                    f_testy("jagiellon");
                }
                break;
            case R.id.btn_zakres_dynastia_piastow:
                zakres = ("piast");
                if (aktywnosc.equals("nauka")) {
                    f_nauka("piast");
                } else {
                    f_testy("piast");
                }
                break;
            case R.id.btn_zakres_elekcyjni:
                zakres = ("elektor");
                if (aktywnosc.equals("nauka")) {
                    f_nauka("elektor");
                } else {
                    f_testy("elektor");
                }
                break;
        }

    }

    /**
     * metoda pokazująca metryczki władców z wybranego zakresu = całyOkres, dynastiaPiastów, dynastiaJagiellonów, królowieElekcyjni .
     */
    private void f_nauka(String zakres_nauki) {
        // The card screen is depth 4, so back goes to the main menu.
        pokazLayout(activity_nauka, 4);
        // The first card is page 0, so the previous button starts hidden, and the next button
        // shows again even if the last range was left on its last card.
        f_ukryj_btn_prev();
        f_pokaz_btn_next();
        final RelativeLayout btn_next_metryczka = findViewById(R.id.btn_next_metryczka);
        // Both arrows are squares of 13% of the screen width, placed at 35% of the height. On a
        // 1080 × 1920 screen that is 140 px, at y = 672.
        int wielkosc_btn = (int) (screenWidth * 0.13);
        btn_next_metryczka.getLayoutParams().width = wielkosc_btn;
        btn_next_metryczka.getLayoutParams().height = wielkosc_btn;
        final float heightPixels = (float) (screenHeight * 0.35);
        btn_next_metryczka.setY(heightPixels);
        final RelativeLayout btn_prev_metryczka = findViewById(R.id.btn_prev_metryczka);
        btn_prev_metryczka.getLayoutParams().width = wielkosc_btn;
        btn_prev_metryczka.getLayoutParams().height = wielkosc_btn;
        btn_prev_metryczka.setY(heightPixels);

        view_pager_metryczki = findViewById(R.id.view_pager_metryczki);

        // The card set and its count are chosen from the zakres field. A code matching none of the
        // four keeps the previous adapter.
        if (zakres.equals("caly")) {
            ilosc_pozycji_w_metryczce = a_metryczki_teksty_all.length;
            customSwype = new CustomSwypeAdapter(this, a_metryczki_teksty_all);
        } else if (zakres.equals("piast")) {
            ilosc_pozycji_w_metryczce = a_metryczki_teksty_piastowie.length;
            customSwype = new CustomSwypeAdapter(this, a_metryczki_teksty_piastowie);
        } else if (zakres.equals("jagiellon")) {
            ilosc_pozycji_w_metryczce = a_metryczki_teksty_jagiellonowie.length;
            customSwype = new CustomSwypeAdapter(this, a_metryczki_teksty_jagiellonowie);
        } else if (zakres.equals("elektor")) {
            ilosc_pozycji_w_metryczce = a_metryczki_teksty_elekcyjni.length;
            customSwype = new CustomSwypeAdapter(this, a_metryczki_teksty_elekcyjni);
        }
        // A new adapter replaces the previous period's cards. The pager then opens on its first
        // page.
        view_pager_metryczki.setAdapter(customSwype);
        customSwype.notifyDataSetChanged();
        // The screen is inflated once, so the listener of an earlier visit is dropped first.
        view_pager_metryczki.clearOnPageChangeListeners();
        view_pager_metryczki.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both arrows are shown, then hidden at the edges. With 22 cards, page 0 hides
                // prev and page 21 hides next.
                f_pokaz_btn_next();
                f_pokaz_btn_prev();
                if (position == 0) {
                    f_ukryj_btn_prev();
                }
                if (position + 1 == ilosc_pozycji_w_metryczce) {
                    f_ukryj_btn_next();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The arrow helpers use INVISIBLE, so the arrows keep their places in the layout.
     */
    public void f_ukryj_btn_prev() {
        RelativeLayout btn_prev_metryczka = findViewById(R.id.btn_prev_metryczka);
        btn_prev_metryczka.setVisibility(View.INVISIBLE);
    }

    public void f_pokaz_btn_prev() {
        RelativeLayout btn_prev_metryczka = findViewById(R.id.btn_prev_metryczka);
        btn_prev_metryczka.setVisibility(View.VISIBLE);
    }

    public void f_ukryj_btn_next() {
        RelativeLayout btn_next_metryczka = findViewById(R.id.btn_next_metryczka);
        btn_next_metryczka.setVisibility(View.INVISIBLE);
    }

    public void f_pokaz_btn_next() {
        RelativeLayout btn_next_metryczka = findViewById(R.id.btn_next_metryczka);
        btn_next_metryczka.setVisibility(View.VISIBLE);
    }

    public void f_btn_prev_metryczka(View view) {
        // The prev arrow does nothing on the first card.
        if (view_pager_metryczki.getCurrentItem() > 0) {
            view_pager_metryczki.setCurrentItem(view_pager_metryczki.getCurrentItem() - 1, true);
        }
    }

    public void f_btn_next_metryczka(View view) {
        // The next arrow does nothing on the last card, index ilosc_pozycji_w_metryczce − 1.
        if (!(view_pager_metryczki.getCurrentItem() == ilosc_pozycji_w_metryczce - 1)) {
            view_pager_metryczki.setCurrentItem(view_pager_metryczki.getCurrentItem() + 1, true);
        }
    }

    /***************************************************************
     * metody do obsługi testów, kody przycisków
     ***********************************************************
     */

    int wysokosc_kontenera;
    /**
     * wysokosc_kontenera is the height of the ordering container and wysokosc_btn_zatwierdz
     * that of the confirm button. Both are read at test start in f_testy and used for row sizing.
     */
    int wysokosc_btn_zatwierdz;

    /**
     * metoda ustawiająca parametry tablic pytań i odpowiedzi
     */
    private void f_testy(String zakres_testow) {
        // The container was laid out while invisible, so its height is real here. It reads 0 only
        // before the first layout pass.
        wysokosc_kontenera = findViewById(R.id.rl_kontener_uszereguj_w_kolejnosci).getHeight();
        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
        // Hiding keeps the button's laid-out height, which is read next for the height adjustment.
        btn_zatwierdz.setVisibility(View.INVISIBLE);
        wysokosc_btn_zatwierdz = btn_zatwierdz.getHeight();
        // Question index and both counters restart for the new test.
        nr_pytania = 0;
        iloscPrawidlowychOdp = 0;
        iloscNieprawidlowychOdp = 0;
        // The score display shows the zeroed counters before the first question appears.
        f_wyswietl_ilosci_punktow_w_tescie(iloscPrawidlowychOdp, iloscNieprawidlowychOdp);
        // The test screen becomes depth 4, so back returns to the main menu.
        pokazLayout(activity_pytania_kontener, 4);
        pokazPoziom(poziom_wiedzy);

        // Only the "caly" range draws questions and shows the first one. For any other range the
        // test screen opens without a question.
        if (zakres.equals("caly")) {
            // poziom_wiedzy selects the pool and must be non-null here. It is set on the level
            // screen, which always comes before the menu.
            if (poziom_wiedzy.equals("poziom_A")) {
                losujBezPowtorzen(pytania_losowe_all_poziom_A, pytania_testowe_all_poziom_A, ILOSC_PYTAN_W_TESCIE);
            } else {
                if (poziom_wiedzy.equals("poziom_B")) {
                    losujBezPowtorzen(pytania_losowe_all_poziom_B, pytania_testowe_all_poziom_B, ILOSC_PYTAN_W_TESCIE);
                }
            }
            f_wyswietl_odpowiedni_rodzaj_pytania_w_tescie(nr_pytania);
        }
    }

    /**
     * metoda ustawiająca oznaczenie poziomu wiedzy w teście.
     */
    private void pokazPoziom(String poziom_wiedzy) {
        // A value other than the two level codes leaves the label's previous text.
        TextView txt_poziom_w_tescie = findViewById(R.id.txt_poziom);
        if (poziom_wiedzy.equals("poziom_A")) {
            txt_poziom_w_tescie.setText(getResources().getString(R.string.text_symbol_poziomu_podstawowego));
        } else {
            if (poziom_wiedzy.equals("poziom_B")) {
                txt_poziom_w_tescie.setText(getResources().getString(R.string.text_symbol_poziomu_rozszerzonego));
            }
        }
    }

    /**
     * metoda definiująca to , jaki rodzaj pytania i odpowiedzi ma być wyświetlone (rodzaj = 1 ... 10) w formatce
     */
    private void f_wyswietl_odpowiedni_rodzaj_pytania_w_tescie(int nr_pytania) {
        // Each question starts in submit mode, so the first tap on the confirm button scores
        // rather than advances.
        dalej_czy_zatwierdz = "zatwierdz";
        // Cancels any pending auto-advance and hides every feedback overlay left by the previous
        // question.
        ukryj_info_o_poprawnosci_odpowiedzi();
        // The overlay that blocks taps during the scoring delay is hidden so the new question can
        // be answered.
        RelativeLayout zaslepka = findViewById(R.id.zaslepka);
        zaslepka.setVisibility(View.INVISIBLE);

        TextView txt_numer_pytania_w_tescie = findViewById(R.id.txt_numer_pytania_w_tescie);
        // The label shows a one-based number, for example "… 5 z 20" for index 4.
        int ile_pytan_w_tej_rundzie = nr_pytania + 1;
        txt_numer_pytania_w_tescie.setText(getResources().getString(R.string.text_pytanie) + " " + ile_pytan_w_tej_rundzie + " z " + faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu);
        // Dispatch uses equals on the whole of field 0, so "1" and "10" go to different branches.
        String[] czesc_1 = pytania_testowe_20_losowe[nr_pytania].split("=");
        Button btnZatwierdz = findViewById(R.id.btn_zatwierdz);

        // Each branch sets the map flag, hides all containers, shows one, and fills it. The
        // confirm button is set last because the fill methods change it themselves, so the
        // caller's setting is the one that holds.
        if ((czesc_1[0].equals("1"))) {
            b_pf_mapa_proste = false;
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout1 = findViewById(R.id.include_kontener_typ_1);
            relativeLayout1.setVisibility(View.VISIBLE);
            f_pytanie_typu_wybierz_prawidlowa_odpowiedz(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.INVISIBLE);
        }
        if ((czesc_1[0].equals("2"))) {
            b_pf_mapa_proste = false;
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout2 = findViewById(R.id.include_kontener_typ_2);
            relativeLayout2.setVisibility(View.VISIBLE);
            f_pytanie_typu_prawda_falsz(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.INVISIBLE);
        }
        if ((czesc_1[0].equals("3"))) {
            b_pf_mapa_proste = false;
            ukryj_layouty_pytan_testowych();
            DragLinearLayout dragLinearLayout = findViewById(R.id.drag_drop_layout);
            // The four type 3 rows are made visible again before they are filled.
            for (int i = 0; i < dragLinearLayout.getChildCount(); i++) {
                View child = dragLinearLayout.getChildAt(i);
                TextView wariant = child.findViewById(R.id.wariant);
                wariant.setVisibility(View.VISIBLE);
            }

            RelativeLayout relativeLayout3 = findViewById(R.id.include_kontener_typ_3);
            relativeLayout3.setVisibility(View.VISIBLE);
            f_pytanie_typu_uszereguj(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.VISIBLE);
        }

        if ((czesc_1[0].equals("4"))) {
            b_pf_mapa_proste = false;
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout4 = findViewById(R.id.include_kontener_typ_4);
            relativeLayout4.setVisibility(View.VISIBLE);
            f_pytanie_typu_dobierz_w_pary(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.VISIBLE);
        }

        if ((czesc_1[0].equals("5"))) {
            b_pf_mapa_proste = false;
            // The WebView stays hidden while the fake and real pages load.
            // zaladujWlasciwaStroneWWW shows it after 500 ms.
            web_view = findViewById(R.id.web_view);
            web_view.setVisibility(View.INVISIBLE);
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout5 = findViewById(R.id.include_kontener_typ_5);
            relativeLayout5.setVisibility(View.VISIBLE);
            f_pytanie_typu_mapa_1_wybor(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.INVISIBLE);

        }

        if ((czesc_1[0].equals("6"))) {
            b_pf_mapa_proste = false;
            web_view = findViewById(R.id.web_view);
            web_view.setVisibility(View.INVISIBLE);
            ukryj_layouty_pytan_testowych();
            // Type 6 uses the type 5 container and WebView, with multi-select handling in
            // showToast.
            RelativeLayout relativeLayout5 = findViewById(R.id.include_kontener_typ_5);
            relativeLayout5.setVisibility(View.VISIBLE);
            f_pytanie_typu_mapa_Wielokrotny_wybor(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.INVISIBLE);

        }

        if ((czesc_1[0].equals("7"))) {
            b_pf_mapa_proste = true;
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout7 = findViewById(R.id.include_kontener_typ_7);
            relativeLayout7.setVisibility(View.VISIBLE);
            f_pytanie_typu_prawda_falsz_mapa_proste(pytania_testowe_20_losowe, nr_pytania);
            // GONE rather than INVISIBLE, so the button takes no space in types 7 and 8. This is
            // the height that later sizing subtracts.
            btnZatwierdz.setVisibility(View.GONE);
        }

        if ((czesc_1[0].equals("8"))) {
            b_pf_mapa_proste = true;
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout8 = findViewById(R.id.include_kontener_typ_8);
            relativeLayout8.setVisibility(View.VISIBLE);
            f_pytanie_typu_prawda_falsz_mapa_z_losowaniem(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.GONE);
        }
        if ((czesc_1[0].equals("9"))) {
            b_pf_mapa_proste = false;
            ukryj_layouty_pytan_testowych();
            // Type 9 uses the type 1 container, with the last variant fixed on D.
            RelativeLayout relativeLayout1 = findViewById(R.id.include_kontener_typ_1);
            relativeLayout1.setVisibility(View.VISIBLE);
            f_pytanie_typu_wybierz_prawidlowa_odpowiedz_z_D(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.INVISIBLE);
        }
        if ((czesc_1[0].equals("10"))) {
            b_pf_mapa_proste = false;
            ukryj_layouty_pytan_testowych();
            RelativeLayout relativeLayout10 = findViewById(R.id.include_kontener_typ_10);
            relativeLayout10.setVisibility(View.VISIBLE);
            f_pytanie_typu_wybierz_prawidlowa_odpowiedz_na_podstawie_grafiki(pytania_testowe_20_losowe, nr_pytania);
            btnZatwierdz.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * obsługa przycisku wstecz w zależności od poziomu w hierarchii layoutów; na dwóch pierwszych poziomach dwukrotne naciśnięcie zamyka aplikację
     */
    @Override
    public void onBackPressed() {
        // Records whether a type 7 or 8 question was on screen, for the height adjustment of the
        // next test.
        b_pf_mapa_proste_wstecz = b_pf_mapa_proste;
        switch (poziom) {
            case 0:
                // On the splash, a press within 2000 ms of the previous one closes the activity.
                // Otherwise a toast asks for another press. The timestamp is updated either way.
                if (back_pressed + 2000 > System.currentTimeMillis())
                    super.onBackPressed();
                else Toast.makeText(getBaseContext(), getResources().getString(R.string.text_exit_komunikat), Toast.LENGTH_SHORT).show();
                back_pressed = System.currentTimeMillis();
                break;
            case 1:
                // On the level screen the window is 3000 ms. The splash is shown again at depth 0
                // and the timer re-posted, so a second quick press falls under the 2000 ms rule.
                if (back_pressed + 3000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                } else
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.text_exit_komunikat), Toast.LENGTH_SHORT).show();
                back_pressed = System.currentTimeMillis();
                pokazLayout(activity_splash_screen, 0);
                myRunable = new Runnable() {
                    @Override
                    public void run() {
                        pokazLayout(activity_wybierz_poziom, 1);
                    }
                };
                handler.postDelayed(myRunable, CZAS_TRWANIA_SPLASH_SCREENU);
                break;
            case 2:
                // Depth 2 goes back to the level screen.
                pokazLayout(activity_wybierz_poziom, 1);
                break;
            case 3:
                // Depths 3 and 4 both go back to the main menu.
                pokazLayout(activity_menu_glowne, 2);
                break;
            case 4:
                pokazLayout(activity_menu_glowne, 2);
                break;
        }
    }

    /**
     * metoda sprawdzająca odpowiedź udzieloną w bieżącym pytaniu testu (rodzaj pytania = 1 ... 10)
     * albo, po błędnej odpowiedzi, przechodząca do kolejnego pytania
     */
    public void f_sprawdz_odp(final View view_temp) {
        // After a wrong answer the button reads "dalej", and this tap only advances.
        if (dalej_czy_zatwierdz.equals("dalej")) {
            f_przejdz_do_kolejnego_pytania();
        } else {
            // The overlay and the disabled button keep further taps from scoring the same question
            // during the 1000 ms delay.
            RelativeLayout zaslepka = findViewById(R.id.zaslepka);
            zaslepka.setVisibility(View.VISIBLE);
            final Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
            btn_zatwierdz.setEnabled(false);
            zawibruj();
            // The current record is split again to get its type and, for maps, the correct area
            // ids.
            final String[] czesc_1 = pytania_testowe_20_losowe[nr_pytania].split("=");
            if ((czesc_1[0].equals("1"))) {
                final TextView ptaszek_A = findViewById(R.id.ptaszek_A);
                final TextView ptaszek_B = findViewById(R.id.ptaszek_B);
                final TextView ptaszek_C = findViewById(R.id.ptaszek_C);
                final TextView ptaszek_D = findViewById(R.id.ptaszek_D);

                // The tapped option gets a tick at once. The delayed runnable decides whether it
                // stays.
                switch (view_temp.getId()) {
                    case R.id.btnTestA:
                        ptaszek_A.setBackgroundResource(R.drawable.ptaszek);
                        break;
                    case R.id.btnTestB:
                        ptaszek_B.setBackgroundResource(R.drawable.ptaszek);
                        break;
                    case R.id.btnTestC:
                        ptaszek_C.setBackgroundResource(R.drawable.ptaszek);
                        break;
                    case R.id.btnTestD:
                        ptaszek_D.setBackgroundResource(R.drawable.ptaszek);
                        break;
                }

                // The tag set in f_pytanie_typu_wybierz_prawidlowa_odpowiedz is a Character. The
                // key '1' means correct.
                final String znakOdpowiedzi = String.valueOf(((Character) view_temp.getTag()).charValue());
                // Each scoring step posts to a new main-thread Handler, so nothing here can cancel
                // it through myRunable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (znakOdpowiedzi.equals("1")) {
                            iloscPrawidlowychOdp = iloscPrawidlowychOdp + 1;
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = iloscNieprawidlowychOdp + 1;
                            prawda_falsz_odp = false;
                            // On a wrong answer every tick is cleared, every row keyed '1' gets a
                            // tick, and the tapped row is marked wrong last.
                            ptaszek_A.setBackgroundResource(R.drawable.ptaszek_0);
                            ptaszek_B.setBackgroundResource(R.drawable.ptaszek_0);
                            ptaszek_C.setBackgroundResource(R.drawable.ptaszek_0);
                            ptaszek_D.setBackgroundResource(R.drawable.ptaszek_0);

                            RelativeLayout btnTestA = findViewById(R.id.btnTestA);
                            RelativeLayout btnTestB = findViewById(R.id.btnTestB);
                            RelativeLayout btnTestC = findViewById(R.id.btnTestC);
                            RelativeLayout btnTestD = findViewById(R.id.btnTestD);

                            if (String.valueOf(btnTestA.getTag()).equals("1")) {
                                ptaszek_A.setBackgroundResource(R.drawable.ptaszek);
                            }
                            if (String.valueOf(btnTestB.getTag()).equals("1")) {
                                ptaszek_B.setBackgroundResource(R.drawable.ptaszek);
                            }
                            if (String.valueOf(btnTestC.getTag()).equals("1")) {
                                ptaszek_C.setBackgroundResource(R.drawable.ptaszek);
                            }
                            if (String.valueOf(btnTestD.getTag()).equals("1")) {
                                ptaszek_D.setBackgroundResource(R.drawable.ptaszek);
                            }

                            switch (view_temp.getId()) {
                                case R.id.btnTestA:
                                    ptaszek_A.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                                case R.id.btnTestB:
                                    ptaszek_B.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                                case R.id.btnTestC:
                                    ptaszek_C.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                                case R.id.btnTestD:
                                    ptaszek_D.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                            }
                        }
                        // Shows the right or wrong overlay and sets up the button or the
                        // auto-advance.
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            if ((czesc_1[0].equals("2"))) {
                Button btnTestPrawda = findViewById(R.id.rl_prawda);
                Button btnTestFalsz = findViewById(R.id.rl_falsz);
                // The tapped true or false button lights up at once.
                switch (view_temp.getId()) {
                    case R.id.rl_falsz:
                        btnTestFalsz.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_jasny);
                        break;
                    case R.id.rl_prawda:
                        btnTestPrawda.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_jasny);
                        break;
                }
                String znakOdp = "0";
                // The statement key is read now and captured for the delayed runnable.
                final char prawda_falsz = (Character) ((TextView) findViewById(R.id.txt_prawda_falsz_odpowiedz)).getTag();
                // True sends '1' and false sends '0', compared with the statement's key character.
                switch (view_temp.getId()) {
                    case R.id.rl_falsz:
                        znakOdp = "0";
                        break;
                    case R.id.rl_prawda:
                        znakOdp = "1";
                        break;
                }

                final String znakOdpowiedzi = znakOdp;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (znakOdpowiedzi.charAt(0) == prawda_falsz) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            if ((czesc_1[0].equals("3"))) {
                // A one-element array lets the anonymous runnable read a result computed outside
                // it.
                final boolean[] finalPrawidlowa_odp = new boolean[1];

                DragLinearLayout listWariantow = findViewById(R.id.drag_drop_layout);
                int poprzedni = 1;
                // The ranks must rise strictly from top to bottom. For example, 1,2,4,3 fails at 3
                // < 4, while 1,2,3,4 passes.
                for (int i = 0; i < ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ; i++) {
                    TextView textView = (TextView) listWariantow.getChildAt(i).findViewById(R.id.wariant);
                    int wariant = Integer.parseInt(String.valueOf(((Character) textView.getTag()).charValue()));
                    if (i == 0) {
                        poprzedni = wariant;
                        finalPrawidlowa_odp[0] = true;
                    } else {
                        if (poprzedni < wariant) {
                            poprzedni = wariant;
                            finalPrawidlowa_odp[0] = true;
                        } else {
                            finalPrawidlowa_odp[0] = false;
                            break;
                        }
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (finalPrawidlowa_odp[0]) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            // On a wrong answer the rank keys are collected and sorted as strings,
                            // which matches numeric order for single digits. Row i then shows the
                            // variant whose key is the i-th smallest.
                            DragLinearLayout listWariantowClear = findViewById(R.id.drag_drop_layout);
                            for (int i = 0; i < ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ; i++) {
                                TextView textView = (TextView) listWariantowClear.getChildAt(i).findViewById(R.id.wariant);
                                aTabTagUszeregujString[i] = String.valueOf(((Character) textView.getTag()).charValue());
                            }
                            Arrays.sort(aTabTagUszeregujString);
                            for (int i = 0; i < ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ; i++) {
                                for (int j = 0; j < ILOSC_WARIANTOW_ODPOWIEDZI_PYTANIA_TYPU_USZEREGUJ; j++) {
                                    if ((aTabTagUszeregujString[i].equals(String.valueOf(losoweUszereguj[j].charAt(0))))) {
                                        TextView wariant = listWariantowClear.getChildAt(i).findViewById(R.id.wariant);
                                        f_dopasuj_rozmiary_czcionki_Big(losoweUszereguj[j].substring(1).length(), wysokoscItemu_PX, wariant);
                                        // Only text and size change. Each row's tag keeps the
                                        // user's order.
                                        wariant.setText(Html.fromHtml(losoweUszereguj[j].substring(1)));
                                    }
                                }

                            }
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }

            if ((czesc_1[0].equals("4"))) {
                // The pairing is correct only if every compared row pair shares its first
                // character.
                final boolean[] finalPoprawne_dobranie_w_pary = {true};
                final DragLinearLayout A = findViewById(R.id.drag_drop_layout_A);
                final DragLinearLayout B = findViewById(R.id.drag_drop_layout_B);
                if (!dystraktor_w_kolumnie_prawej && !dystraktor_w_kolumnie_lewej) {
                    // Without a distractor every row is compared with the row beside it.
                    for (int kolejny_co_sprawdzic = 0; kolejny_co_sprawdzic < losoweA_Dobierz_w_pary.length; kolejny_co_sprawdzic++) {
                        RelativeLayout relLayoutA = (RelativeLayout) ((ViewGroup) A.getChildAt(kolejny_co_sprawdzic)).getChildAt(0);
                        RelativeLayout relLayoutB = (RelativeLayout) ((ViewGroup) B.getChildAt(kolejny_co_sprawdzic)).getChildAt(0);
                        if (((String) relLayoutA.getTag()).charAt(0) != ((String) relLayoutB.getTag()).charAt(0)) {
                            finalPoprawne_dobranie_w_pary[0] = false;
                        }
                    }
                } else {
                    finalPoprawne_dobranie_w_pary[0] = true;
                    // With a distractor only the first length − 1 rows are compared, which is the
                    // length of the shorter column. The longer column's last row is left out.
                    for (int kolejny_co_sprawdzic = 0; kolejny_co_sprawdzic < losoweA_Dobierz_w_pary.length - 1; kolejny_co_sprawdzic++) {
                        RelativeLayout relLayoutA = (RelativeLayout) ((ViewGroup) A.getChildAt(kolejny_co_sprawdzic)).getChildAt(0);
                        RelativeLayout relLayoutB = (RelativeLayout) ((ViewGroup) B.getChildAt(kolejny_co_sprawdzic)).getChildAt(0);
                        if (((String) relLayoutA.getTag()).charAt(0) != ((String) relLayoutB.getTag()).charAt(0)) {
                            finalPoprawne_dobranie_w_pary[0] = false;
                        }
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalPoprawne_dobranie_w_pary[0]) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                            // On a wrong answer the column tags are read back in their dragged
                            // order, sized to the number of rows each column shows.
                            if (dystraktor_w_kolumnie_prawej && !dystraktor_w_kolumnie_lewej) {
                                losoweA_Dobierz_w_pary_swype = new String[losoweA_Dobierz_w_pary.length - 1];
                                losoweB_Dobierz_w_pary_swype = new String[losoweA_Dobierz_w_pary.length];
                            } else if (!dystraktor_w_kolumnie_prawej && dystraktor_w_kolumnie_lewej) {
                                losoweA_Dobierz_w_pary_swype = new String[losoweA_Dobierz_w_pary.length];
                                losoweB_Dobierz_w_pary_swype = new String[losoweA_Dobierz_w_pary.length - 1];
                            } else if (!dystraktor_w_kolumnie_prawej && !dystraktor_w_kolumnie_lewej) {
                                losoweA_Dobierz_w_pary_swype = new String[losoweA_Dobierz_w_pary.length];
                                losoweB_Dobierz_w_pary_swype = new String[losoweA_Dobierz_w_pary.length];
                            }

                            for (int i = 0; i < losoweA_Dobierz_w_pary_swype.length; i++) {
                                RelativeLayout relLayout = (RelativeLayout) ((ViewGroup) A.getChildAt(i)).getChildAt(0);
                                String string_tag = (String) relLayout.getTag();
                                losoweA_Dobierz_w_pary_swype[i] = string_tag;
                            }

                            for (int i = 0; i < losoweB_Dobierz_w_pary_swype.length; i++) {
                                RelativeLayout relLayout = (RelativeLayout) ((ViewGroup) B.getChildAt(i)).getChildAt(0);
                                String string_tag = (String) relLayout.getTag();
                                losoweB_Dobierz_w_pary_swype[i] = string_tag;
                            }

                            // When column B is longer, each B row i gets the text of the B entry
                            // whose key matches A row i. The B entry whose key equals the first
                            // digit of B's length then goes to the last row, so for 5 rows the
                            // entry keyed '5' ends last.
                            if (losoweB_Dobierz_w_pary_swype.length > losoweA_Dobierz_w_pary_swype.length) {
                                for (int i = 0; i < losoweA_Dobierz_w_pary_swype.length; i++) {
                                    for (int j = 0; j < losoweB_Dobierz_w_pary_swype.length; j++) {
                                        if (losoweA_Dobierz_w_pary_swype[i].charAt(0) == losoweB_Dobierz_w_pary_swype[j].charAt(0)) {
                                            RelativeLayout relLayoutTextView = (RelativeLayout) ((ViewGroup) B.getChildAt(i)).getChildAt(0);
                                            TextView textView_B = (TextView) relLayoutTextView.getChildAt(0);
                                            f_dopasuj_rozmiary_czcionki(losoweB_Dobierz_w_pary_swype[j].substring(1).length(), wysokoscItemu_PX, textView_B);
                                            // The text here is set as plain text, not through
                                            // Html.fromHtml as when the rows were built.
                                            textView_B.setText(losoweB_Dobierz_w_pary_swype[j].substring(1));
                                        }
                                    }
                                }

                                for (int i = 0; i < losoweB_Dobierz_w_pary_swype.length; i++) {
                                    String string_B_lenght = String.valueOf(losoweB_Dobierz_w_pary_swype.length);
                                    char dlugoscString = string_B_lenght.charAt(0);
                                    if (losoweB_Dobierz_w_pary_swype[i].charAt(0) == dlugoscString) {
                                        RelativeLayout relLayoutTextView = (RelativeLayout) ((ViewGroup) B.getChildAt(losoweB_Dobierz_w_pary_swype.length - 1)).getChildAt(0);
                                        TextView textView_B = (TextView) relLayoutTextView.getChildAt(0);
                                        f_dopasuj_rozmiary_czcionki(losoweB_Dobierz_w_pary_swype[i].substring(1).length(), wysokoscItemu_PX, textView_B);
                                        textView_B.setText(losoweB_Dobierz_w_pary_swype[i].substring(1));
                                        break;
                                    }
                                }
                            } else if (losoweA_Dobierz_w_pary_swype.length > losoweB_Dobierz_w_pary_swype.length) {
                                for (int i = 0; i < losoweB_Dobierz_w_pary_swype.length; i++) {
                                    for (int j = 0; j < losoweA_Dobierz_w_pary_swype.length; j++) {
                                        if (losoweB_Dobierz_w_pary_swype[i].charAt(0) == losoweA_Dobierz_w_pary_swype[j].charAt(0)) {
                                            RelativeLayout relLayoutTextView = (RelativeLayout) ((ViewGroup) A.getChildAt(i)).getChildAt(0);
                                            TextView textView_A = (TextView) relLayoutTextView.getChildAt(0);
                                            f_dopasuj_rozmiary_czcionki(losoweA_Dobierz_w_pary_swype[j].substring(1).length(), wysokoscItemu_PX, textView_A);
                                            textView_A.setText(losoweA_Dobierz_w_pary_swype[j].substring(1));
                                        }
                                    }
                                }
                                for (int i = 0; i < losoweB_Dobierz_w_pary_swype.length; i++) {
                                    String string_A_lenght = String.valueOf(losoweA_Dobierz_w_pary_swype.length);
                                    char dlugoscString = string_A_lenght.charAt(0);
                                    if (losoweA_Dobierz_w_pary_swype[i].charAt(0) == dlugoscString) {
                                        RelativeLayout relLayoutTextView = (RelativeLayout) ((ViewGroup) A.getChildAt(losoweA_Dobierz_w_pary_swype.length - 1)).getChildAt(0);
                                        TextView textView_A = (TextView) relLayoutTextView.getChildAt(0);
                                        f_dopasuj_rozmiary_czcionki(losoweA_Dobierz_w_pary_swype[i].substring(1).length(), wysokoscItemu_PX, textView_A);
                                        textView_A.setText(losoweA_Dobierz_w_pary_swype[i].substring(1));
                                        break;
                                    }
                                }
                            } else if (losoweA_Dobierz_w_pary_swype.length == losoweB_Dobierz_w_pary_swype.length) {
                                for (int i = 0; i < losoweB_Dobierz_w_pary_swype.length; i++) {
                                    for (int j = 0; j < losoweA_Dobierz_w_pary_swype.length; j++) {
                                        if (losoweB_Dobierz_w_pary_swype[i].charAt(0) == losoweA_Dobierz_w_pary_swype[j].charAt(0)) {
                                            RelativeLayout relLayoutTextView = (RelativeLayout) ((ViewGroup) A.getChildAt(i)).getChildAt(0);
                                            TextView textView_A = (TextView) relLayoutTextView.getChildAt(0);
                                            f_dopasuj_rozmiary_czcionki(losoweA_Dobierz_w_pary_swype[j].substring(1).length(), wysokoscItemu_PX, textView_A);
                                            textView_A.setText(losoweA_Dobierz_w_pary_swype[j].substring(1));
                                        }
                                    }
                                }
                            }
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            if ((czesc_1[0].equals("5"))) {
                // In a type 5 record, field 4 is the id of the correct area. wybrany_obszar holds the
                // last id reported by the page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // loadUrl with a javascript: URL runs the page function. The id is wrapped
                        // in single quotes, so it must not contain one itself.
                        web_view.loadUrl("javascript:kolorujWybranyElementNaZielono('" + czesc_1[4] + "')");

                        // wybrany_obszar is not cleared between questions. The confirm button is hidden
                        // when the question starts and shown only by showToast, so a submission
                        // always follows a tap in this question.
                        if (czesc_1[4].equals(wybrany_obszar)) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            if ((czesc_1[0].equals("6"))) {
                // licznik_trafien counts the user selections that match a solution.
                licznik_trafien = 0;
                // The type 6 comparison runs after the same 1000 ms delay as the other types.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int ilosc_rozwiazan = 0;
                        // Copies the solutions from field 5 on into aPrawidloweOdpowiedziMapa and
                        // colours each one green; ilosc_rozwiazan ends as their number. More than 10
                        // solution fields throw ArrayIndexOutOfBoundsException.
                        for (int i = 5; i < czesc_1.length; i++) {
                            aPrawidloweOdpowiedziMapa[ilosc_rozwiazan] = czesc_1[i];
                            web_view.loadUrl("javascript:kolorujWybranyElementNaZielono('" + aPrawidloweOdpowiedziMapa[ilosc_rozwiazan] + "')");
                            ilosc_rozwiazan = ilosc_rozwiazan + 1;
                        }

                        // Each selection is compared with each solution, and a matched selection
                        // is cleared so it counts once. For solutions {A,B} and selections {A,C}:
                        // A matches for 1 hit, C matches nothing, and 1 ≠ 2 scores wrong.
                        for (int i = 0; i < iloscObszrowDoZaznaczeniaWDanymPytaniu; i++) {
                            for (int j = 0; j < iloscObszrowDoZaznaczeniaWDanymPytaniu; j++) {
                                if (aOdpowiedziMapa[j] != "") {
                                    // Every non-empty selection has its label recoloured white by
                                    // the page.
                                    web_view.loadUrl("javascript:kolorujNapisNaBialo('" + aOdpowiedziMapa[j] + "')");
                                }
                                if ((aOdpowiedziMapa[i].equals(aPrawidloweOdpowiedziMapa[j])) && (aOdpowiedziMapa[i] != "")) {
                                    licznik_trafien = licznik_trafien + 1;
                                    aOdpowiedziMapa[i] = "";
                                }
                            }
                        }
                        // The answer is correct when the number of hits equals the number of
                        // solution fields.
                        if (ilosc_rozwiazan == licznik_trafien) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            // Type 7 is scored exactly like type 2, using the map layout's buttons and statement
            // tag.
            if ((czesc_1[0].equals("7"))) {
                final Button btnTestPrawda = findViewById(R.id.rl_prawda_mapa_proste);
                final Button btnTestFalsz = findViewById(R.id.rl_falsz_mapa_proste);
                switch (view_temp.getId()) {
                    case R.id.rl_falsz_mapa_proste:
                        btnTestFalsz.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_jasny);
                        break;
                    case R.id.rl_prawda_mapa_proste:
                        btnTestPrawda.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_jasny);
                        break;
                }
                String znakOdp = "0";
                final char prawda_falsz = (Character) ((TextView) findViewById(R.id.txt_prawda_falsz_odpowiedz_mapa_proste)).getTag();
                switch (view_temp.getId()) {
                    case R.id.rl_falsz_mapa_proste:
                        znakOdp = "0";
                        break;
                    case R.id.rl_prawda_mapa_proste:
                        znakOdp = "1";
                        break;
                }

                final String znakOdpowiedzi = znakOdp;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (znakOdpowiedzi.charAt(0) == prawda_falsz) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            if ((czesc_1[0].equals("8"))) {
                final Button btnTestPrawda = findViewById(R.id.rl_prawda_mapa_z_losowaniem);
                final Button btnTestFalsz = findViewById(R.id.rl_falsz_mapa_z_losowaniem);
                switch (view_temp.getId()) {
                    case R.id.rl_falsz_mapa_z_losowaniem:
                        btnTestFalsz.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_jasny);
                        break;
                    case R.id.rl_prawda_mapa_z_losowaniem:
                        btnTestPrawda.setBackgroundResource(R.drawable.bg_btn_prawda_falsz_jasny);
                        break;
                }

                // Both keys are read now: the statement's and that of the randomly drawn image.
                final char prawda_falsz = (Character) ((TextView) findViewById(R.id.txt_prawda_falsz_odpowiedz_mapa_z_losowaniem)).getTag();
                final char prawda_falsz_1 = (Character) ((ImageView) findViewById(R.id.img_prawda_falsz_mapa_z_losowaniem)).getTag();
                String znakOdp = "0";
                switch (view_temp.getId()) {
                    case R.id.rl_falsz_mapa_z_losowaniem:
                        znakOdp = "0";
                        break;
                    case R.id.rl_prawda_mapa_z_losowaniem:
                        znakOdp = "1";
                        break;
                }

                final String znakOdpowiedzi = znakOdp;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The answer is correct when "true" is tapped for matching keys or "false"
                        // for differing keys. For example, statement 'a' with image 'a' needs
                        // true, and statement 'a' with image 'b' needs false.
                        if ((prawda_falsz == prawda_falsz_1) && (znakOdpowiedzi.equals("1"))) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else
                        if ((prawda_falsz != prawda_falsz_1) && (znakOdpowiedzi.equals("0"))) {
                            iloscPrawidlowychOdp = (iloscPrawidlowychOdp + 1);
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = (iloscNieprawidlowychOdp + 1);
                            prawda_falsz_odp = false;
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            // Type 9 scoring and marking are the same as type 1 because both use the same rows and
            // tags.
            if ((czesc_1[0].equals("9"))) {
                final TextView ptaszek_A = findViewById(R.id.ptaszek_A);
                final TextView ptaszek_B = findViewById(R.id.ptaszek_B);
                final TextView ptaszek_C = findViewById(R.id.ptaszek_C);
                final TextView ptaszek_D = findViewById(R.id.ptaszek_D);

                switch (view_temp.getId()) {
                    case R.id.btnTestA:
                        ptaszek_A.setBackgroundResource(R.drawable.ptaszek);
                        break;
                    case R.id.btnTestB:
                        ptaszek_B.setBackgroundResource(R.drawable.ptaszek);
                        break;
                    case R.id.btnTestC:
                        ptaszek_C.setBackgroundResource(R.drawable.ptaszek);
                        break;
                    case R.id.btnTestD:
                        ptaszek_D.setBackgroundResource(R.drawable.ptaszek);
                        break;
                }

                final String znakOdpowiedzi = String.valueOf(((Character) view_temp.getTag()).charValue());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (znakOdpowiedzi.equals("1")) {
                            iloscPrawidlowychOdp = iloscPrawidlowychOdp + 1;
                            prawda_falsz_odp = true;
                        } else {
                            iloscNieprawidlowychOdp = iloscNieprawidlowychOdp + 1;
                            prawda_falsz_odp = false;
                            ptaszek_A.setBackgroundResource(R.drawable.ptaszek_0);
                            ptaszek_B.setBackgroundResource(R.drawable.ptaszek_0);
                            ptaszek_C.setBackgroundResource(R.drawable.ptaszek_0);
                            ptaszek_D.setBackgroundResource(R.drawable.ptaszek_0);

                            RelativeLayout btnTestA = findViewById(R.id.btnTestA);
                            RelativeLayout btnTestB = findViewById(R.id.btnTestB);
                            RelativeLayout btnTestC = findViewById(R.id.btnTestC);
                            RelativeLayout btnTestD = findViewById(R.id.btnTestD);

                            if (String.valueOf(btnTestA.getTag()).equals("1")) {
                                ptaszek_A.setBackgroundResource(R.drawable.ptaszek);
                            }
                            if (String.valueOf(btnTestB.getTag()).equals("1")) {
                                ptaszek_B.setBackgroundResource(R.drawable.ptaszek);
                            }
                            if (String.valueOf(btnTestC.getTag()).equals("1")) {
                                ptaszek_C.setBackgroundResource(R.drawable.ptaszek);
                            }
                            if (String.valueOf(btnTestD.getTag()).equals("1")) {
                                ptaszek_D.setBackgroundResource(R.drawable.ptaszek);
                            }

                            switch (view_temp.getId()) {
                                case R.id.btnTestA:
                                    ptaszek_A.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                                case R.id.btnTestB:
                                    ptaszek_B.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                                case R.id.btnTestC:
                                    ptaszek_C.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                                case R.id.btnTestD:
                                    ptaszek_D.setBackgroundResource(R.drawable.ptaszek_zle);
                                    break;
                            }
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
            if ((czesc_1[0].equals("10"))) {
                final Button rl_odp_A_z_grafika = findViewById(R.id.rl_odp_A_z_grafika);
                final Button rl_odp_B_z_grafika = findViewById(R.id.rl_odp_B_z_grafika);
                final Button rl_odp_C_z_grafika = findViewById(R.id.rl_odp_C_z_grafika);
                final Button rl_odp_D_z_grafika = findViewById(R.id.rl_odp_D_z_grafika);

                // The tapped image answer gets the ticked background at once.
                switch (view_temp.getId()) {
                    case R.id.rl_odp_A_z_grafika:
                        rl_odp_A_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                        break;
                    case R.id.rl_odp_B_z_grafika:
                        rl_odp_B_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                        break;
                    case R.id.rl_odp_C_z_grafika:
                        rl_odp_C_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                        break;
                    case R.id.rl_odp_D_z_grafika:
                        rl_odp_D_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                        break;
                }

                final String znakOdpowiedzi = String.valueOf(((Character) view_temp.getTag()).charValue());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (znakOdpowiedzi.equals("1")) {
                            iloscPrawidlowychOdp = iloscPrawidlowychOdp + 1;
                            prawda_falsz_odp = true;
                        } else {
                            // On a wrong answer all buttons are reset, the buttons keyed '1' get
                            // the ticked background, and the tapped one gets the wrong background
                            // and text colour.
                            iloscNieprawidlowychOdp = iloscNieprawidlowychOdp + 1;
                            prawda_falsz_odp = false;
                            rl_odp_A_z_grafika.setBackgroundResource(R.drawable.ptaszek0_4);
                            rl_odp_B_z_grafika.setBackgroundResource(R.drawable.ptaszek0_4);
                            rl_odp_C_z_grafika.setBackgroundResource(R.drawable.ptaszek0_4);
                            rl_odp_D_z_grafika.setBackgroundResource(R.drawable.ptaszek0_4);

                            rl_odp_A_z_grafika.setTextColor(getResources().getColor(R.color.color_btn_menu));
                            rl_odp_B_z_grafika.setTextColor(getResources().getColor(R.color.color_btn_menu));
                            rl_odp_C_z_grafika.setTextColor(getResources().getColor(R.color.color_btn_menu));
                            rl_odp_D_z_grafika.setTextColor(getResources().getColor(R.color.color_btn_menu));

                            if (String.valueOf(rl_odp_A_z_grafika.getTag()).equals("1")) {
                                rl_odp_A_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                            }
                            if (String.valueOf(rl_odp_B_z_grafika.getTag()).equals("1")) {
                                rl_odp_B_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                            }
                            if (String.valueOf(rl_odp_C_z_grafika.getTag()).equals("1")) {
                                rl_odp_C_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                            }
                            if (String.valueOf(rl_odp_D_z_grafika.getTag()).equals("1")) {
                                rl_odp_D_z_grafika.setBackgroundResource(R.drawable.ptaszek4);
                            }

                            switch (view_temp.getId()) {
                                case R.id.rl_odp_A_z_grafika:
                                    rl_odp_A_z_grafika.setBackgroundResource(R.drawable.ptaszkizle4);
                                    rl_odp_A_z_grafika.setTextColor(getResources().getColor(R.color.colorWynikiTestu));
                                    break;
                                case R.id.rl_odp_B_z_grafika:
                                    rl_odp_B_z_grafika.setBackgroundResource(R.drawable.ptaszkizle4);
                                    rl_odp_B_z_grafika.setTextColor(getResources().getColor(R.color.colorWynikiTestu));
                                    break;
                                case R.id.rl_odp_C_z_grafika:
                                    rl_odp_C_z_grafika.setBackgroundResource(R.drawable.ptaszkizle4);
                                    rl_odp_C_z_grafika.setTextColor(getResources().getColor(R.color.colorWynikiTestu));
                                    break;
                                case R.id.rl_odp_D_z_grafika:
                                    rl_odp_D_z_grafika.setBackgroundResource(R.drawable.ptaszkizle4);
                                    rl_odp_D_z_grafika.setTextColor(getResources().getColor(R.color.colorWynikiTestu));
                                    break;
                            }
                        }
                        f_pokaz_prawidlowa_odpowiedz(czesc_1[0]);
                    }
                }, CZAS_TRWANIA_ZAMROZENIA);
            }
        }
    }

    /**
     * Text size is a fraction of the row height: under 24 characters it is 0.32, from 24 to 45 it
     * is 0.27, and from 46 it is 0.18. A 230 px row with 30 characters gets 62.1 px.
     */
    private void f_dopasuj_rozmiary_czcionki(int dlugosc_tekstu, int wysokoscItemu_PX, TextView textView) {
        if (dlugosc_tekstu < 24) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (wysokoscItemu_PX * 0.32));
        }
        if ((dlugosc_tekstu >= 24) && (dlugosc_tekstu < 46)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (wysokoscItemu_PX * 0.27));
        }
        if (dlugosc_tekstu >= 46) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (wysokoscItemu_PX * 0.18));
        }
    }

    /**
     * Larger fractions for the ordering rows: 0.37, 0.32 and 0.28 over the same length bands. A
     * 230 px row with 10 characters gets 85.1 px.
     */
    private void f_dopasuj_rozmiary_czcionki_Big(int dlugosc_tekstu, int wysokoscItemu_PX, TextView textView) {
        if (dlugosc_tekstu < 24) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (wysokoscItemu_PX * 0.37));
        }
        if ((dlugosc_tekstu >= 24) && (dlugosc_tekstu < 46)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (wysokoscItemu_PX * 0.32));
        }
        if (dlugosc_tekstu >= 46) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (wysokoscItemu_PX * 0.28));
        }
    }


    /**
     * Metoda wyświetla info dobrze / źle w zależności od tego co wybrał Użytkownik i planuje przejście do kolejnego pytania.
     */

    private void f_pokaz_prawidlowa_odpowiedz(final String str) {

        // One pair of overlays per type: types 1 and 9 share one pair, and types 5 and 6 share the
        // map pair. prawda_falsz_odp chooses which of the two is visible.
        if (str.equals("1")) {
            View dobrze_wybierz_prawidlowa_odpowiedz = findViewById(R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz);
            View zle_wybierz_prawidlowa_odpowiedz = findViewById(R.id.activity_zle_wybierz_prawidlowa_odpowiedz);
            if (prawda_falsz_odp) {
                dobrze_wybierz_prawidlowa_odpowiedz.setVisibility(View.VISIBLE);
                zle_wybierz_prawidlowa_odpowiedz.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_wybierz_prawidlowa_odpowiedz.setVisibility(View.INVISIBLE);
                    zle_wybierz_prawidlowa_odpowiedz.setVisibility(View.VISIBLE);
                }
            }
        }

        if ((str.equals("2"))) {
            View dobrze_prawda_falsz = findViewById(R.id.activity_dobrze_prawda_falsz);
            View zle_prawda_falsz = findViewById(R.id.activity_zle_prawda_falsz);
            if (prawda_falsz_odp) {
                dobrze_prawda_falsz.setVisibility(View.VISIBLE);
                zle_prawda_falsz.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_prawda_falsz.setVisibility(View.INVISIBLE);
                    zle_prawda_falsz.setVisibility(View.VISIBLE);
                }
            }
        }

        if ((str.equals("7"))) {
            View dobrze_prawda_falsz = findViewById(R.id.activity_dobrze_prawda_falsz_mapa_proste);
            View zle_prawda_falsz = findViewById(R.id.activity_zle_prawda_falsz_mapa_proste);
            if (prawda_falsz_odp) {
                dobrze_prawda_falsz.setVisibility(View.VISIBLE);
                zle_prawda_falsz.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_prawda_falsz.setVisibility(View.INVISIBLE);
                    zle_prawda_falsz.setVisibility(View.VISIBLE);
                }
            }
        }

        if ((str.equals("8"))) {
            View dobrze_prawda_falsz = findViewById(R.id.activity_dobrze_prawda_falsz_mapa_z_losowaniem);
            View zle_prawda_falsz = findViewById(R.id.activity_zle_prawda_falsz_mapa_z_losowaniem);
            if (prawda_falsz_odp) {
                dobrze_prawda_falsz.setVisibility(View.VISIBLE);
                zle_prawda_falsz.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_prawda_falsz.setVisibility(View.INVISIBLE);
                    zle_prawda_falsz.setVisibility(View.VISIBLE);
                }
            }
        }

        if ((str.equals("3"))) {
            View dobrze_uszereguj = findViewById(R.id.activity_dobrze_uszereguj);
            View zle_uszereguj = findViewById(R.id.activity_zle_uszereguj);
            if (prawda_falsz_odp) {
                dobrze_uszereguj.setVisibility(View.VISIBLE);
                zle_uszereguj.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_uszereguj.setVisibility(View.INVISIBLE);
                    zle_uszereguj.setVisibility(View.VISIBLE);
                }
            }
        }
        if ((str.equals("4"))) {
            View dobrze_dobierz_w_pary = findViewById(R.id.activity_dobrze_dobierz_w_pary);
            View zle_dobierz_w_pary = findViewById(R.id.activity_zle_dobierz_w_pary);
            if (prawda_falsz_odp) {
                dobrze_dobierz_w_pary.setVisibility(View.VISIBLE);
                zle_dobierz_w_pary.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_dobierz_w_pary.setVisibility(View.INVISIBLE);
                    zle_dobierz_w_pary.setVisibility(View.VISIBLE);
                }
            }
        }
        if ((str.equals("5"))) {
            View dobrze_mapa_1_wybor = findViewById(R.id.activity_dobrze_mapa_1_wybor);
            View zle_mapa_1_wybor = findViewById(R.id.activity_zle_mapa_1_wybor);
            if (prawda_falsz_odp) {
                dobrze_mapa_1_wybor.setVisibility(View.VISIBLE);
                zle_mapa_1_wybor.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_mapa_1_wybor.setVisibility(View.INVISIBLE);
                    zle_mapa_1_wybor.setVisibility(View.VISIBLE);
                }
            }
        }

        if ((str.equals("6"))) {
            View dobrze_mapa_1_wybor = findViewById(R.id.activity_dobrze_mapa_1_wybor);
            View zle_mapa_1_wybor = findViewById(R.id.activity_zle_mapa_1_wybor);
            if (prawda_falsz_odp) {
                dobrze_mapa_1_wybor.setVisibility(View.VISIBLE);
                zle_mapa_1_wybor.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_mapa_1_wybor.setVisibility(View.INVISIBLE);
                    zle_mapa_1_wybor.setVisibility(View.VISIBLE);
                }
            }
        }

        if ((str.equals("9"))) {
            View dobrze_wybierz_prawidlowa_odpowiedz = findViewById(R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz);
            View zle_wybierz_prawidlowa_odpowiedz = findViewById(R.id.activity_zle_wybierz_prawidlowa_odpowiedz);
            if (prawda_falsz_odp) {
                dobrze_wybierz_prawidlowa_odpowiedz.setVisibility(View.VISIBLE);
                zle_wybierz_prawidlowa_odpowiedz.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_wybierz_prawidlowa_odpowiedz.setVisibility(View.INVISIBLE);
                    zle_wybierz_prawidlowa_odpowiedz.setVisibility(View.VISIBLE);
                }
            }
        }
        if ((str.equals("10"))) {
            View dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki = findViewById(R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki);
            View zle_wybierz_prawidlowa_odpowiedz_z_grafiki = findViewById(R.id.activity_zle_wybierz_prawidlowa_odpowiedz_z_grafiki);
            if (prawda_falsz_odp) {
                dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki.setVisibility(View.VISIBLE);
                zle_wybierz_prawidlowa_odpowiedz_z_grafiki.setVisibility(View.INVISIBLE);
            } else {
                if (!prawda_falsz_odp) {
                    dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki.setVisibility(View.INVISIBLE);
                    zle_wybierz_prawidlowa_odpowiedz_z_grafiki.setVisibility(View.VISIBLE);
                }
            }
        }

        // -------------------------------------------------- KONIEC SEKCJI, W KTÓREJ POKAZYWANE JEST INFO DOBRZE / ŹLE


        myRunable = new Runnable() {
            @Override
            public void run() {
                // For map questions the WebView is hidden before moving on, since the next map
                // question reloads it behind a hidden view.
                if (str.equals("5")) {
                    web_view.setVisibility(View.INVISIBLE);
                }
                if (str.equals("6")) {
                    web_view.setVisibility(View.INVISIBLE);
                }
                f_przejdz_do_kolejnego_pytania();
            }
        };
        f_pokaz_ukryj_Przycisk_Zatwierdz_Dalej(prawda_falsz_odp, str);
    }

    /**
     * Metoda odpowiedzialna za pokazanie ukrycie przycisków zatwierdz albo dalej w zależności od tego, który typ pytania i który wariant odpowiedzi bądzie dany z puli 1-10
     */
    private void f_pokaz_ukryj_Przycisk_Zatwierdz_Dalej(Boolean prawda_falsz_odp, String wariant_pytania_temp) {
        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
        // In types 7 and 8 the button is already GONE and stays that way.
        if ((!wariant_pytania_temp.equals("7")) && (!wariant_pytania_temp.equals("8"))) {
            btn_zatwierdz.setVisibility(View.INVISIBLE);
        }

        // The chain amounts to "any type 1–10 answered correctly". The test then moves on by
        // itself after CZAS_TRWANIA_POKAZANIA_PRAWIDŁOWEJ_ODPOWIEDZI (3000 ms), with the button
        // disabled.
        if (((wariant_pytania_temp.equals("1")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("2")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("3")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("4")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("5")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("6")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("7")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("8")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("9")) && (prawda_falsz_odp)) || ((wariant_pytania_temp.equals("10")) && (prawda_falsz_odp))) {
            btn_zatwierdz.setEnabled(false);
            btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
            dalej_czy_zatwierdz = "zatwierdz";
            handler.postDelayed(myRunable, CZAS_TRWANIA_POKAZANIA_PRAWIDŁOWEJ_ODPOWIEDZI);
        }

        // A wrong answer to types 1, 3, 4, 5, 6, 9 or 10 cancels the auto-advance and shows an
        // enabled "dalej" button. The user's tap then goes through f_sprawdz_odp to the next
        // question.
        if (((wariant_pytania_temp.equals("1")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

        // A wrong true/false answer moves on by itself, like a correct one.
        if (((wariant_pytania_temp.equals("2")) && (!prawda_falsz_odp))) {
            btn_zatwierdz.setEnabled(false);
            btn_zatwierdz.setVisibility(View.INVISIBLE);
            btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
            dalej_czy_zatwierdz = "zatwierdz";
            handler.postDelayed(myRunable, CZAS_TRWANIA_POKAZANIA_PRAWIDŁOWEJ_ODPOWIEDZI);
        }

        if (((wariant_pytania_temp.equals("3")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

        if (((wariant_pytania_temp.equals("4")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

        if (((wariant_pytania_temp.equals("5")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

        if (((wariant_pytania_temp.equals("6")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

        // Wrong answers to types 7 and 8 also move on by themselves after 3000 ms.
        if (((wariant_pytania_temp.equals("7")) && (!prawda_falsz_odp))) {
            btn_zatwierdz.setEnabled(false);
            btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
            dalej_czy_zatwierdz = "zatwierdz";
            handler.postDelayed(myRunable, CZAS_TRWANIA_POKAZANIA_PRAWIDŁOWEJ_ODPOWIEDZI);
        }

        if (((wariant_pytania_temp.equals("8")) && (!prawda_falsz_odp))) {
            btn_zatwierdz.setEnabled(false);
            btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
            dalej_czy_zatwierdz = "zatwierdz";
            handler.postDelayed(myRunable, CZAS_TRWANIA_POKAZANIA_PRAWIDŁOWEJ_ODPOWIEDZI);
        }

        if (((wariant_pytania_temp.equals("9")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

        if (((wariant_pytania_temp.equals("10")) && (!prawda_falsz_odp))) {
            handler.removeCallbacks(myRunable);
            btn_zatwierdz.setVisibility(View.VISIBLE);
            btn_zatwierdz.setEnabled(true);
            btn_zatwierdz.setText(R.string.text_btn_dalej);
            dalej_czy_zatwierdz = "dalej";
        }

    }

    /**
     * Metoda przejdż do kolejnego pytania tu pokaż ilość punktów +, -
     */
    private void f_przejdz_do_kolejnego_pytania() {
        // Clears feedback and returns the button to submit mode before the next question or the
        // result.
        ukryj_info_o_poprawnosci_odpowiedzi();
        RelativeLayout relativeLayout = findViewById(R.id.zaslepka);
        relativeLayout.setVisibility(View.INVISIBLE);
        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
        btn_zatwierdz.setEnabled(true);
        btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
        dalej_czy_zatwierdz = "zatwierdz";
        btn_zatwierdz.setVisibility(View.INVISIBLE);
        // Shows the counters updated by the question just scored.
        f_wyswietl_ilosci_punktow_w_tescie(iloscPrawidlowychOdp, iloscNieprawidlowychOdp);
        nr_pytania = nr_pytania + 1;
        // With 20 questions, leaving index 19 makes nr_pytania 20, and the result screen opens.
        if (nr_pytania < faktyczna_ilosc_pytan_z_danego_poziomu_i_okresu) {
            f_wyswietl_odpowiedni_rodzaj_pytania_w_tescie(nr_pytania);
        } else {
            f_wyswietl_wynik_testu();
        }
    }

    private void ukryj_info_o_poprawnosci_odpowiedzi() {
        // Cancels any pending auto-advance, so a manual "dalej" tap and the timer cannot both
        // advance.
        handler.removeCallbacks(myRunable);
        RelativeLayout zaslepka = findViewById(R.id.zaslepka);
        zaslepka.setVisibility(View.INVISIBLE);
        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
        btn_zatwierdz.setEnabled(true);
        View dobrze_prawda_falsz = findViewById(R.id.activity_dobrze_prawda_falsz);
        View zle_prawda_falsz = findViewById(R.id.activity_zle_prawda_falsz);
        View dobrze_wybierz_prawidlowa_odpowiedz = findViewById(R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz);
        View zle_wybierz_prawidlowa_odpowiedz = findViewById(R.id.activity_zle_wybierz_prawidlowa_odpowiedz);
        View dobrze_uszereguj = findViewById(R.id.activity_dobrze_uszereguj);
        View zle_uszereguj = findViewById(R.id.activity_zle_uszereguj);
        View dobrze_dobierz_w_pary = findViewById(R.id.activity_dobrze_dobierz_w_pary);
        View zle_dobierz_w_pary = findViewById(R.id.activity_zle_dobierz_w_pary);
        View dobrze_mapa_1_wybor = findViewById(R.id.activity_dobrze_mapa_1_wybor);
        View zle_mapa_1_wybor = findViewById(R.id.activity_zle_mapa_1_wybor);

        View dobrze_prawda_falsz_mapa_proste = findViewById(R.id.activity_dobrze_prawda_falsz_mapa_proste);
        View zle_prawda_falsz_mapa_proste = findViewById(R.id.activity_zle_prawda_falsz_mapa_proste);
        View dobrze_prawda_falsz_mapa_z_losowaniem = findViewById(R.id.activity_dobrze_prawda_falsz_mapa_z_losowaniem);
        View zle_prawda_falsz_mapa_z_losowaniem = findViewById(R.id.activity_zle_prawda_falsz_mapa_z_losowaniem);
        View dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki = findViewById(R.id.activity_dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki);
        View zle_wybierz_prawidlowa_odpowiedz_z_grafiki = findViewById(R.id.activity_zle_wybierz_prawidlowa_odpowiedz_z_grafiki);

        // All sixteen right and wrong overlays are hidden, whichever type was shown.
        dobrze_prawda_falsz.setVisibility(View.INVISIBLE);
        zle_prawda_falsz.setVisibility(View.INVISIBLE);
        dobrze_wybierz_prawidlowa_odpowiedz.setVisibility(View.INVISIBLE);
        zle_wybierz_prawidlowa_odpowiedz.setVisibility(View.INVISIBLE);
        dobrze_uszereguj.setVisibility(View.INVISIBLE);
        zle_uszereguj.setVisibility(View.INVISIBLE);
        dobrze_dobierz_w_pary.setVisibility(View.INVISIBLE);
        zle_dobierz_w_pary.setVisibility(View.INVISIBLE);
        dobrze_mapa_1_wybor.setVisibility(View.INVISIBLE);
        zle_mapa_1_wybor.setVisibility(View.INVISIBLE);

        dobrze_prawda_falsz_mapa_proste.setVisibility(View.INVISIBLE);
        zle_prawda_falsz_mapa_proste.setVisibility(View.INVISIBLE);

        dobrze_prawda_falsz_mapa_z_losowaniem.setVisibility(View.INVISIBLE);
        zle_prawda_falsz_mapa_z_losowaniem.setVisibility(View.INVISIBLE);

        dobrze_wybierz_prawidlowa_odpowiedz_z_grafiki.setVisibility(View.INVISIBLE);
        zle_wybierz_prawidlowa_odpowiedz_z_grafiki.setVisibility(View.INVISIBLE);


    }

    /**
     * Po przejściu wszystkich pytań testu wyświetla procentowy wynik (iloscPrawidlowychOdp w stosunku do wszystkich odpowiedzi)
     * i zapisuje go do bazy
     */
    private void f_wyswietl_wynik_testu() {
        // The result screen is depth 4, so back returns to the main menu.
        pokazLayout(activity_twoje_wyniki, 4);
        TextView text_tytul_ekranu_wynik_testu = findViewById(R.id.text_tytul_ekranu_wynik_testu);
        // The percentage is rounded down. For example, 13 of 20 gives 65, and 2 of 3 gives 66.66…,
        // shown as 66.
        double wynik = Math.floor(((double) iloscPrawidlowychOdp / (double) (iloscPrawidlowychOdp + iloscNieprawidlowychOdp)) * 100);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String aktualny_miesiac;
        // Month and day are zero-padded to two digits, giving a "dd. mm. yyyy" date.
        if (month < 10) {
            aktualny_miesiac = "0" + month;
        } else {
            aktualny_miesiac = "" + month;
        }
        String aktualny_dzien;
        if (day < 10) {
            aktualny_dzien = "0" + day;
        } else {
            aktualny_dzien = "" + day;
        }
        String aktualna_data = aktualny_dzien + ". " + (aktualny_miesiac) + ". " + year;
        // "#.#" drops a trailing ".0", so 65.0 prints as "65".
        DecimalFormat df = new DecimalFormat("#.#");
        String wynik_txt = df.format(wynik);
        TextView txt_twoj_wynik_w_procentach = findViewById(R.id.txt_twoj_wynik_w_procentach);
        txt_twoj_wynik_w_procentach.setText(wynik_txt + "%");
        // The date, score and level are saved before the motivational title is chosen.
        zapisz_do_bazy(aktualna_data, wynik, poziom_wiedzy);
        // tekst motywacyjny zależny od wyniku
        if (wynik < 20) {
            text_tytul_ekranu_wynik_testu.setText(getResources().getString(R.string.text_tytul_ekranu_wynik_testu_fatalnie));
        }
        if ((wynik >= 20) && (wynik < 40)) {
            text_tytul_ekranu_wynik_testu.setText(getResources().getString(R.string.text_tytul_ekranu_wynik_testu_slabo));
        }
        if ((wynik >= 40) && (wynik < 60)) {
            text_tytul_ekranu_wynik_testu.setText(getResources().getString(R.string.text_tytul_ekranu_wynik_testu_dobrze));
        }
        if ((wynik >= 60) && (wynik < 80)) {
            text_tytul_ekranu_wynik_testu.setText(getResources().getString(R.string.text_tytul_ekranu_wynik_testu_swietnie));
        }
        if ((wynik >= 80) && (wynik <= 100)) {
            text_tytul_ekranu_wynik_testu.setText(getResources().getString(R.string.text_tytul_ekranu_wynik_testu_brawo));
        }
    }

    /**
     * metoda pokazuje ilość dobrych i złych odpowiedzi
     */
    private void f_wyswietl_ilosci_punktow_w_tescie(int iloscPrawidlowychOdp, int iloscNieprawidlowychOdp) {
        TextView txt_punkty_dobrze = findViewById(R.id.txt_punkty_dobrze);
        TextView txt_punkty_zle = findViewById(R.id.txt_punkty_zle);
        // The Polish labels are built here, not taken from string resources.
        txt_punkty_dobrze.setText("Dobrze: " + iloscPrawidlowychOdp);
        txt_punkty_zle.setText("Źle: " + iloscNieprawidlowychOdp);
    }

    /**
     * przerwij test
     */
    public void f_przerwij_test(View view) {
        // Records whether a map true/false question was on screen before leaving for the menu.
        b_pf_mapa_proste_wstecz=b_pf_mapa_proste;
        pokazLayout(activity_menu_glowne, 2);
    }

    /**
     * grafika wstecz(kafelki strzałek przy kolejnych widokach od Activity_wybierz_zakres aż do activity_pytania
     */
    public void f_wstecz(View view) {
        // Depth 2 returns to the level screen, and depths 3 and 4 return to the main menu. Depths
        // 0 and 1 do nothing.
        switch (poziom) {
            case 2:
                pokazLayout(activity_wybierz_poziom, 1);
                break;
            case 3:
                pokazLayout(activity_menu_glowne, 2);
                break;
            case 4:
                pokazLayout(activity_menu_glowne, 2);
                break;
        }
    }

    /**
     * metoda wywołuje metodę finish - kończy activity, jest do przycisku w main menu (Wyjście)
     */
    public void f_koniec(View view)
    {
        // Ends the activity directly, without the double-press check of onBackPressed.
        super.finish();
    }

    public void f_btn_powror_do_menu(View view) {
        // Same snapshot as when aborting, then back to the main menu.
        b_pf_mapa_proste_wstecz=b_pf_mapa_proste;
        pokazLayout(activity_menu_glowne, 2);
    }

    /**
     * The question types answered by a tap hide the confirm button through this helper.
     */
    public void f_ukryj_elementy_layoutu() {
        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
        btn_zatwierdz.setVisibility(View.INVISIBLE);
    }

    /**
     * The question types submitted by the confirm button show it through this helper.
     */
    public void f_pokaz_elementy_layoutu() {
        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
        btn_zatwierdz.setVisibility(View.VISIBLE);
    }

    // metody do obsługi wrzucania i wyciągania z bazy danych SQLite wyników
    private void zapisz_do_bazy(String ostatnia_data, double procentowy_wynik, String poziom_wiedzy) {
        // The score is stored as the text of a double, for example "65.0". The list parses it back
        // later.
        myDb.insertData(ostatnia_data, String.valueOf(procentowy_wynik), poziom_wiedzy);
    }

    //pokaż wszystkie dane z bazy przy pomocy adaptera
    public void pokaz_wszystkie_dane_z_bazy() {

        // A new adapter drops the rows from the previous visit before the query runs.
        adapter_wyniki = new WynikiAdapter(getApplicationContext(), R.layout.row);
        listViewWyniki.setAdapter(adapter_wyniki);
        // Results are filtered by the current level.
        Cursor res = myDb.filtrujDane(poziom_wiedzy);
        // With no rows, the header is hidden, the empty-state text is shown, and the cursor is
        // closed before returning.
        if (res.getCount() == 0) {
            baza_jest_pusta();
            res.close();
            return;
        } else {
            baza_nie_jest_pusta();
        }

        DecimalFormat df = new DecimalFormat("#.#");
        int licznik = 1;
        // Cursor columns read here: 1 is the area code, 2 the score and 3 the date. Rows are
        // numbered from 1 in cursor order.
        while (res.moveToNext()) {
            String wynik = res.getString(2);
            double wynik_double = Double.parseDouble(wynik);
            // The stored score is rounded down again and shown with "%", so "65.0" becomes "65%".
            wynik_double = Math.floor(wynik_double);
            String wynik_txt = df.format(wynik_double);
            wynik_txt = wynik_txt + "%";
            String obszar = res.getString(1);
            String data = res.getString(3);
            // Known period codes are replaced by readable names. Any other value is shown as
            // stored.
            if (obszar.equals("caly")) {
                obszar = "Cały okres";
            } else if (obszar.equals("piast")) {
                obszar = "Piastowie";
            } else if (obszar.equals("jagiellon")) {
                obszar = "Jagiellonowie";
            } else if (obszar.equals("elektor")) {
                obszar = "Królowie elekcyjni";
            }
            WynikiDataProvider wynik_data_provider = new WynikiDataProvider(licznik + "", obszar, wynik_txt, data);
            licznik = licznik + 1;
            adapter_wyniki.add(wynik_data_provider);
            adapter_wyniki.notifyDataSetChanged();
        }
        // The cursor is closed once every row is in the adapter.
        res.close();
    }

    private void baza_jest_pusta()//if empty db
    {
        // With no results the column header is hidden and the information text is shown.
        RelativeLayout rl_twoje_wyniki_naglowek = findViewById(R.id.rl_twoje_wyniki_naglowek);
        rl_twoje_wyniki_naglowek.setVisibility(View.INVISIBLE);
        TextView txt_twoje_wyniki_info_2 = findViewById(R.id.txt_twoje_wyniki_info);
        txt_twoje_wyniki_info_2.setVisibility(View.VISIBLE);
    }

    private void baza_nie_jest_pusta()//if db not empty
    {
        // With results the information text is GONE, so it takes no space above the list.
        RelativeLayout rl_twoje_wyniki_naglowek = findViewById(R.id.rl_twoje_wyniki_naglowek);
        rl_twoje_wyniki_naglowek.setVisibility(View.VISIBLE);
        TextView txt_twoje_wyniki_info_2 = findViewById(R.id.txt_twoje_wyniki_info);
        txt_twoje_wyniki_info_2.setVisibility(View.GONE);
    }

    public void f_pokazOknoLicencje(View view) {
        // The dialog shows the licence text with one button that only closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.text_licencje));
        alertDialogBuilder.setTitle(getResources().getString(R.string.text_licencje_tytul));
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show() must come before the lookups below. The message view and the button exist only
        // once the dialog is shown, and getButton returns null before that.
        alertDialog.show();

        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_licencje));

        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_licencje));
        nbutton.setTextColor(getResources().getColor(R.color.color_tla_glowny));
    }

    public void f_pokazPolitykePrywatnosci(View view) {
        // Same dialog pattern as the licence window, with the privacy text.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.text_polityka_prywatnosci));
        alertDialogBuilder.setTitle(getResources().getString(R.string.text_polityka_prywatnosci_tytul_long));
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_licencje));
        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_licencje));
        nbutton.setTextColor(getResources().getColor(R.color.color_tla_glowny));
    }

    private void zawibruj() {
        // Vibrates for 180 ms. The call needs the VIBRATE permission and throws SecurityException
        // without it.
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        v.vibrate(CZAS_TRWANIA_WIBRACJI_MS);
    }

    /**
     * Wywoływana po załadowaniu strony fake.html - ładuje właściwą stronę z mapką.
     */
    private void pokazFake() {
        // Runs on the main thread, posted from showFake.
        zaladujWlasciwaStroneWWW();
    }

    /**
     * Ładuje właściwą stronę www z mapką i po krótkim opóźnieniu pokazuje WebView.
     */
    private void zaladujWlasciwaStroneWWW() {
        web_view.loadUrl("file:///android_asset/" + global_html_name);
        // The WebView stays hidden for 500 ms after loading begins, then becomes visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                web_view.setVisibility(View.VISIBLE);
            }
        }, CZAS_TRWANIA_LADOWANIA_MAPKI_HTML);
    }


    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Called by page script when an area is tapped. The call arrives on WebView's bridge
         * thread, so every view change is posted to myHandler.
         */
        @JavascriptInterface
        public void showToast(String obszar) {
            // wybrany_obszar is written on that background thread before the post. The runnable, and
            // the type 5 scoring later, read it on the main thread.
            wybrany_obszar = obszar;
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The current record is read again to tell a type 5 question from a type 6
                    // one.
                    String[] czesc_1 = pytania_testowe_20_losowe[nr_pytania].split("=");

                    // The first tap on a type 5 map shows the confirm button; later taps only
                    // replace wybrany_obszar.
                    if ((czesc_1[0].equals("5"))) {
                        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
                        btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
                        dalej_czy_zatwierdz = "zatwierdz";
                        btn_zatwierdz.setVisibility(View.VISIBLE);
                    }
                    if ((czesc_1[0].equals("6"))) {
                        Button btn_zatwierdz = findViewById(R.id.btn_zatwierdz);
                        btn_zatwierdz.setText(R.string.text_btn_zatwierdz_pytanie_w_tescie);
                        dalej_czy_zatwierdz = "zatwierdz";
                        btn_zatwierdz.setVisibility(View.VISIBLE);

                        // Type 6 taps toggle a selection. Tapping an area already in
                        // aOdpowiedziMapa clears its slot, and any other area fills the first
                        // empty slot.
                        boolean odznaczono = false;

                        for (int i = 0; i < iloscObszrowDoZaznaczeniaWDanymPytaniu; i++) {
                            if (aOdpowiedziMapa[i].equals(wybrany_obszar)) {
                                aOdpowiedziMapa[i] = "";
                                odznaczono = true;
                                break;
                            } else {
                                odznaczono = false;
                            }
                        }
                        // With 2 slots, [A,""] plus tap B gives [A,B], then tap A gives ["",B],
                        // then tap C gives [C,B].
                        for (int i = 0; i < iloscObszrowDoZaznaczeniaWDanymPytaniu; i++) {
                            if (aOdpowiedziMapa[i].equals("")) {
                                pustaPozycja = i;
                                break;
                            }
                        }
                        // When all slots are full, pustaPozycja keeps its previous value and that
                        // slot is overwritten.
                        if (!odznaczono) {
                            aOdpowiedziMapa[pustaPozycja] = wybrany_obszar;
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void showFake(String toast_tmp) {
            // Called by fake.html's script. The real map page is loaded through pokazFake on the
            // main thread.
            string_fake = toast_tmp;
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    pokazFake();
                }
            });
        }
    }
}
