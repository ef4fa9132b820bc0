/*
 * Checks WordUtil against the app's resources: the category labels in order, the word catalogue
 * built from them, and random draws per category or across all.
 */
package util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.simapps.hangman.MainActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.Word;

@RunWith(RobolectricTestRunner.class)
public class WordUtilTest {

    /**
     * Setting up MainActivity gives a context whose resources hold the category and word arrays.
     */
    private final Activity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void categoriesShowTheShuffledLabel() {
        // "All categories" is the label that draws from every category.
        assertEquals(Arrays.asList("Cities", "All categories", "Food", "Animals"), WordUtil.getAllCategories(activity));
    }

    @Test
    public void catalogueReadsTheArrayAtEachCategoryIndex() {
        List<Word> words = WordUtil.getAllWords(activity);

        assertEquals(11, words.size());
        Word food = words.get(5);
        assertEquals("Mămăligă", food.getWord());
        assertEquals("A maize porridge", food.getDescr());
        assertEquals("Food", food.getCategory());
        assertEquals(2, food.getLevel());
        assertEquals("Animals", words.get(8).getCategory());
    }

    @Test
    public void drawTakesTheCategoryOrAllWordsForTheShuffledLabel() {
        WordUtil wordUtil = new WordUtil(activity, WordUtil.getAllWords(activity));
        Set<String> shuffledCategories = new HashSet<>();
        // Two hundred draws: each Food draw must stay Food, and the shuffled label must reach all
        // three real categories.
        for (int i = 0; i < 200; i++) {
            assertEquals("Food", wordUtil.getRandomWordForCategory("Food").getCategory());
            shuffledCategories.add(wordUtil.getRandomWordForCategory("All categories").getCategory());
        }
        assertEquals(new HashSet<>(Arrays.asList("Cities", "Food", "Animals")), shuffledCategories);
    }
}
