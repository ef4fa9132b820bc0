/*
 * Fills every part of a CurrentGame, including a catalogue, a current word with presses and the
 * description flag, writes it to a Parcel and reads it back through CREATOR. Each field of the
 * copy is then compared, so a change to the read or write order on either side shows up here.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.HangManGameService;

@RunWith(RobolectricTestRunner.class)
public class CurrentGameTest {

    @Test
    public void gameComesBackWholeThroughAParcel() {
        // A non-ASCII word checks that accented letters survive the parcel.
        Word word = new Word("Zürich", "A city", "Cities", 2);
        CurrentGame game = new CurrentGame();
        game.setCurrentLevel(3);
        game.setTotalScore(7);
        game.setHelpDisplayedDescr(1);
        game.setHelpDisplayedLetters(2);
        game.getPlayedCategories().add("Cities");
        game.setAllCategories(Arrays.asList("Cities", "All categories"));
        game.setAllWords(Arrays.asList(word, new Word("Red fox", "A fox", "Animals", 1)));
        game.setCurrentWord(new CurrentWord(word));
        // Pressing "u" on Zürich finds both "u" and "ü", while "q" is a miss, giving two presses
        // and one wrong answer.
        new HangManGameService().pressedLetter("u", game.getCurrentWord());
        new HangManGameService().pressedLetter("q", game.getCurrentWord());
        game.getCurrentWord().setDescrAlreadyDisplayedForCurrentWord(true);

        Parcel parcel = Parcel.obtain();
        game.writeToParcel(parcel, 0);
        // Rewinds so the read starts at the first written field.
        parcel.setDataPosition(0);
        CurrentGame copy = CurrentGame.CREATOR.createFromParcel(parcel);

        assertEquals(3, copy.getCurrentLevel());
        assertEquals(7, copy.getTotalScore());
        assertEquals(1, copy.getHelpDisplayedDescr());
        assertEquals(2, copy.getHelpDisplayedLetters());
        assertEquals(game.getPlayedCategories(), copy.getPlayedCategories());
        assertEquals(game.getAllCategories(), copy.getAllCategories());
        // Checks the second catalogue word to show that list order survives.
        assertEquals("Red fox", copy.getAllWords().get(1).getWord());
        assertEquals("Animals", copy.getAllWords().get(1).getCategory());
        CurrentWord currentWord = copy.getCurrentWord();
        assertEquals("Zürich", currentWord.getCurrentWord().getWord());
        assertEquals(2, currentWord.getCurrentWord().getLevel());
        assertEquals("A city", currentWord.getCurrentWord().getDescr());
        // Found and entered letters are both restored as the same two-letter set.
        assertEquals(new HashSet<>(Arrays.asList("u", "ü")), currentWord.getCurrentWord().getFoundLetters());
        assertEquals(new HashSet<>(Arrays.asList("u", "ü")), currentWord.getEnteredLetters());
        assertEquals(2, currentWord.getNrOfLettersPressed());
        assertEquals(1, currentWord.getNrOfWrongAnswers());
        assertTrue(currentWord.isDescrAlreadyDisplayedForCurrentWord());
    }
}
