/*
 * Holds one list response of adverts as plain mutable state. The outer object carries a status
 * code, a message, a total, a rows string and a list of DataBean entries, and each DataBean holds
 * one advert's values. No method computes anything. Each getter returns exactly what the matching
 * setter last stored. A field that was never set keeps its Java default: 0, 0.0 or 0L for numbers,
 * and null for strings and lists. The accessors can be called in any order, because none of them
 * reads a field other than its own.
 */
package com.belravia.ykxc.ui.my.bean;

import java.util.List;

/**
 * The outer fields are independent of each other. Setting total never changes rows, and rows is a
 * String, so numeric use of it needs a parse step by the caller.
 */
public class CustomerAdvertListBean {

    private int code;
    private String message;
    private int total;
    private String rows;
    /**
     * data stays null until setData is called, so callers must handle a null list as well as an
     * empty one before iterating it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    /**
     * Returns the stored List object itself, not a copy. A caller that adds or removes entries
     * through it changes what every other holder of this bean sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, including null, which getData will then return
     * unchanged.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one advert entry. Several values exist twice, once as a number and once as a string:
     * postedTime/postedTimeStr, startYjTime/startYjTimeStr, endYjTime/endYjTimeStr and sex/sexStr.
     * The setters never keep these pairs in step, so code that changes one half must set the other
     * half itself.
     */
    public static class DataBean {

        private String id;
        private String ukxMerid;
        private String title;
        private String content;
        private int type;
        private int manHour;
        /**
         * hourlyPay, totalWages and manHour are not linked. For manHour 8 and hourlyPay 12.5,
         * totalWages stays 0.0 until setTotalWages is called, because nothing here multiplies
         * them.
         */
        private double hourlyPay;
        private double totalWages;
        /**
         * totalAmount is text, separate from the numeric totalWages above. The class accepts any
         * string, including null.
         */
        private String totalAmount;
        private int employmentNum;
        private String remark;
        private int sex;
        private String sexStr;
        /**
         * robbingNum and robbingSyNum are stored separately, and no relation between them is
         * checked. Like every int count in this class, either may hold zero or a negative value.
         */
        private int robbingNum;
        private int robbingSyNum;
        /**
         * beginAge and endAge are accepted in any order. A range such as 40 to 18 is stored
         * exactly as given, so a caller that needs begin at or below end must check it.
         */
        private int beginAge;
        private int endAge;
        private String workRemark;
        private int flag;
        /**
         * These three times are longs, so an unset time reads as 0L. A caller cannot tell that
         * apart from an explicit zero.
         */
        private long postedTime;
        private long startYjTime;
        private long endYjTime;
        /**
         * startSjTime and endSjTime are Strings, unlike the long Yj times. They read as null until
         * set, so they need a null check before formatting or comparison.
         */
        private String startSjTime;
        private String endSjTime;
        private String startYjTimeStr;
        private String endYjTimeStr;
        private String postedTimeStr;
        private int customerRobingState;
        private int employmentSjNum;
        private int signState;
        private int forceSignOffNum;
        private String headPic;
        private String companyName;
        private String address;
        private String tel;
        private String contact;
        /**
         * distance, payMoney, rewardAmount and hourlyReward are all Strings. Arithmetic on them
         * needs a parse step by the caller, and this class stores any text, including null,
         * without checking it.
         */
        private String distance;
        private String payMoney;
        private String rewardAmount;
        private String hourlyReward;
        /**
         * robbingRewardMoney is the only reward value in this class held as a double, so it
         * defaults to 0.0 rather than null.
         */
        private double robbingRewardMoney;
        /**
         * list has a wildcard element type. Code reading it gets elements only as Object, and
         * through this reference the compiler allows adding nothing but null.
         */
        private List<?> list;

        public double getRobbingRewardMoney() {
            return robbingRewardMoney;
        }

