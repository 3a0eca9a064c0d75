/*
 * Checks the results database helper in a Robolectric application context: three rows go in, come
 * back filtered and sorted through column 2, the score, and are then cleared.
 */
package pl.com.raldevex.XIXwiek;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /**
     * Collects one column of every row as text and closes the cursor even if reading throws.
     */
    private static List<String> kolumna(Cursor cursor, int kolumna) {
        List<String> wartosci = new ArrayList<>();
        try (Cursor c = cursor) {
            while (c.moveToNext()) {
                wartosci.add(c.getString(kolumna));
            }
        }
        return wartosci;
    }

    @Test
    public void filtersByLevelOrAreaSortsScoresAsNumbersAndClears() {
        DataBaseHelper baza = new DataBaseHelper(RuntimeEnvironment.getApplication());
        baza.insertData("01. 02. 2026", "65.0", "poziom_A");
        baza.insertData("02. 02. 2026", "100.0", "poziom_B");
        baza.insertData("01. 02. 2026", "9.0", "poziom_A");

        assertEquals(List.of("65.0", "9.0"), kolumna(baza.filtrujDane("poziom_A"), 2));
        // The scores sort as numbers: as text, 9.0 would come first when descending and last when
        // ascending.
        assertEquals(List.of("100.0", "65.0", "9.0"), kolumna(baza.sortujMalejaco(), 2));
        assertEquals(List.of("9.0", "65.0", "100.0"), kolumna(baza.sortujRosnąco(), 2));
        // Two of the three rows share this date text, so filtering by it leaves only 9.0 and 65.0.
        assertEquals(List.of("9.0", "65.0"), kolumna(baza.filtrujDane_sortujRosnaco("01. 02. 2026"), 2));
        assertEquals(List.of("65.0", "9.0"), kolumna(baza.filtrujDane_sortujMalejaco("01. 02. 2026"), 2));

        baza.wyczyscBaze();
        assertEquals(0, baza.getAllData().getCount());
        baza.insertData("03. 02. 2026", "50.0", "poziom_A");
        // Column 0 is the id; clearing does not restart the count, so the fourth insert gets 4
        // rather than 1.
        assertEquals(List.of("4"), kolumna(baza.getAllData(), 0));
    }
}
