/*
 * Carries a response whose single data object holds a count, an invitation code string and the
 * list of bindings made with that code, each giving a nickname, a head picture path and a creation
 * time string. The nesting is response, then data, then binding list entries.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class GetCustomeInvitationcodeBean {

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
         * A plain count kept apart from the list, so nothing here makes it match the list's size.
         */
        private int cusNum;
        private String invitationcode;
        private List<InviteCodeBindingListBean> inviteCodeBindingList;

        public int getCusNum() {
            return cusNum;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public List<InviteCodeBindingListBean> getInviteCodeBindingList() {
            return inviteCodeBindingList;
        }

        public static class InviteCodeBindingListBean {

            private String nickName;
            private String headPic;
            private String createTimeStr;

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
