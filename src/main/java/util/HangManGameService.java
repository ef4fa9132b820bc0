/*
 * Applies the letter-guessing rules to a CurrentWord. pressedLetter checks a key and updates the
 * counters and letter sets, getCorrectNotFoundLetter picks a hint letter, getCurrentWordState
 * builds the masked display, and isAnswerFound decides whether the word is complete. Accented
 * letters are matched through equalLetters, which maps a base letter to itself and its accented
 * forms. All state lives in the CurrentWord and its Word; the service keeps none.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.CurrentWord;
import model.Word;

public class HangManGameService {

    /**
     * Returns true when the pressed letter matches any letter of the word, with the word letters
     * compared in lowercase.
     */
    public boolean pressedLetter(String pressedLetter, CurrentWord currentWord) {
        boolean letterContained;

        List<String> lettersFound = new ArrayList<>();

        // The loop stops at the first matching word letter, and the result then holds that
        // letter's whole group. For example, pressing "a" on a word containing any of the four
        // letters in the "a" group yields all four.
        for (String wordLetter : currentWord.getCurrentWord().getWordLetters(false)) {
            lettersFound = lettersEqual(pressedLetter, wordLetter.toLowerCase());
            if (!lettersFound.isEmpty()) {
                break;
            }
        }

        // Only a miss increments the wrong-answer count. The press count below increments on every
        // call.
        if (lettersFound.isEmpty()) {
            letterContained = false;
            currentWord.setNrOfWrongAnswers(currentWord.getNrOfWrongAnswers() + 1);
        } else {
            letterContained = true;
            currentWord.getCurrentWord().getFoundLetters().addAll(lettersFound);
        }

        currentWord.setNrOfLettersPressed(currentWord.getNrOfLettersPressed() + 1);
        // On a miss lettersFound is empty, so wrong keys never enter this set. isAnswerFound
        // relies on this set holding only matched letters.
        currentWord.getEnteredLetters().addAll(lettersFound);

        return letterContained;
    }

    /**
     * Walks the word's letters in order and returns the first one, mapped to its base form, that
     * is not yet among the found letters. Returns null when every letter has been found.
     */
    public String getCorrectNotFoundLetter(CurrentWord currentWord) {
        String correctLetter = null;

        for (String letter : currentWord.getCurrentWord().getWordLetters(false)) {
            String lowerCaseLetter = letter.toLowerCase();

            // an accented letter is replaced by its base letter
            for (Map.Entry<String, List<String>> entry : equalLetters().entrySet()) {
                if (entry.getValue().contains(lowerCaseLetter)) {
                    lowerCaseLetter = entry.getKey();
                }
            }

            // After any letter of a group is pressed, the found letters include the base letter,
            // so every accented variant counts as found too.
            if (!currentWord.getCurrentWord().getFoundLetters().contains(lowerCaseLetter)) {
                correctLetter = lowerCaseLetter;
                break;
            }
        }

        return correctLetter;
    }

    /**
     * Found letters and letters in Constants.CHARS_TO_BE_IGNORED are shown as they are, and every
     * other letter becomes an underscore. For example, "Cat" with only "a" found gives "_a_".
     */
    public String getCurrentWordState(Word word) {
        String wordToReturn = "";

        for (String wordLetter : word.getWordLetters(true)) {
            if (word.getFoundLetters().contains(wordLetter.toLowerCase()) || Constants.CHARS_TO_BE_IGNORED.contains(wordLetter)) {
                wordToReturn += wordLetter;
            } else {
                wordToReturn += "_*";
            }
        }

        // Each hidden letter is first written as the marker "_*", and this replace turns every
        // marker into a single "_".
        return wordToReturn.replace("_*", "_");
    }

    /**
     * True when each lowercase letter from getWordLetters(false) is in the entered-letter set. A
     * word with no letters yields true.
     */
    public boolean isAnswerFound(CurrentWord currentWord) {
        for (String wordLetter : currentWord.getCurrentWord().getWordLetters(false)) {
            if (!currentWord.getEnteredLetters().contains(wordLetter.toLowerCase())) {
                return false;
            }
        }

        return true;
    }

    /**
     * @param pressedLetter
     * @param wordLetter
     * @return an empty list if letters are not equal, otherwise all letters considered equal to the pressed letter
     */
    private List<String> lettersEqual(String pressedLetter, String wordLetter) {
        // The map is rebuilt on every call.
        Map<String, List<String>> equalLetters = equalLetters();
        List<String> letters = new ArrayList<>();

        if (pressedLetter != null) {
            // Only base letters are keys. A directly pressed accented letter falls through to the
            // equality branch below, so it matches only itself.
            List<String> letterList = equalLetters.get(pressedLetter);
            if (letterList != null) {
                if (letterList.contains(wordLetter)) {
                    letters.addAll(letterList);
                }
            } else if (pressedLetter.equals(wordLetter)) {
                letters.add(pressedLetter);
            }
        }

        return letters;
    }

    /**
     * Each list includes its key, so a base letter counts as equal to itself.
     */
    private Map<String, List<String>> equalLetters() {
        Map<String, List<String>> equalLetters = new HashMap<>();
        equalLetters.put("a", Arrays.asList("a", "\u00e2", "\u0103", "\u00e4"));
        equalLetters.put("i", Arrays.asList("i", "\u00ee"));
        equalLetters.put("s", Arrays.asList("s", "\u0219"));
        equalLetters.put("t", Arrays.asList("t", "\u0163"));
        equalLetters.put("o", Arrays.asList("o", "\u00f6"));
        equalLetters.put("u", Arrays.asList("u", "\u00fc"));
        return equalLetters;
    }
}
