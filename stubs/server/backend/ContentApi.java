/*
 * Part of the backend stand-in: the song quiz and the partner-app downloads, seeded from content.json. The quiz
 * serves each user the songs they have not answered yet in turn (a song's audio is a short tune built from its
 * notes), judges an answer once, pays the song's coins for a right one, and refuses answers past the daily limit
 * with code 10002. The double-coins video (flag "musicAd") pays a right answer's coins once more.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class ContentApi {
    private static final int RATE = 8000, NOTE_MS = 2000;

    private ContentApi() {
    }

    static void register(Backend b) {
        for (JsonElement e : b.list("songs")) {
            JsonObject s = e.getAsJsonObject();
            b.route(songPath(s), c -> new Backend.Raw(wav(s.getAsJsonArray("notes")), "audio/wav"));
        }
        b.route("/api/song/songList", c -> {
            String uid = c.user().get("id").getAsString();
            JsonArray songs = b.list("songs");
            JsonObject turns = b.db.getAsJsonObject("song_turns");
            int last = 0;
            for (int i = 0; i < songs.size(); i++) {
                if (turns.has(uid) && songs.get(i).getAsJsonObject().get("id").equals(turns.get(uid))) last = i + 1;
            }
            for (int i = 0; i < songs.size(); i++) {
                JsonObject s = songs.get((last + i) % songs.size()).getAsJsonObject();
                if (answer(b, uid, s.get("id").getAsString()) != null) continue;
                turns.add(uid, s.get("id"));
                return Backend.obj("songInfo", Backend.obj("id", s.get("id").getAsString(), "coin", s.get("coin").getAsString(),
                        "option", s.get("option").getAsString(), "answer", s.get("answer").getAsString(),
                        "song_path", b.url() + songPath(s)));
            }
            throw new Backend.Fail("歌曲已经全部猜完了");
        });
        b.route("/api/song/answerQuestion", c -> {
            JsonObject user = c.user(), song = b.find("songs", "id", c.param("song_id"));
            String uid = user.get("id").getAsString(), today = LocalDate.now().toString();
            if (song == null) throw new Backend.Fail("歌曲不存在");
            if (answer(b, uid, c.param("song_id")) != null) throw new Backend.Fail(10002, "这首歌已经答过了");
            int answeredToday = 0;
            for (JsonElement e : b.list("song_answers")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("user_id").getAsString().equals(uid) && a.get("date").getAsString().equals(today)) answeredToday++;
            }
            if (answeredToday >= b.db.get("song_daily_limit").getAsInt()) throw new Backend.Fail(10002, "今天的答题次数已用完，明天再来吧");
            boolean right = song.get("answer").getAsString().equals(c.param("answer"));
            b.list("song_answers").add(Backend.obj("user_id", uid, "song_id", c.param("song_id"), "date", today, "right", right));
            if (!right) throw new Backend.Fail("答错了");
            user.addProperty("coin_number", user.get("coin_number").getAsInt() + song.get("coin").getAsInt());
            return null;
        });
        AdApi.FLAGS.put("musicAd", (b1, user, extra) -> {
            JsonObject a = answer(b1, user.get("id").getAsString(), extra.get("song_id").getAsString());
            if (a == null || !a.get("right").getAsBoolean()) throw new Backend.Fail("这首歌还没有答对");
            if (a.has("doubled")) throw new Backend.Fail("这首歌的金币已经翻倍过了");
            a.addProperty("doubled", true);
            return b1.find("songs", "id", extra.get("song_id").getAsString()).get("coin").getAsInt();
        });
        b.route("/api/index/appManagementList", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("apps")) out.add(app(b, e.getAsJsonObject()));
            return out;
        });
        b.route("/api/index/appManagementInfo", c -> {
            c.user();
            JsonObject a = b.find("apps", "id", c.param("id"));
            if (a == null) throw new Backend.Fail("应用不存在");
            return app(b, a);
        });
        for (JsonElement e : b.list("apps")) {
            b.route(apkPath(e.getAsJsonObject()), c -> new Backend.Raw(new byte[32 * 1024], "application/vnd.android.package-archive"));
        }
    }

    /** The user's answer to a song, or null. */
    private static JsonObject answer(Backend b, String uid, String songId) {
        for (JsonElement e : b.list("song_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("user_id").getAsString().equals(uid) && a.get("song_id").getAsString().equals(songId)) return a;
        }
        return null;
    }

    /** The song files a backend at baseUrl serves, with their lengths in ms: what the host tells its media player. */
    public static Map<String, Integer> songFiles(String baseUrl) {
        Map<String, Integer> out = new HashMap<>();
        for (JsonElement e : new Backend().list("songs")) {
            out.put(baseUrl + songPath(e.getAsJsonObject()), e.getAsJsonObject().getAsJsonArray("notes").size() * NOTE_MS);
        }
        return out;
    }

    private static String songPath(JsonObject song) {
        return "/song/" + song.get("id").getAsString() + ".wav";
    }

    private static String apkPath(JsonObject app) {
        return "/download/" + app.get("package_name").getAsString() + ".apk";
    }

    /** An app as the list and the details answer it: its record with the URLs of its pictures and package. */
    private static JsonObject app(Backend b, JsonObject a) {
        JsonObject out = a.deepCopy();
        String pics = b.url() + "/uploads/app/" + a.get("id").getAsString();
        out.addProperty("app_logo", pics + "_logo.png");
        out.addProperty("background_image", pics + "_background.png");
        out.addProperty("details_image", pics + "_details.png");
        out.addProperty("download_url", b.url() + apkPath(a));
        return out;
    }

    /** 8-bit mono PCM WAV: each note a square wave of NOTE_MS at its frequency. */
    private static byte[] wav(JsonArray notes) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (JsonElement n : notes) {
            int period = RATE / n.getAsInt();
            for (int i = 0; i < RATE * NOTE_MS / 1000; i++) pcm.write(i % period < period / 2 ? 168 : 88);
        }
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + pcm.size()).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(pcm.size());
        return ByteBuffer.allocate(44 + pcm.size()).put(h.array()).put(pcm.toByteArray()).array();
    }
}