        public void setRobbingRewardMoney(double robbingRewardMoney) {
            this.robbingRewardMoney = robbingRewardMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUkxMerid() {
            return ukxMerid;
        }

        public void setUkxMerid(String ukxMerid) {
            this.ukxMerid = ukxMerid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getManHour() {
            return manHour;
        }

        public void setManHour(int manHour) {
            this.manHour = manHour;
        }

        public double getHourlyPay() {
            return hourlyPay;
        }

        public void setHourlyPay(double hourlyPay) {
            this.hourlyPay = hourlyPay;
        }

        public double getTotalWages() {
            return totalWages;
        }

        public void setTotalWages(double totalWages) {
            this.totalWages = totalWages;
        }

        public int getEmploymentNum() {
            return employmentNum;
        }

        public void setEmploymentNum(int employmentNum) {
            this.employmentNum = employmentNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getRobbingNum() {
            return robbingNum;
        }

        public void setRobbingNum(int robbingNum) {
            this.robbingNum = robbingNum;
        }

        public int getBeginAge() {
            return beginAge;
        }

        public void setBeginAge(int beginAge) {
            this.beginAge = beginAge;
        }

        public int getEndAge() {
            return endAge;
        }

        public void setEndAge(int endAge) {
            this.endAge = endAge;
        }

        public String getWorkRemark() {
            return workRemark;
        }

        public void setWorkRemark(String workRemark) {
            this.workRemark = workRemark;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public long getPostedTime() {
            return postedTime;
        }

        public void setPostedTime(long postedTime) {
            this.postedTime = postedTime;
        }

        public long getStartYjTime() {
            return startYjTime;
        }

        public void setStartYjTime(long startYjTime) {
            this.startYjTime = startYjTime;
        }

        public long getEndYjTime() {
            return endYjTime;
        }

        public void setEndYjTime(long endYjTime) {
            this.endYjTime = endYjTime;
        }

        public String getStartSjTime() {
            return startSjTime;
        }

        public void setStartSjTime(String startSjTime) {
            this.startSjTime = startSjTime;
        }

        public String getEndSjTime() {
            return endSjTime;
        }

        public void setEndSjTime(String endSjTime) {
            this.endSjTime = endSjTime;
        }

        public String getStartYjTimeStr() {
            return startYjTimeStr;
        }

        public void setStartYjTimeStr(String startYjTimeStr) {
            this.startYjTimeStr = startYjTimeStr;
        }

        public String getEndYjTimeStr() {
            return endYjTimeStr;
        }

        public void setEndYjTimeStr(String endYjTimeStr) {
            this.endYjTimeStr = endYjTimeStr;
        }

        public String getPostedTimeStr() {
            return postedTimeStr;
        }

        public void setPostedTimeStr(String postedTimeStr) {
            this.postedTimeStr = postedTimeStr;
        }

        public int getEmploymentSjNum() {
            return employmentSjNum;
        }

        public void setEmploymentSjNum(int employmentSjNum) {
            this.employmentSjNum = employmentSjNum;
        }

        public String getSexStr() {
            return sexStr;
        }

        public void setSexStr(String sexStr) {
            this.sexStr = sexStr;
        }

        public int getRobbingSyNum() {
            return robbingSyNum;
        }

        public void setRobbingSyNum(int robbingSyNum) {
            this.robbingSyNum = robbingSyNum;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * customerRobingState and signState are plain ints with no range check. An unset state
         * reads as 0.
         */
        public int getCustomerRobingState() {
            return customerRobingState;
        }

        public void setCustomerRobingState(int customerRobingState) {
            this.customerRobingState = customerRobingState;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        /**
         * Returns the stored reference, which is null until setList has been called.
         */
        public List<?> getList() {
            return list;
        }

        public void setList(List<?> list) {
            this.list = list;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getForceSignOffNum() {
            return forceSignOffNum;
        }

        public void setForceSignOffNum(int forceSignOffNum) {
            this.forceSignOffNum = forceSignOffNum;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getHourlyReward() {
            return hourlyReward;
        }

        public void setHourlyReward(String hourlyReward) {
            this.hourlyReward = hourlyReward;
        }

        /**
         * Returns totalAmount as text. It is a separate value from the double that getTotalWages
         * returns.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
