package com.garrilix.common.bean.qcjb;

import java.util.List;

/**
 * The quiz wallet: balance, bound accounts and the withdraw rules of the player's level. Kept in
 * Java so that each rule has both its flags as fields and the setters the wallet calls.
 */
public class AnswerWithdrawBean {
    public static class Result {
        public String money;
        public Level_withdraw level_withdraw;
        public Boolean bind_zfb;
        public Boolean bind_wx;
        public Integer bmCgStatus;
        public Integer lives;
        public String ctivity_rules_link;

        public static class Level_withdraw {
            public String title;
            public String desc;
            public List<Rule_list> rule_list;
        }

        /** One withdraw rule: withdraw_status 1 asks for more answering, 2 allows a withdrawal. */
        public static class Rule_list {
            public String withdraw_id;
            public String money;
            public Integer pay_type;
            public Integer withdraw_status;
            public Integer is_verify_phone;
            public Boolean is_verify_captcha;
            public Integer jlsp_num;
            public String captcha_id;
            public String verify_mode;

            public void set_verify_phone(int verifyPhone) {
                is_verify_phone = verifyPhone;
            }

            public void set_verify_captcha(boolean verifyCaptcha) {
                is_verify_captcha = verifyCaptcha;
            }
        }
    }
}
