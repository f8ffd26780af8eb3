/*
 * Parsed reply for the team screen, nested three deep: the reply's data holds the user's own
 * fields plus myTeamList, and myTeamList's data holds the member list. Every value, including
 * level and the commission amounts, stays a string, so the screen can show it as sent. Only
 * getters exist, so an instance is filled solely by parsing.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * Reply of userData for the team screen: the invite link and code, the user's level and total
 * commission, and the invited members. The JSON keys mix camel and snake case as named here.
 */
public class UserCodeDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String inviteUrl;
        private String level;
        private String invite_code;
        private String myCommission;
        /**
         * A wrapper object, not the list itself: the members are one level further down, in its
         * data.
         */
        private MyTeamListDTO myTeamList;

        public String getInviteUrl() {
            return inviteUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getMyCommission() {
            return myCommission;
        }

        public MyTeamListDTO getMyTeamList() {
            return myTeamList;
        }

        public static class MyTeamListDTO {

            private List<Data> data;

            public List<Data> getData() {
                return data;
            }

            /**
             * One team member: phone, last sign-in, the commission earned from them, avatar url.
             */
            public static class Data {

                private String mobile;
                private String logintime_text;
                /**
                 * The commission earned from this member, kept as text like myCommission.
                 */
                private String sid_comm;
                private String avatar;

                public String getMobile() {
                    return mobile;
                }

                public String getLogintime_text() {
                    return logintime_text;
                }

                public String getSid_comm() {
                    return sid_comm;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
