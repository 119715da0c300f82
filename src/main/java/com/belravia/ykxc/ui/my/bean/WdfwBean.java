/*
 * Carries a response whose data object holds a service total, a real name, a head picture path and
 * a list of entries; each entry has its own nickname and head picture plus a company name, a work
 * remark and a creation time string. Data sits one level deep and the entries two levels deep, so
 * each level can be null on its own.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

public class WdfwBean {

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
         * A separate total that nothing here ties to the list's size.
         */
        private int serviceSum;
        private String realName;
        private String headPic;
        private List<ListBean> list;

        public int getServiceSum() {
            return serviceSum;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nickName;
            private String headPic;
            private String companyName;
            private String workRemark;
            private String createTimeStr;

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getWorkRemark() {
                return workRemark;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
