/*
 * Parsed VIP centre reply, read through nested getters: data.userinfo gives the profile and VIP
 * state, data.withdraw the withdrawal figures, data.coupon_count the coupon count, and
 * data.proInfo the product list. Apart from ProInfoDTO.selected, every field is filled by parsing
 * and exposed read-only. selected belongs to the screen: it starts false on each parsed product
 * and changes through setSelected. Prices, money and expiry stay text, while ids, flags and counts
 * are ints that default to 0 when absent.
 */
package com.torlevia.xingdongxiazi.dto;

import java.util.List;

/**
 * The VIP centre's reading of getUserInfoByToken: the profile under userinfo, the withdrawal
 * summary, the coupon count and the VIP products on sale.
 */
public class VipDetailInfoDto extends BaseDto {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private UserinfoDTO userinfo;
        /**
         * 0 when the user has no bound superior, which hides the management section.
         */
        private int bind_mid_uid;
        /**
         * An int, so a count of none and a missing key both read as 0.
         */
        private int coupon_count;
        private WithdrawDTO withdraw;
        private List<ProInfoDTO> proInfo;

        public UserinfoDTO getUserinfo() {
            return userinfo;
        }

        public int getBind_mid_uid() {
            return bind_mid_uid;
        }

        public int getCoupon_count() {
            return coupon_count;
        }

        public WithdrawDTO getWithdraw() {
            return withdraw;
        }

        public List<ProInfoDTO> getProInfo() {
            return proInfo;
        }

        public static class UserinfoDTO {

            private String nickname;
            private String avatar;
            /**
             * 1 for a VIP, whose expiry is expiretime; 0 otherwise.
             */
            private int is_vip;
            /**
             * Text as sent; it is meaningful only when is_vip is 1.
             */
            private String expiretime;
            private String money;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getExpiretime() {
                return expiretime;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class WithdrawDTO {

            /**
             * Both figures are kept as text, exactly as sent.
             */
            private String withdrawMoney;
            private String withdrawCountDay;

            public String getWithdrawMoney() {
                return withdrawMoney;
            }

            public String getWithdrawCountDay() {
                return withdrawCountDay;
            }
        }

        /**
         * A VIP product. selected is the on-screen choice, set by the activity.
         */
        public static class ProInfoDTO {

            private int id;
            private String name;
            /**
             * price and orig_price are text, so comparing or summing them needs parsing first.
             */
            private String price;
            private String orig_price;
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOrig_price() {
                return orig_price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
