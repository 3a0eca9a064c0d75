/*
 * Walks the main menu's side screens from level A: settings with its two message dialogs, the
 * four-page about pager and the rate-app link. Each test starts at the menu through
 * Aplikacja.wMenu and checks what is on screen after each tap; the clock is moved only where a
 * closing dialog needs its queued work run.
 */
package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void settingsShowThePrivacyPolicyAndLicencesUntilOk() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_ustawienia_nowe);
        assertEquals(View.VISIBLE, activity.activity_ustawienia.getVisibility());
        // poziom counts screen depth, not the chosen level: the chooser is 1, the menu 2 and
        // settings 3.
        assertEquals(3, activity.poziom);

        // Each row pairs a button with the string resource its dialog must show.
        int[][] okna = {{R.id.btn_polityka_prywatnosci, R.string.text_polityka_prywatnosci},
                {R.id.btn_licencje, R.string.text_licencje}};
        for (int[] okno : okna) {
            Aplikacja.kliknij(activity, okno[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView tresc = dialog.findViewById(android.R.id.message);
            assertEquals(activity.getString(okno[1]), tresc.getText().toString());
            // The negative button closes the dialog; czekaj(0) runs whatever the click queued
            // before isShowing is read.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Aplikacja.czekaj(0);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aboutPagesThroughFourIntroPagesBackToTheMenu() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_o_aplikacji);
        // Opening the about screen must not raise a toast, and neither must paging through it or
        // leaving it.
        assertNull(ShadowToast.getLatestToast());
        ViewPager strony = activity.findViewById(R.id.view_pager);
        TextView dalej = activity.findViewById(R.id.btn_next);
        TextView pomin = activity.findViewById(R.id.btn_skip);
        // One dot per page: four pages, four dots.
        assertEquals(4, strony.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.layout_dots)).getChildCount());
        // Each Next tap moves one page, so three taps reach the last page, index 3.
        for (int strona = 1; strona < 4; strona++) {
            Aplikacja.kliknij(activity, R.id.btn_next);
            assertEquals(strona, strony.getCurrentItem());
        }
        assertNull(ShadowToast.getLatestToast());
        // On the last page Next reads as Start and Skip is gone; one more tap returns to the menu.
        assertEquals(activity.getString(R.string.text_start), dalej.getText().toString());
        assertEquals(View.GONE, pomin.getVisibility());
        Aplikacja.kliknij(activity, R.id.btn_next);
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());

        // Opening it again starts from page 0 with the Next label back, so the pager state is
        // reset on each entry.
        Aplikacja.kliknij(activity, R.id.btn_o_aplikacji);
        assertEquals(0, strony.getCurrentItem());
        assertEquals(activity.getString(R.string.text_next), dalej.getText().toString());
        Aplikacja.kliknij(activity, R.id.btn_skip);
        assertEquals(View.VISIBLE, activity.activity_menu_glowne.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rateAppOpensTheStorePage() {
        MainActivity activity = Aplikacja.wMenu();
        Aplikacja.kliknij(activity, R.id.btn_ocen_aplikacje);
        // The store page opens through an ACTION_VIEW intent whose address ends in this app's
        // package id.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=pl.com.raldevex.XIXwiek", intent.getDataString());
    }
}
