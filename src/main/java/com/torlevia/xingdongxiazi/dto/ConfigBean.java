/*
 * Mutable holder for one response: an int code, msg and time text, and a DataDTO payload. DataDTO
 * carries string settings and a list of WithdrawListDTO entries, each with a coin string, an
 * amount and a selection flag that has a setter like the other fields. Every getter returns the
 * stored object itself, so changes made through a returned list are seen by every holder of the
 * bean.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

public class ConfigBean {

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

    /**
     * Every value here is kept as a String, including withdraw_day_number and app_version, so any
     * numeric use needs parsing by the caller; fields that are never set stay null.
     */
    public static class DataDTO {

        private String fenxiao_rule;
        private String wechat_mch_id;
        private String wechat_open_appid;
        private String version_desc;
        private String withdraw_day_number;
        private String app_download_url;
        private String app_version;
        private List<WithdrawListDTO> withdraw_list;

        public String getFenxiao_rule() {
            return fenxiao_rule;
        }

        public void setFenxiao_rule(String fenxiao_rule) {
            this.fenxiao_rule = fenxiao_rule;
        }

        public String getWechat_mch_id() {
            return wechat_mch_id;
        }

        public void setWechat_mch_id(String wechat_mch_id) {
            this.wechat_mch_id = wechat_mch_id;
        }

        public String getWechat_open_appid() {
            return wechat_open_appid;
        }

        public void setWechat_open_appid(String wechat_open_appid) {
            this.wechat_open_appid = wechat_open_appid;
        }

        public String getVersion_desc() {
            return version_desc;
        }

        public void setVersion_desc(String version_desc) {
            this.version_desc = version_desc;
        }

        /**
         * Returns the field itself, not a copy; it is null until setWithdraw_list is called.
         */
        public List<WithdrawListDTO> getWithdraw_list() {
            return withdraw_list;
        }

        public void setWithdraw_list(List<WithdrawListDTO> withdraw_list) {
            this.withdraw_list = withdraw_list;
        }

        public String getWithdraw_day_number() {
            return withdraw_day_number;
        }

        public void setWithdraw_day_number(String withdraw_day_number) {
            this.withdraw_day_number = withdraw_day_number;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public void setApp_download_url(String app_download_url) {
            this.app_download_url = app_download_url;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public static class WithdrawListDTO {
            /**
             * No constructor sets this flag, so it starts false; setSelected and isSelected are
             * its only accessors.
             */
            private boolean isSelected;
            private String coin;
            private double money;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public double getMoney() {
                return money;
            }

            /**
             * The parameter is an int widened into the double field, so only whole amounts can be
             * set here: setMoney(5) makes getMoney return 5.0.
             */
            public void setMoney(int money) {
                this.money = money;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }
    }
}
