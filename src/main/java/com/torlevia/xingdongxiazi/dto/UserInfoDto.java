/*
 * Parsed profile of the signed-in user, read only through getters. Identifiers and counts (id,
 * pid, is_fenxiao, coin_number) are ints, while money, level and the withdrawal rule stay text, so
 * they can be shown without formatting.
 */
package com.torlevia.xingdongxiazi.dto;

/**
 * Reply of getUserInfoByToken, the signed-in user's profile. Text fields go straight to setText;
 * shortplay_unlock is the number of episodes one ad unlocks, as text.
 */
public class UserInfoDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * The int fields default to 0 when the reply omits them, so a real 0 cannot be told apart
         * from a missing value.
         */
        private int id;
        private String mobile;
        private int pid;
        private int is_fenxiao;
        private String avatar;
        private String nickname;
        private String level;
        /**
         * Whole coins as an int, unlike money, which keeps its text form.
         */
        private int coin_number;
        private String money;
        private String withdraw_rule;
        private String kf_ercode;
        private String kf_tel;
        private String shortplay_unlock;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPid() {
            return pid;
        }

        public int getIs_fenxiao() {
            return is_fenxiao;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public int getCoin_number() {
            return coin_number;
        }

        public String getMoney() {
            return money;
        }

        public String getWithdraw_rule() {
            return withdraw_rule;
        }

        public String getKf_ercode() {
            return kf_ercode;
        }

        public String getKf_tel() {
            return kf_tel;
        }

        public String getShortplay_unlock() {
            return shortplay_unlock;
        }
    }
}
