/*
 * Holds the state of one game session as a Parcelable so it can travel through a Parcel: level,
 * score, the two help counters, the categories played, the category list, the word list and the
 * word in play. writeToParcel and the private Parcel constructor must handle the fields in the
 * same order, and CREATOR calls that constructor to rebuild an instance. The getters hand out the
 * live collections, so callers change this game's state directly through them.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CurrentGame implements Parcelable {

    private int currentLevel;
    private int totalScore;
    /**
     * On write this becomes an array, and on read it is rebuilt into a HashSet, so iteration order
     * may differ after a round trip.
     */
    private Set<String> playedCategories = new HashSet<>();
    private List<String> allCategories = new ArrayList<>();
    private List<Word> allWords = new ArrayList<>();

    private int helpDisplayedDescr;
    private int helpDisplayedLetters;

    /**
     * This is a nested Parcelable. It is written last and read last.
     */
    private CurrentWord currentWord;

    public CurrentGame() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: four ints, the played-categories array, the
     * category string list, the typed word list, then the current word. A change to either side
     * must be mirrored in the other.
     */
    private CurrentGame(Parcel in) {
        currentLevel = in.readInt();
        totalScore = in.readInt();
        helpDisplayedDescr = in.readInt();
        helpDisplayedLetters = in.readInt();
        // readArray yields Object[], so each element is cast back to String and added to the set
        // created by the field initialiser.
        Object[] playedCategoriesArray = in.readArray(String.class.getClassLoader());
        for (int i = 0; i < playedCategoriesArray.length; i++) {
            playedCategories.add((String) playedCategoriesArray[i]);
        }

        // These calls fill the lists already created by the field initialisers rather than
        // replacing them.
        in.readStringList(allCategories);
        in.readTypedList(allWords, Word.CREATOR);
        currentWord = in.readParcelable(CurrentWord.class.getClassLoader());
    }

    public CurrentWord getCurrentWord() {
        return currentWord;
    }

    public void setCurrentWord(CurrentWord currentWord) {
        this.currentWord = currentWord;
    }

    public int getHelpDisplayedDescr() {
        return helpDisplayedDescr;
    }

    public void setHelpDisplayedDescr(int helpDisplayedDescr) {
        this.helpDisplayedDescr = helpDisplayedDescr;
    }

    public int getHelpDisplayedLetters() {
        return helpDisplayedLetters;
    }

    public void setHelpDisplayedLetters(int helpDisplayedLetters) {
        this.helpDisplayedLetters = helpDisplayedLetters;
    }

    /**
     * Levels are stored zero-based, so a stored level of 0 is shown as 1.
     */
    public int getDisplayedCurrentLevel() {
        return currentLevel + 1;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Returns the field itself, not a copy, so callers that add to it change this game.
     */
    public Set<String> getPlayedCategories() {
        return playedCategories;
    }

    public void setPlayedCategories(Set<String> playedCategories) {
        this.playedCategories = playedCategories;
    }

    public List<String> getAllCategories() {
        return allCategories;
    }

    public void setAllCategories(List<String> allCategories) {
        this.allCategories = allCategories;
    }

    public List<Word> getAllWords() {
        return allWords;
    }

    public void setAllWords(List<Word> allWords) {
        this.allWords = allWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentLevel);
        dest.writeInt(totalScore);
        dest.writeInt(helpDisplayedDescr);
        dest.writeInt(helpDisplayedLetters);
        // toArray gives an Object[] of the set's strings, which matches the readArray call in the
        // Parcel constructor.
        dest.writeArray(playedCategories.toArray());
        dest.writeStringList(allCategories);
        dest.writeTypedList(allWords);
        dest.writeParcelable(currentWord, flags);
    }

    /**
     * The framework and readParcelable use this to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CurrentGame> CREATOR
            = new Parcelable.Creator<CurrentGame>() {
        public CurrentGame createFromParcel(Parcel in) {
            return new CurrentGame(in);
        }

        public CurrentGame[] newArray(int size) {
            return new CurrentGame[size];
        }
    };
}
