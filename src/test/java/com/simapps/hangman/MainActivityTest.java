/*
 * Drives MainActivity through its buttons under Robolectric and reads the word, status and message
 * views, checking guesses, help counts, scoring, a lost game, the stored sound setting and
 * recreation. Helpers type letters, pick the Animals category and press letter help until the word
 * is solved, so the tests need no knowledge of which word was drawn.
 */
package com.simapps.hangman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.StoreManagement;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so its views exist before any
     * test, and recreate later swaps the instance.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity activity = controller.get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void guess(String letters) {
        // split("") yields one-character strings, and each is typed and submitted as its own
        // guess.
        for (String letter : letters.split("")) {
            ((EditText) activity.findViewById(R.id.letter)).setText(letter);
            click(R.id.guess);
        }
    }

    /**
     * Every word of the Animals category holds an "e" and none of "qwyzkj".
     */
    private void newAnimal() {
        ((Spinner) activity.findViewById(R.id.category)).setSelection(3);
        // Spinner index 3 is Animals in the category order WordUtilTest checks, and the new draw
        // reads that selection.
        click(R.id.new_word);
    }

    private void solveWithLetterHelp() {
        // Each help press reveals a letter still missing, so the loop ends at a solve.
        while (!text(R.id.message).startsWith("Solved")) {
            click(R.id.letter_help);
        }
    }

    @Test
    public void guessRevealsTheLetterInTheShownWord() {
        newAnimal();
        // Uppercase input checks that guesses are lowercased before matching.
        guess("E");

        assertTrue(text(R.id.word).toLowerCase().contains("e"));
        assertTrue(text(R.id.status).contains("Wrong 0/6"));
    }

    @Test
    public void emptyGuessChangesNothing() {
        String status = text(R.id.status);
        click(R.id.guess);

        assertEquals("Type a letter first", text(R.id.message));
        assertEquals(status, text(R.id.status));
    }

    @Test
    public void solvedWordRaisesScoreAndLevelAndStoresHighScore() {
        // Relies on storage starting empty in each test, so the first solve is a new high score.
        solveWithLetterHelp();

        int highScore = new StoreManagement(activity).getHighScore();
        assertTrue(highScore > 0);
        assertTrue(text(R.id.message).contains("New high score"));
        assertTrue(text(R.id.status).startsWith("Level 2 · Score " + highScore + " "));
        assertFalse(text(R.id.status).contains("letters 0,"));
    }

    @Test
    public void descriptionHelpCountsOncePerWord() {
        click(R.id.descr_help);
        click(R.id.descr_help);
        assertTrue(text(R.id.status).contains("descriptions 1"));

        click(R.id.new_word);
        click(R.id.descr_help);
        assertTrue(text(R.id.status).contains("descriptions 2"));
    }

    @Test
    public void sixMissesEndTheGameAndStartANewOne() {
        // A first solve gives the game a nonzero score, so the reset to Score 0 after the loss is
        // visible.
        solveWithLetterHelp();
        newAnimal();
        // Six letters absent from every animal word make six misses.
        guess("qwyzkj");

        assertTrue(text(R.id.message).startsWith("Lost!"));
        assertEquals(1, new StoreManagement(activity).getGamesPlayed());
        assertTrue(text(R.id.status).startsWith("Level 1 · Score 0 · Wrong 0/6"));
    }

    @Test
    public void soundSettingIsKeptForANewActivity() {
        click(R.id.sound);

        MainActivity next = Robolectric.setupActivity(MainActivity.class);
        assertTrue(((CheckBox) next.findViewById(R.id.sound)).isChecked());
    }

    @Test
    public void recreatedScreenShowsTheSameGame() {
        newAnimal();
        // One hit and one miss give the saved state something to lose.
        guess("eq");
        String word = text(R.id.word);
        String status = text(R.id.status);

        activity = controller.recreate().get();

        assertEquals(word, text(R.id.word));
        assertEquals(status, text(R.id.status));
    }
}
