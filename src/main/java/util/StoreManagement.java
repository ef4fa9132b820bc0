/*
 * Wraps the app's private SharedPreferences file "scores" to persist the high score, the
 * games-played count, the sound setting and the preferred difficulty. Each getter falls back to 0
 * or false when its key is absent, and each writer commits its change before returning.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreManagement {
    public static String HIGH_SCORE = "HIGH_SCORE";
    public static String GAMES_PLAYED = "GAMES_PLAYED";
    public static String SOUND_ON = "SOUND_ON";
    public static String PREFERRED_DIFFICULTY = "PREFERRED_DIFFICULTY";

    public static String SHARED_PREFS_NAME = "scores";

    private SharedPreferences prefs;

    public StoreManagement(Context context) {
        this.prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getHighScore() {
        return prefs.getInt(HIGH_SCORE, 0);
    }

    public int getPreferredDifficulty() {
        return prefs.getInt(PREFERRED_DIFFICULTY, 0);
    }

    /**
     * Sound reads as off until updateSoundOn stores a value.
     */
    public boolean isSoundOn() {
        return prefs.getBoolean(SOUND_ON, false);
    }

    public int getGamesPlayed() {
        return prefs.getInt(GAMES_PLAYED, 0);
    }

    /**
     *
     * @param score
     * @return true if score is the best score
     */
    public boolean putHighScore(int score) {
        // Only a strictly greater score is stored. For example, with a stored 50, a score of 50
        // returns false and leaves the value unchanged.
        int highScore = getHighScore();

        if (score > highScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(HIGH_SCORE, score);
            // commit writes synchronously on the calling thread.
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the stored count (0 if absent), adds one and commits, so the first call stores 1.
     */
    public void incrementGamesPlayed() {
        int gamesPlayed = getGamesPlayed();
        gamesPlayed++;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(GAMES_PLAYED, gamesPlayed);
        editor.commit();
    }

    public void updateSoundOn(boolean soundOn) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SOUND_ON, soundOn);
        editor.commit();
    }
}
