/*
 * Holds one customer's profile: an int code, a message and a single DataBean. DataBean groups
 * identity and school fields, picture paths, level progress and money amounts. Each value is
 * exposed unchanged through a getter, and there are no setters.
 */
package com.belravia.ykxc.ui.my.bean;

public class CustomerInfoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * verify, introduction, sex, vipState and state are plain int codes; this class does not
         * interpret them, and each is 0 until set.
         */
        private int verify;
        private int introduction;
        private String schoolId;
        private String schoolName;
        private int sex;
        private String realName;
        private String alipayAccount;
        /**
         * The identity number and both picture fields are plain strings with no format check here.
         */
        private String idcard;
        private String idcardzpic;
        private String idcardfpic;
        private String headPic;
        private String nickName;
        private String remark;
        private int empiricalValue;
        private int level;
        private int nextLevel;
        /**
         * A percentage kept as text, unlike the int level fields, so callers must parse it before
         * any arithmetic.
         */
        private String levelPecent;
        /**
         * Amounts are doubles, so they print with a decimal part: 12 shows as "12.0".
         */
        private double robbingHistoryAmount;
        private double robbingAmount;
        private double inviteeAmount;
        private int vipState;
        private int state;
        private double cusRewardAmount;

        /**
         * Getters return the stored values as they are, with no defaults or conversion; a string
         * that was never set stays null.
         */
        public int getVerify() {
            return verify;
        }

        public int getIntroduction() {
            return introduction;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getSex() {
            return sex;
        }

        public String getRealName() {
            return realName;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIdcardzpic() {
            return idcardzpic;
        }

        public String getIdcardfpic() {
            return idcardfpic;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRemark() {
            return remark;
        }

        public int getEmpiricalValue() {
            return empiricalValue;
        }

        public int getLevel() {
            return level;
        }

        public int getNextLevel() {
            return nextLevel;
        }

        public String getLevelPecent() {
            return levelPecent;
        }

        public double getRobbingHistoryAmount() {
            return robbingHistoryAmount;
        }

        public double getRobbingAmount() {
            return robbingAmount;
        }

        public double getInviteeAmount() {
            return inviteeAmount;
        }

        public int getVipState() {
            return vipState;
        }

        public int getState() {
            return state;
        }

        public double getCusRewardAmount() {
            return cusRewardAmount;
        }
    }
}
