/*
 * Mutable holder for one response with the same outer shape as ConfigBean: an int code, msg and
 * time text, and a DataDTO payload. DataDTO pairs two coin strings and an int successions count
 * with two lists: SigninConfigDTO entries of times and coin, and SigninDataDTO entries of
 * create_date_text and an int is_signin. Getters return the stored objects themselves, so no
 * copying happens between holder and caller.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

public class SignListDto {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * signin is typed Object, so this class fixes no shape for it; callers must check its
         * runtime type before casting.
         */
        private Object signin;
        /**
         * Coin totals are kept as Strings, not numbers; arithmetic needs parsing first, and they
         * are null when unset.
         */
        private String user_coin_today;
        private String user_coin;
        private int successions;
        private List<SigninConfigDTO> signin_config;
        private List<SigninDataDTO> signin_data;

        public Object getSignin() {
            return signin;
        }

        public void setSignin(Object signin) {
            this.signin = signin;
        }

        public String getUser_coin_today() {
            return user_coin_today;
        }

        public void setUser_coin_today(String user_coin_today) {
            this.user_coin_today = user_coin_today;
        }

        public String getUser_coin() {
            return user_coin;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public int getSuccessions() {
            return successions;
        }

        public void setSuccessions(int successions) {
            this.successions = successions;
        }

        public List<SigninConfigDTO> getSignin_config() {
            return signin_config;
        }

        public void setSignin_config(List<SigninConfigDTO> signin_config) {
            this.signin_config = signin_config;
        }

        public List<SigninDataDTO> getSignin_data() {
            return signin_data;
        }

        public void setSignin_data(List<SigninDataDTO> signin_data) {
            this.signin_data = signin_data;
        }

        public static class SigninConfigDTO {

            private int times;
            /**
             * coin is a String here too, while times is an int that defaults to 0.
             */
            private String coin;

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }

        public static class SigninDataDTO {

            private String create_date_text;
            /**
             * is_signin is an int, not a boolean, so callers compare it to a number; it is 0 when
             * never set.
             */
            private int is_signin;

            public String getCreate_date_text() {
                return create_date_text;
            }

            public void setCreate_date_text(String create_date_text) {
                this.create_date_text = create_date_text;
            }

            public int getIs_signin() {
                return is_signin;
            }

            public void setIs_signin(int is_signin) {
                this.is_signin = is_signin;
            }
        }
    }
}
