/*
 * Drives the song quiz tab of a signed-in user: each test reads the current song from the
 * backend's data, plays it with music_control, spells an answer by tapping letter tiles and then
 * checks the dialog, the toast, the coins the backend stores and whether the next song was served.
 * The setup registers every song file with ShadowMediaPlayer so the app's players can prepare, and
 * records each MediaPlayer the app creates. Tiles are reached by adapter position in two
 * RecyclerViews: key_word_list holds the letters to choose from, music_name_list the answer slots
 * they move into.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.ContentApi;
import com.google.gson.JsonObject;
import com.torlevia.xingdongxiazi.view.MusicFailDialog;
import com.torlevia.xingdongxiazi.view.MusicSuccessDialog;
import com.torlevia.xingdongxiazi.view.WatchAdDoubleDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The song quiz tab: a song plays, the answer is spelt from the letter tiles and the server judges it. */
public class SongQuizTest extends AppTest {
    /**
     * Filled in creation order by the create listener; the tests check players.get(0) even after
     * the next song loads, so they expect the tab to keep playing through its first player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Runs before each test; with a preparation delay of 0 every registered song prepares at once,
     * until a test registers the same URLs again with other info.
     */
    @Before
    public void openQuiz() throws Exception {
        // the host's part: the media player knows the song files the backend serves
        ContentApi.songFiles(backend.url()).forEach((url, ms) ->
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 0)));
        // Set before signing in and opening the tab, so every player the app creates from then on
        // is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        startSignedIn("token-xiaoming");
        device.tap("猜歌");
    }

    /** The song the server serves the user now. */
    private JsonObject song() {
        // song_turns maps a user id, as a string key, to the id of the song served now; key "1" is
        // the same user whose coins coins() reads. A test that compares song() before and after an
        // answer sees a different row once the turn moves on.
        return backend.find("songs", "id", backend.db.getAsJsonObject("song_turns").get("1").getAsString());
    }

    private RecyclerView list(String id) {
        return (RecyclerView) device.find(id);
    }

    private String letter(String id, int i) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for such a tile ends in a NullPointerException.
        return ((TextView) list(id).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.music_name)).getText().toString();
    }

    private void tapItem(String id, int i) {
        list(id).findViewHolderForAdapterPosition(i).itemView.performClick();
        // The 300 ms lets the click's work on the main looper run before the next tap.
        device.settle(300);
    }

    /** Spells the text from the tiles: each letter from the first tile that still holds it. */
    private void spell(String text) {
        // Each letter is searched from tile 0 again, and a used tile then shows a space, so a
        // repeated letter takes the next tile that holds it: for "AA" with tiles "ABA", the first
        // A takes tile 0 and the second tile 2. A letter on no tile runs i past the last tile and
        // fails in letter().
        for (char ch : text.toCharArray()) {
            int i = 0;
            while (!letter("key_word_list", i).equals(String.valueOf(ch))) i++;
            tapItem("key_word_list", i);
        }
        // The longer wait lets the full answer reach the backend and its reply bring up the
        // dialog.
        device.settle(500);
    }

    private int coins() {
        return backend.find("users", "id", 1).get("coin_number").getAsInt();
    }

    @Test
    public void aRightAnswerPaysTheSongsCoinsAndTheVideoDoublesThem() {
        JsonObject song = song();
        // The balance is read before the answer so the payout can be measured as a difference.
        int coin = song.get("coin").getAsInt(), before = coins();
        device.tap("music_control");
        // With a preparation delay of 0, the first tap both prepares and starts the player.
        assertTrue(players.get(0).isPlaying());

        spell(song.get("answer").getAsString());
        assertTrue(device.dialog() instanceof MusicSuccessDialog);
        assertEquals("+" + coin, device.text("score_text"));
        assertEquals(before + coin, coins());
        // JsonObject equality compares content, so this holds only if the backend moved the user
        // to another song.
        assertNotEquals(song, song()); // the next song is loaded and plays
        assertTrue(players.get(0).isPlaying());

        device.tap("watch_ad_layout");
        // The double dialog appears only after the video flow ends, so it is polled for up to 3 s
        // instead of checked after the tap's 300 ms.
        assertTrue(device.waitFor(() -> device.dialog() instanceof WatchAdDoubleDialog, 3000));
        assertEquals("+" + coin, device.text("coin_text"));
        // Paid once for the answer and once more for the video: a song worth 10 from a balance of
        // 100 leaves 120.
        assertEquals(before + 2 * coin, coins());
    }

    @Test
    public void aFailedAdRequestClosesTheSpinner() {
        spell(song().get("answer").getAsString());
        // Set after the answer is spelt, so only the later ad request goes to this closed local
        // port and fails.
        MyApplication.AdIPString = "http://127.0.0.1:1";
        device.tap("watch_ad_layout");
        device.settle(1000);
        // No dialog stays shown over the quiz once the ad request failed.
        assertNull(device.dialog());
    }

    @Test
    public void pauseWhileTheSongStillPreparesKeepsItSilent() {
        // the songs now prepare only when the test says so
        ContentApi.songFiles(backend.url()).forEach((url, ms) ->
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, -1)));
        // Play and then pause while the player still prepares; with a delay of -1 it prepares only
        // when the test calls the prepared listener.
        device.tap("music_control");
        device.tap("music_control");
        // The prepared event arriving after the pause must not start the song.
        shadowOf(players.get(0)).invokePreparedListener();
        assertFalse(players.get(0).isPlaying());

        // A new play tap followed by preparation does start it.
        device.tap("music_control");
        shadowOf(players.get(0)).invokePreparedListener();
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void aWrongAnswerShowsTheFailDialogAndTheNextSong() {
        JsonObject song = song();
        int before = coins();
        // The wrong answer takes option letters that are not in the answer, up to the answer's
        // length: answer "AB" with option "ABCDE" gives "CD".
        String answer = song.get("answer").getAsString(), option = song.get("option").getAsString(), wrong = "";
        for (char ch : option.toCharArray()) {
            if (answer.indexOf(ch) < 0 && wrong.length() < answer.length()) wrong += ch;
        }
        spell(wrong);
        assertTrue(device.dialog() instanceof MusicFailDialog);
        assertEquals(before, coins());
        assertNotEquals(song, song());
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void theServersRefusalShowsItsMessageAndKeepsTheAnswer() {
        // A limit of 0 makes the backend refuse every answer today.
        backend.db.addProperty("song_daily_limit", 0);
        JsonObject song = song();
        spell(song.get("answer").getAsString());
        assertEquals("今天的答题次数已用完，明天再来吧", device.lastToast());
        assertNull(device.dialog());
        assertEquals(song, song());
        // The spelt letters stay in the answer slots after the refusal.
        assertEquals(song.get("answer").getAsString().substring(0, 1), letter("music_name_list", 0));
    }

    @Test
    public void aLetterTakenBackReturnsToItsTile() {
        // The tiles show option's characters in order, so the last tile holds its last one;
        // tapping it moves that letter to the first answer slot and leaves a space on the tile,
        // and tapping the slot reverses both.
        String option = song().get("option").getAsString(), last = option.substring(option.length() - 1);
        tapItem("key_word_list", option.length() - 1);
        assertEquals(last, letter("music_name_list", 0));
        assertEquals(" ", letter("key_word_list", option.length() - 1));

        tapItem("music_name_list", 0);
        assertEquals(" ", letter("music_name_list", 0));
        assertEquals(last, letter("key_word_list", option.length() - 1));
    }
}
