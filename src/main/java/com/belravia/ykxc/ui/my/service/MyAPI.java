/*
 * Declares the Retrofit endpoints for sign-up and login, profile and application data, adverts and
 * robbing, rewards, balance and withdrawal, feedback, notices and app version. Each endpoint is a
 * POST to a path relative to the base URL of whatever Retrofit instance creates the
 * implementation. Twenty-six methods send form-encoded fields named by @Field, eleven send an
 * empty body, and one sends a single multipart part. Each method returns an unexecuted Call: the
 * caller chooses execute or enqueue and gets the reply converted into the bean type by the
 * Retrofit instance's converter.
 */
package com.belravia.ykxc.ui.my.service;

import com.belravia.ykxc.ui.my.bean.AppVersion;
import com.belravia.ykxc.ui.my.bean.BannerBean;
import com.belravia.ykxc.ui.my.bean.CusBalanceBean;
import com.belravia.ykxc.ui.my.bean.CustomerAdvertListBean;
import com.belravia.ykxc.ui.my.bean.CustomerHistoryDetailBean;
import com.belravia.ykxc.ui.my.bean.CustomerInfoBean;
import com.belravia.ykxc.ui.my.bean.DfsjBean;
import com.belravia.ykxc.ui.my.bean.DoMultiUploadpBean;
import com.belravia.ykxc.ui.my.bean.GetCusWithdrawDeal;
import com.belravia.ykxc.ui.my.bean.GetCustomeInvitationcodeBean;
import com.belravia.ykxc.ui.my.bean.GetRobbingAdvertyBean;
import com.belravia.ykxc.ui.my.bean.HistoryAdvertListBean;
import com.belravia.ykxc.ui.my.bean.LoginBean;
import com.belravia.ykxc.ui.my.bean.NewListBean;
import com.belravia.ykxc.ui.my.bean.RobbingAdvertyListBean;
import com.belravia.ykxc.ui.my.bean.SchoolBean;
import com.belravia.ykxc.ui.my.bean.ShopBean;
import com.belravia.ykxc.ui.my.bean.UpdateCustomerInfoBean;
import com.belravia.ykxc.ui.my.bean.WdfwBean;
import com.belravia.ykxc.ui.my.bean.XxzxBean;
import com.belravia.ykxc.ui.my.bean.YdsjBean;
import com.belravia.ykxc.ui.my.bean.YdsjDelBean;
import com.belravia.ykxc.ui.my.bean.YjfkBean;
import com.belravia.ykxc.ui.my.bean.YzmBean;
import com.belravia.ykxc.ui.my.bean.ZhuceBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MyAPI {

    /**
     * Sends tel as the only form field. YzmBean is also the reply type of most action endpoints
     * below, such as cancelRobbing, inviteRobbing and cusWithdraw.
     */
    @FormUrlEncoded
    @POST("docloudsmsService")
    Call<YzmBean> yzm(@Field("tel") String tel);

    /**
     * Like docloudsmsService and doMultiUploadt, this path has no leading segment such as
     * customer/, so it resolves straight against the base URL.
     */
    @FormUrlEncoded
    @POST("validateCode")
    Call<YzmBean> jyyzm(@Field("code") String code);

    /**
     * Retrofit leaves a form field out when its argument is null, so a null targetInvitationcode
     * sends the request without that field rather than with an empty value.
     */
    @FormUrlEncoded
    @POST("customer/registCustomer")
    Call<ZhuceBean> registBusines(@Field("userName") String userName, @Field("password") String password,
                                  @Field("code") String code, @Field("targetInvitationcode") String targetInvitationcode);

    @FormUrlEncoded
    @POST("customer/customerLogin")
    Call<LoginBean> businessLogin(@Field("userName") String userName, @Field("password") String password);

    /**
     * Logs in with a stored tokenId instead of a password and maps the reply to the same LoginBean
     * as businessLogin.
     */
    @FormUrlEncoded
    @POST("customer/cusLoginByToken")
    Call<LoginBean> cusLoginByToken(@Field("userName") String userName, @Field("tokenId") String tokenId);

    /**
     * The Java parameter validationId goes out under the form name verificationId. The server sees
     * only the annotation's name, so renaming the parameter changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("customer/findCustomerPassword")
    Call<YzmBean> findBusinessPassword(@Field("userName") String userName, @Field("password") String password,
                                       @Field("confirmPassword") String confirmPassword, @Field("verificationId") String validationId);

    @FormUrlEncoded
    @POST("customer/getSchoolInfo")
    Call<SchoolBean> getSchoolInfo(@Field("schoolName")String schoolName,@Field("channel")String channel);
    /**
     * channel is sent on this and several other form requests. The caller must supply it on each
     * one, because nothing here adds it automatically.
     */
    @FormUrlEncoded
    @POST("customer/updateCustomerInfo")
    Call<UpdateCustomerInfoBean> updateCustomerInfo(@Field("headPic")String headPic,@Field("nickName")String nickName,
                                                    @Field("remark")String remark,@Field("alipayAccount")String alipayAccount
    ,@Field("channel")String channel);
    @FormUrlEncoded
    @POST("customer/applyCustomer")
    Call<YzmBean> applyCustomer(@Field("ukxUserid")String ukxUserid,@Field("introduction")String introduction,
                                @Field("realName")String realName,@Field("sex")String sex,@Field("idcard")String idcard,
                                @Field("alipayAccount")String alipayAccount,@Field("idcardzpic")String idcardzpic,
                                @Field("idcardfpic")String idcardfpic,@Field("schoolId")String schoolId,@Field("channel")String channel);
    @FormUrlEncoded
    @POST("customer/updateApplyCustomerInfo")
    Call<YzmBean> updateApplyCustomerInfo(@Field("ukxUserid")String ukxUserid,@Field("introduction")String introduction,
                                          @Field("realName")String realName,@Field("sex")String sex,@Field("idcard")String idcard,
                                          @Field("alipayAccount")String alipayAccount,@Field("idcardzpic")String idcardzpic,
                                          @Field("idcardfpic")String idcardfpic,@Field("schoolId")String schoolId,@Field("channel")String channel);
    @POST("customer/getCustomerInfo")
    Call<CustomerInfoBean> getCustomerInfo();
    @FormUrlEncoded
    @POST("customer/getCustomerInfo")
    Call<CustomerInfoBean> getCustomerInfo2(@Field("type")String type);
    @FormUrlEncoded
    @POST("orderlist/giveCustomerAdvice")
    Call<YjfkBean> giveCustomerAdvice(@Field("title")String title, @Field("content")String content,
                                      @Field("channel")String channel);
    @FormUrlEncoded
    @POST("orderlist/findCustomer")
    Call<WdfwBean> findCustomer(@Field("ukxUserid")String ukxUserid);
    @POST("customer/customerLoginOut")
    Call<YzmBean> customerLoginOut();
    @Multipart
    @POST("doMultiUploadt")
     Call<DoMultiUploadpBean> doMultiUploadp(@Part MultipartBody.Part file);
    @POST("advertyInfo/getCustomerAdvertList")
    Call<CustomerAdvertListBean> getCustomerAdvertList();
    /**
     * Both times are plain strings passed through unchanged, so their format is fixed entirely by
     * the caller.
     */
    @FormUrlEncoded
    @POST("advertyInfo/getCustomerHistoryAdvertList")
    Call<HistoryAdvertListBean> getCustomerHistoryAdvertList(@Field("beginTime")String beginTime,@Field("endTime")String endTime);
    @FormUrlEncoded
    @POST("advertyInfo/getCustomerHistoryDetail")
    Call<CustomerHistoryDetailBean> getCustomerHistoryDetail(@Field("orderTime")String orderTime);
    @POST("advertyInfo/getRecentlyRobbing")
    Call<NewListBean> getRecentlyRobbing();
    @POST("advertyInfo/getRobbingAdverty")
    Call<GetRobbingAdvertyBean> getRobbingAdverty();
    /**
     * Coordinates and pageStart are all sent as strings, so the caller formats the numbers before
     * the call. Each later page is requested by calling again with a different pageStart.
     */
    @FormUrlEncoded
    @POST("advertyInfo/getRobbingAdvertyList")
    Call<RobbingAdvertyListBean>getRobbingAdvertyList(@Field("type") String type,@Field("postedTime")String postedTime,
                                                      @Field("cusLongitude")String cusLongitude,@Field("cusLatitude")String cusLatitude,@Field("pageStart") String pageStart);
    /**
     * cancelRobbing and customerRobbing take the same advertyId field and differ only in path.
     */
    @FormUrlEncoded
    @POST("robbing/cancelRobbing")
    Call<YzmBean> cancelRobbing(@Field("advertyId")String advertyId);
    @FormUrlEncoded
    @POST("robbing/customerRobbing")
    Call<YzmBean> customerRobbing(@Field("advertyId")String advertyId);
    @POST("cusFinance/getCusBalance")
    Call<CusBalanceBean> getCusBalance();
    @FormUrlEncoded
    @POST("advertyInfoReward/getCusRewardList")
    Call<YdsjBean> getCusRewardList(@Field("type")String type,@Field("pageStart")String pageStart);
    @FormUrlEncoded
    @POST("advertyInfoReward/getCusRewardDetail")
    Call<YdsjDelBean> getCusRewardDetail(@Field("advertyId")String advertyId);
    @POST("advertyInfoReward/getInviteeRewardList")
    Call<DfsjBean> getInviteeRewardList();
    @POST("customer/getCustomeInvitationcode")
    Call<GetCustomeInvitationcodeBean> getCustomeInvitationcode();
    /**
     * Uses the same cusLongitude, cusLatitude and pageStart field names as getRobbingAdvertyList,
     * in a different parameter order, so positional arguments must follow this signature.
     */
    @FormUrlEncoded
    @POST("orderlist/getAllBusiness")
    Call<ShopBean> getAllBusiness(@Field("pageStart") String pageStart, @Field("cusLongitude") String cusLongitude,
                                  @Field("cusLatitude")  String cusLatitude);
    @POST("orderlist/getCusBanner")
    Call<BannerBean> getCusBanner();
    @POST("orderlist/getCustomerNoticeList")
    Call<XxzxBean> getCustomerNoticeList();
    /**
     * Sends the old password, the new one and its confirmation as three separate fields. No
     * comparison between them happens in this interface.
     */
    @FormUrlEncoded
    @POST("customer/updateCustomerPassword")
    Call<YzmBean> updateCustomerPassword(@Field("oldPassword") String oldPassword,
                                         @Field("password") String password, @Field("confirmPassword") String confirmPassword);
    @FormUrlEncoded
    @POST("advertyInfoReward/validateInviteCode")
    Call<YzmBean> validateInviteCode(@Field("advertyId") String advertyId,@Field("advertyCode") String advertyCode);
    @FormUrlEncoded
    @POST("advertyInfoReward/inviteRobbing")
    Call<YzmBean> inviteRobbing(@Field("advertyId") String advertyId);
    /**
     * type is the only field sent, and the server's AppVersion reply depends on it.
     */
    @FormUrlEncoded
    @POST("orderlist/getAppVersion")
    Call<AppVersion> getAppVersion(@Field("type") String type);
    @POST("cusFinance/getCusWithdrawDeal")
    Call<GetCusWithdrawDeal> getCusWithdrawDeal();
    /**
     * withDrawAmount is a String sent exactly as the caller formats it, so no numeric type or
     * range is enforced at this layer.
     */
    @FormUrlEncoded
    @POST("cusFinance/cusWithdraw")
    Call<YzmBean> cusWithdraw(@Field("withDrawAmount") String withDrawAmount);
}
