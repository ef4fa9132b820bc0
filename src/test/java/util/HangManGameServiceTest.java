/*
 * Exercises HangManGameService on small words: accent groups on a press, the shown word with
 * blanks, ignored characters and case, when an answer counts as found, and which letter the help
 * gives.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import model.CurrentWord;
import model.Word;

public class HangManGameServiceTest {

    private final HangManGameService service = new HangManGameService();

    private CurrentWord currentWord(String word) {
        return new CurrentWord(new Word(word, "Descr", "Food", 2));
    }

    @Test
    public void baseLetterRevealsItsAccentGroupAndMissCountsWrongAnswer() {
        CurrentWord word = currentWord("Mămăligă");

        // Pressing base "a" enters its whole accent group, and only the "ă" present is shown:
        // "_ă_ă___ă".
        assertTrue(service.pressedLetter("a", word));
        assertEquals(new HashSet<>(Arrays.asList("a", "\u00e2", "\u0103", "\u00e4")), word.getEnteredLetters());
        assertEquals("_ă_ă___ă", service.getCurrentWordState(word.getCurrentWord()));

        // A miss returns false and counts as wrong, and both presses are counted.
        assertFalse(service.pressedLetter("z", word));
        assertEquals(1, word.getNrOfWrongAnswers());
        assertEquals(2, word.getNrOfLettersPressed());
    }

    @Test
    public void accentedPressMatchesOnlyItself() {
        CurrentWord word = currentWord("Mămăligă");

        // An accented press finds only that letter, and "â" misses because it is not in the word.
        assertTrue(service.pressedLetter("ă", word));
        assertEquals(new HashSet<>(Arrays.asList("ă")), word.getCurrentWord().getFoundLetters());
        assertFalse(service.pressedLetter("â", word));
    }

    @Test
    public void shownWordKeepsIgnoredCharsAndCase() {
        CurrentWord word = currentWord("Sea-lion red");

        service.pressedLetter("s", word);
        service.pressedLetter("e", word);

        // The hyphen and space show without being guessed, and "S" keeps its capital.
        assertEquals("Se_-____ _e_", service.getCurrentWordState(word.getCurrentWord()));
    }

    @Test
    public void answerIsFoundOnlyWhenEveryLetterIsEntered() {
        CurrentWord word = currentWord("Red fox");
        for (String letter : new String[]{"r", "e", "d", "f", "o"}) {
            service.pressedLetter(letter, word);
        }
        // Five of six letters leave the word unsolved.
        assertFalse(service.isAnswerFound(word));

        service.pressedLetter("x", word);
        assertTrue(service.isAnswerFound(word));
    }

    @Test
    public void letterHelpGivesBaseFormOfNextUnfoundLetterThenNull() {
        CurrentWord word = currentWord("Zürich");
        service.pressedLetter("z", word);

        // After "z" the next missing letter is "ü", given as its base "u".
        assertEquals("u", service.getCorrectNotFoundLetter(word));

        for (String letter : new String[]{"u", "r", "i", "c", "h"}) {
            service.pressedLetter(letter, word);
        }
        // With every letter found there is nothing left to give.
        assertNull(service.getCorrectNotFoundLetter(word));
    }
}
