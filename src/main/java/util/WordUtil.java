/*
 * Loads words from Android resources and picks random words by category. getAllCategories reads
 * the categories array and swaps its "shuffled" entry for a localized label. getAllWords walks
 * that list and, for every other category, loads the array resource named "cat" plus the
 * category's position, then parses each entry into a Word. An instance holds a word list and
 * returns a random word from one category, or from the whole list when the shuffled label is
 * passed.
 */
package util;

import android.app.Activity;

import com.simapps.hangman.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import model.Word;

public class WordUtil {

    private static final String WORD_LEVEL_DELIMITER = "@@@";
    private static final String SHUFFLED_CATEGORY = "shuffled";

    private Activity context;
    List<Word> allWords;

    public WordUtil(Activity context, List<Word> allWords) {
        this.context = context;
        this.allWords = allWords;
    }

    public Word getRandomWordForCategory(String category) {
        List<Word> words;
        // The shuffled label selects from the whole list instead of filtering by category.
        if (category.equals(getShuffledCategoryLabel(context))) {
            words = allWords;
        } else {
            words = getWordsForCategory(category);
        }

        // nextInt throws IllegalArgumentException when the chosen list is empty, for example when
        // no word has the given category.
        return words.get(new Random().nextInt(words.size()));
    }

    public static List<Word> getAllWords(Activity context) {
        List<Word> words = new ArrayList<>();

        List<String> categories = WordUtil.getAllCategories(context);
        // catIndex advances for every category, including the shuffled one, so resource names
        // follow positions in the categories array. For example, with shuffled at position 0, the
        // first real category loads cat1.
        int catIndex = 0;
        for (String cat : categories) {
            if (!cat.equals(WordUtil.getShuffledCategoryLabel(context))) {
                String wordsValuesArrayId = "cat" + catIndex;
                int wordsResourceId = context.getResources().getIdentifier(wordsValuesArrayId, "array", context.getPackageName());
                String[] wordsArray = context.getResources().getStringArray(wordsResourceId);
                for (int i = 0; i < wordsArray.length; i++) {
                    String wordInfo = wordsArray[i];
                    // For example, "dog@@@a pet@@@2" gives the word "Dog", the description "A pet"
                    // and level 2.
                    String[] split = wordInfo.split(WORD_LEVEL_DELIMITER);
                    String word = capitalize(split[0]);
                    String descr = capitalize(split[1]);
                    int level = Integer.valueOf(split[2]);
                    words.add(new Word(word, descr, cat, level));
                }
            }
            catIndex++;
        }

        return words;
    }

    public static String capitalize(String s) {
        // Empty strings are returned unchanged. For example, "abc" becomes "Abc".
        return s.length() == 0 ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    private static String getShuffledCategoryLabel(Activity context) {
        return context.getResources().getString(R.string.shuffle_category_label);
    }

    public static List<String> getAllCategories(Activity context) {
        List<String> categories = new ArrayList<>();

        String[] categoriesArray = context.getResources().getStringArray(R.array.categories);
        for (int i = 0; i < categoriesArray.length; i++) {
            String category = categoriesArray[i];
            // The raw value "shuffled" is replaced by the label, so the label comparisons
            // elsewhere in this class match this entry.
            if (category.equals(SHUFFLED_CATEGORY)) {
                category = getShuffledCategoryLabel(context);
            }
            categories.add(category);
        }

        return categories;
    }

    /**
     * Keeps words whose category matches exactly, with case-sensitive comparison.
     */
    private List<Word> getWordsForCategory(String category) {
        List<Word> results = new ArrayList<>();

        for (Word word : allWords) {
            if (word.getCategory().equals(category)) {
                results.add(word);
            }
        }

        return results;
    }
}
