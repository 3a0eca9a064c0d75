/*
 * Launches MainActivity through Aplikacja.uruchom() and saves its window as a PNG twice: once
 * right away and once after Aplikacja.czekaj(3000). zapisz sizes the bitmap from the decor view,
 * so the view must already be laid out; a zero width or height makes Bitmap.createBitmap throw.
 */
package pl.com.raldevex.XIXwiek;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric as Android would (`mvn test -Dtest=Uruchom`) and saves the
 * window after start and after the splash as target/ekran-start.png and target/ekran-po-splashu.png.
 * Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Uruchom {

    @Test
    public void uruchom() throws IOException {
        MainActivity activity = Aplikacja.uruchom().get();
        zapisz(activity, "target/ekran-start.png");
        Aplikacja.czekaj(3000);
        zapisz(activity, "target/ekran-po-splashu.png");
    }

    static void zapisz(MainActivity activity, String plik) throws IOException {
        View okno = activity.getWindow().getDecorView();
        Bitmap obraz = Bitmap.createBitmap(okno.getWidth(), okno.getHeight(), Bitmap.Config.ARGB_8888);
        okno.draw(new Canvas(obraz));
        // FileOutputStream does not create folders, so target must already exist;
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream wyjscie = new FileOutputStream(plik)) {
            obraz.compress(Bitmap.CompressFormat.PNG, 100, wyjscie);
        }
    }
}
