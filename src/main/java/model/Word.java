/*
 * Holds one catalogue entry and the letters found in it, and can be parcelled whole so a game
 * survives a recreated screen. The parcel constructor reads the fields in the exact order
 * writeToParcel writes them. getWordLetters splits the word into single characters, optionally
 * dropping the ignored ones.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.Constants;

/**
 * A catalogue word with its description, category and level, and the letters found in it so far.
 */
public class Word implements Parcelable {

    private String word;
    private String descr;
    private String category;
    private int level;
    /**
     * Lowercase letters found by presses, filled by HangManGameService.pressedLetter.
     */
    private Set<String> foundLetters = new HashSet<>();

    public Word(String word, String descr, String category, int level) {
        this.word = word;
        this.descr = descr;
        this.category = category;
        this.level = level;
    }

    /**
     * Field order must match writeToParcel: word, description, category, level, found letters.
     */
    private Word(Parcel in) {
        word = in.readString();
        descr = in.readString();
        category = in.readString();
        level = in.readInt();
        // readArray returns Object[], so each element is cast, and foundLetters is already an
        // empty set from its initializer when this body runs.
        Object[] foundLettersArray = in.readArray(String.class.getClassLoader());
        for (int i = 0; i < foundLettersArray.length; i++) {
            foundLetters.add((String) foundLettersArray[i]);
        }
    }

    public String getWord() {
        return word;
    }

    public String getDescr() {
        return descr;
    }

    public String getCategory() {
        return category;
    }

    public int getLevel() {
        return level;
    }

    public Set<String> getFoundLetters() {
        return foundLetters;
    }

    /**
     * The word's characters, one String each, in their own case. Without the ignored characters
     * only the letters to guess remain.
     */
    public List<String> getWordLetters(boolean withIgnoredChars) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            // Takes one UTF-16 unit at a time, so "ă" is a single entry.
            String letter = word.substring(i, i + 1);
            // Example: "Sea-lion red" gives 12 entries with ignored characters and 10 without,
            // with "S" still uppercase.
            if (withIgnoredChars || !Constants.CHARS_TO_BE_IGNORED.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(descr);
        dest.writeString(category);
        dest.writeInt(level);
        // toArray yields Object[], which readArray matches on the way back; set order does not
        // matter.
        dest.writeArray(foundLetters.toArray());
    }

    /**
     * Android locates the Parcelable factory through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<Word> CREATOR
            = new Parcelable.Creator<Word>() {
        public Word createFromParcel(Parcel in) {
            return new Word(in);
        }

        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
