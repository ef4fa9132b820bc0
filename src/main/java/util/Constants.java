/*
 * Game-wide limits: the characters left out of guessing and the wrong answers allowed per word
 * before the game is lost.
 */
package util;

import java.util.Arrays;
import java.util.List;

public class Constants {
    /**
     * Characters shown as they are and never guessed, so that answers may have several words.
     */
    public static final List<String> CHARS_TO_BE_IGNORED = Arrays.asList(" ", "-");

    public static final int MAX_WRONG_ANSWERS = 6;
}
