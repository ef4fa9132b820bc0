/*
 * Checks that StoreManagement keeps its records in storage rather than fields: every call uses a
 * fresh instance, so any value read back must have been persisted.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreManagementTest {

    private StoreManagement newStore() {
        return new StoreManagement(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlyAStrictlyHigherScoreIsKept() {
        assertTrue(newStore().putHighScore(5));
        // A tie and a lower score are both refused and leave 5 stored.
        assertFalse(newStore().putHighScore(5));
        assertFalse(newStore().putHighScore(4));
        assertEquals(5, newStore().getHighScore());
    }

    @Test
    public void recordsAndSoundAreKeptAcrossInstances() {
        // Preferred difficulty reads 0 before anything is stored.
        assertEquals(0, newStore().getPreferredDifficulty());
        newStore().incrementGamesPlayed();
        newStore().incrementGamesPlayed();
        newStore().updateSoundOn(true);

        assertEquals(2, newStore().getGamesPlayed());
        assertTrue(newStore().isSoundOn());
    }
}
