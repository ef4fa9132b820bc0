/*
 * Tracks progress on one word: the Word itself, the letters entered so far, counts of presses and
 * wrong answers, and whether its description has been shown. HangManGameService updates the
 * counters and the entered-letter set through the getters and setters. The Parcelable methods let
 * an instance be nested inside CurrentGame's parcel.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class CurrentWord implements Parcelable {

    private Word currentWord;
    /**
     * Holds lowercase letters added by HangManGameService.pressedLetter. A hit adds every variant
     * judged equal to the pressed letter, so one press can add several entries.
     */
    private Set<String> enteredLetters = new HashSet<>();
    private int nrOfLettersPressed;
    private int nrOfWrongAnswers;
    /**
     * In the parcel this flag is stored as an int, 1 for true and 0 for false.
     */
    private boolean descrAlreadyDisplayedForCurrentWord = false;

    /**
     * Field order must match writeToParcel: word, entered letters, letters pressed, wrong answers,
     * description shown.
     */
    private CurrentWord(Parcel in) {
        // Passing Word's class loader lets readParcelable locate Word's CREATOR.
        currentWord = in.readParcelable(Word.class.getClassLoader());
        Object[] enteredLettersArray = in.readArray(String.class.getClassLoader());
        for (int i = 0; i < enteredLettersArray.length; i++) {
            enteredLetters.add((String) enteredLettersArray[i]);
        }
        nrOfLettersPressed = in.readInt();
        nrOfWrongAnswers = in.readInt();
        // Any stored value other than 1 reads back as false.
        descrAlreadyDisplayedForCurrentWord = in.readInt() == 1;
    }

    /**
     * Starts a fresh word with no letters and zero counts. The description flag stays false from
     * its field initialiser.
     */
    public CurrentWord(Word currentWord) {
        this.currentWord = currentWord;
        this.enteredLetters = new HashSet<>();
        this.nrOfLettersPressed = 0;
        this.nrOfWrongAnswers = 0;
    }

    public Word getCurrentWord() {
        return currentWord;
    }

    public void setCurrentWord(Word currentWord) {
        this.currentWord = currentWord;
    }

    public Set<String> getEnteredLetters() {
        return enteredLetters;
    }

    public void setEnteredLetters(Set<String> enteredLetters) {
        this.enteredLetters = enteredLetters;
    }

    public int getNrOfLettersPressed() {
        return nrOfLettersPressed;
    }

    public void setNrOfLettersPressed(int nrOfLettersPressed) {
        this.nrOfLettersPressed = nrOfLettersPressed;
    }

    public int getNrOfWrongAnswers() {
        return nrOfWrongAnswers;
    }

    public void setNrOfWrongAnswers(int nrOfWrongAnswers) {
        this.nrOfWrongAnswers = nrOfWrongAnswers;
    }

    public boolean isDescrAlreadyDisplayedForCurrentWord() {
        return descrAlreadyDisplayedForCurrentWord;
    }

    public void setDescrAlreadyDisplayedForCurrentWord(boolean descrAlreadyDisplayedForCurrentWord) {
        this.descrAlreadyDisplayedForCurrentWord = descrAlreadyDisplayedForCurrentWord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(currentWord, flags);
        // The set is flattened to an array here, so its element order is not guaranteed to survive
        // a round trip.
        dest.writeArray(enteredLetters.toArray());
        dest.writeInt(nrOfLettersPressed);
        dest.writeInt(nrOfWrongAnswers);
        dest.writeInt(descrAlreadyDisplayedForCurrentWord ? 1 : 0);
    }

    /**
     * CurrentGame's Parcel constructor reaches this through readParcelable when it rebuilds the
     * nested current word.
     */
    public static final Parcelable.Creator<CurrentWord> CREATOR
            = new Parcelable.Creator<CurrentWord>() {
        public CurrentWord createFromParcel(Parcel in) {
            return new CurrentWord(in);
        }

        public CurrentWord[] newArray(int size) {
            return new CurrentWord[size];
        }
    };
}
