/*
 * Plays a scripted game under Robolectric with native graphics, so Bitmap and Canvas really draw
 * pixels. It guesses each character of the letters system property, prints word, status and
 * message after every step, and then draws the whole window into a PNG file.
 */
package com.simapps.hangman;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start command: launches MainActivity, guesses the letters of
 * -Dletters, prints the screen after each and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        print(activity, "start");
        // Defaults to the vowels when no letters property is given, and each character becomes one
        // guess.
        for (String letter : System.getProperty("letters", "aeiou").split("")) {
            ((EditText) activity.findViewById(R.id.letter)).setText(letter);
            activity.findViewById(R.id.guess).performClick();
            print(activity, "guess " + letter);
        }

        // Runs pending main-thread work so the window is laid out and has a size to draw.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void print(MainActivity activity, String step) {
        System.out.println("--- " + step + "\n" + text(activity, R.id.word) + "\n"
                + text(activity, R.id.status) + "\n" + text(activity, R.id.message));
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
