/*
 * Runs one hangman screen: builds or restores a CurrentGame, draws words from the spinner's
 * category, and sends typed guesses and letter help through press, which scores a solve or starts
 * a fresh game after too many misses. Game state lives in currentGame and is parcelled into the
 * Bundle on teardown, while records and the sound setting live in StoreManagement. Each change
 * ends in show, which redraws the screen from that state.
 */
package com.simapps.hangman;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import model.CurrentGame;
import model.CurrentWord;
import model.Word;
import util.Constants;
import util.HangManGameService;
import util.StoreManagement;
import util.WordUtil;

/**
 * The game's screen: draws words, takes guesses and help requests, and keeps the game across a
 * recreated screen.
 */
public class MainActivity extends Activity {

    private static final String CURRENT_GAME = "CURRENT_GAME";

    private final HangManGameService gameService = new HangManGameService();
    private StoreManagement storeManagement;
    private WordUtil wordUtil;
    private CurrentGame currentGame;

    private Spinner category;
    private TextView word;
    private TextView status;
    private TextView message;
    private EditText letter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        category = findViewById(R.id.category);
        word = findViewById(R.id.word);
        status = findViewById(R.id.status);
        message = findViewById(R.id.message);
        letter = findViewById(R.id.letter);
        storeManagement = new StoreManagement(this);

        // A restored game brings its own catalogue and current word, so the resources are read
        // only on a first start.
        if (savedInstanceState != null) {
            currentGame = savedInstanceState.getParcelable(CURRENT_GAME);
        } else {
            currentGame = new CurrentGame();
            currentGame.setAllCategories(WordUtil.getAllCategories(this));
            currentGame.setAllWords(WordUtil.getAllWords(this));
        }
        wordUtil = new WordUtil(this, currentGame.getAllWords());
        // Set before newWord, which reads the spinner's selected item to choose the category.
        category.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, currentGame.getAllCategories()));
        if (currentGame.getCurrentWord() == null) {
            newWord();
        }

        findViewById(R.id.guess).setOnClickListener(v -> guess());
        findViewById(R.id.new_word).setOnClickListener(v -> {
            newWord();
            show("");
        });
        findViewById(R.id.letter_help).setOnClickListener(v -> {
            // The letter given goes through press like a typed guess, so it can solve and score
            // the word.
            currentGame.setHelpDisplayedLetters(currentGame.getHelpDisplayedLetters() + 1);
            press(gameService.getCorrectNotFoundLetter(currentGame.getCurrentWord()));
        });
        findViewById(R.id.descr_help).setOnClickListener(v -> showDescr());

        CheckBox sound = findViewById(R.id.sound);
        // Checked before the listener is attached, so loading the stored value does not write it
        // back.
        sound.setChecked(storeManagement.isSoundOn());
        sound.setOnCheckedChangeListener((button, soundOn) -> storeManagement.updateSoundOn(soundOn));
        show("");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CURRENT_GAME, currentGame);
    }

    /**
     * Draws a word from the selected category; a word drawn again starts with no letters found.
     */
    private void newWord() {
        String selectedCategory = (String) category.getSelectedItem();
        Word randomWord = wordUtil.getRandomWordForCategory(selectedCategory);
        // Found letters are kept on the Word itself, so they are emptied before a new round on it
        // begins.
        randomWord.getFoundLetters().clear();
        currentGame.setCurrentWord(new CurrentWord(randomWord));
        currentGame.getPlayedCategories().add(selectedCategory);
    }

    private void guess() {
        // Lowercased to match the lowercase found letters, so typing "E" finds an "e".
        String pressedLetter = letter.getText().toString().toLowerCase();
        // Cleared first so the field is empty for the next guess either way.
        letter.setText("");
        if (pressedLetter.isEmpty()) {
            show(getString(R.string.empty_guess));
        } else {
            press(pressedLetter);
        }
    }

    /**
     * Presses a letter; a solved word scores its level and a sixth wrong answer ends the game.
     * Either way the next word is drawn.
     */
    private void press(String pressedLetter) {
        CurrentWord currentWord = currentGame.getCurrentWord();
        // The local keeps pointing at this word even after newWord replaces the game's current
        // one.
        gameService.pressedLetter(pressedLetter, currentWord);
        String text = "";

        // A solve is checked first, so a press that completes the word never counts toward a loss.
        if (gameService.isAnswerFound(currentWord)) {
            // Adds the word's level: a level-2 word at score 5 gives 7.
            currentGame.setTotalScore(currentGame.getTotalScore() + currentWord.getCurrentWord().getLevel());
            currentGame.setCurrentLevel(currentGame.getCurrentLevel() + 1);
            text = getString(R.string.solved, currentWord.getCurrentWord().getWord());
            // True only for a score strictly above the stored one, so tying the record adds no
            // line.
            if (storeManagement.putHighScore(currentGame.getTotalScore())) {
                text += "\n" + getString(R.string.new_high_score);
            }
            newWord();
        } else if (currentWord.getNrOfWrongAnswers() >= Constants.MAX_WRONG_ANSWERS) {
            text = getString(R.string.lost, currentWord.getCurrentWord().getWord());
            storeManagement.incrementGamesPlayed();
            // Level, score and help counts start over, while the catalogue lists are reused rather
            // than read again.
            CurrentGame newGame = new CurrentGame();
            newGame.setAllCategories(currentGame.getAllCategories());
            newGame.setAllWords(currentGame.getAllWords());
            currentGame = newGame;
            newWord();
        }
        show(text);
    }

    /**
     * Shows the description, counting the help once per word.
     */
    private void showDescr() {
        CurrentWord currentWord = currentGame.getCurrentWord();
        // The flag belongs to this CurrentWord, so each newly drawn word can count once.
        if (!currentWord.isDescrAlreadyDisplayedForCurrentWord()) {
            currentWord.setDescrAlreadyDisplayedForCurrentWord(true);
            currentGame.setHelpDisplayedDescr(currentGame.getHelpDisplayedDescr() + 1);
        }
        show(currentWord.getCurrentWord().getDescr());
    }

    private void show(String text) {
        word.setText(gameService.getCurrentWordState(currentGame.getCurrentWord().getCurrentWord()));
        // Order: displayed level, score, wrong count and its limit, letter and description help
        // counts, stored high score, games played, preferred difficulty.
        status.setText(getString(R.string.status, currentGame.getDisplayedCurrentLevel(),
                currentGame.getTotalScore(), currentGame.getCurrentWord().getNrOfWrongAnswers(),
                Constants.MAX_WRONG_ANSWERS, currentGame.getHelpDisplayedLetters(),
                currentGame.getHelpDisplayedDescr(), storeManagement.getHighScore(),
                storeManagement.getGamesPlayed(), storeManagement.getPreferredDifficulty()));
        message.setText(text);
    }
}
