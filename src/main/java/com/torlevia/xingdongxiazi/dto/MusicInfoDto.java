/*
 * Reaching a song field takes three steps: getData(), then getSongInfo(), then the field's getter.
 * Each level may be null if the reply omits it. Every song field is a string, so numbers and
 * letters must be parsed or split by callers.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply with the next song of the quiz: data.songInfo holds its id, the audio path, the answer,
 * the letters to pick from (option) and the coins it pays.
 */
public class MusicInfoDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private SongInfoDTO songInfo;

        public SongInfoDTO getSongInfo() {
            return songInfo;
        }

        public static class SongInfoDTO {

            private String id;
            /**
             * A string here, unlike the int coin of daily task rows, so it must be parsed before
             * any arithmetic.
             */
            private String coin;
            private String option;
            private String song_path;
            private String answer;

            public String getId() {
                return id;
            }

            public String getCoin() {
                return coin;
            }

            public String getOption() {
                return option;
            }

            public String getSong_path() {
                return song_path;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
