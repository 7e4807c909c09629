/*
 * Declares the client-side HTTP contract for a tax-service backend as a Retrofit interface,
 * grouped by screen: login and registration, the personal centre, the home page, invoices,
 * companies, customers and contracts. Retrofit builds the implementation at runtime, and every
 * method returns an RxJava 2 Observable of HttpResult<T>, where T is the payload bean for that
 * call. The Retrofit instance that creates this interface therefore needs an RxJava 2 call
 * adapter, plus a converter that can turn response JSON into HttpResult and its payload. Most
 * write calls take a RequestBody that the caller has already encoded as JSON and add explicit JSON
 * Content-Type and Accept headers. Uploads send multipart parts, and paged lists take page and
 * limit as query values. Every path begins with "/", so each request is resolved against the host
 * root of the base URL, and any path segment in that URL is dropped.
 */
package com.lorvorio.retrofit;

import com.lorvorio.entity.HttpResult;
import com.lorvorio.entity.com.BusinessRangeListBean;
import com.lorvorio.entity.com.ComIndustryBean;
import com.lorvorio.entity.com.CompanyDataInfoBean;
import com.lorvorio.entity.com.CompanyDetailBean;
import com.lorvorio.entity.com.CompanyListBean;
import com.lorvorio.entity.com.CreateCompanyProgressBean;
import com.lorvorio.entity.com.DateCompleteInfoBean;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.entity.com.LegalListBean;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.entity.com.UploadDataTypeListBean;
import com.lorvorio.entity.common.CommonDialogMessageBean;
import com.lorvorio.entity.common.CommonLabelBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.entity.home.BannerListData;
import com.lorvorio.entity.invoice.ContractListBean;
import com.lorvorio.entity.invoice.CustomerListBean;
import com.lorvorio.entity.invoice.ExpressListBean;
import com.lorvorio.entity.invoice.InvoiceBillDetailBean;
import com.lorvorio.entity.invoice.InvoiceFilterBean;
import com.lorvorio.entity.invoice.InvoiceListBean;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.entity.mine.MineBillDetailBean;
import com.lorvorio.entity.mine.MineBillListBean;
import com.lorvorio.entity.mine.MineOrderDetailBean;
import com.lorvorio.entity.mine.OrderListBean;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.entity.mine.VersionInfoBean;
import com.lorvorio.entity.pay.PayResultBean;
import com.lorvorio.entity.token.LoginTokenBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Apis {

    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time
     * constant. A URL with a host and no path parses to the root path "/", which satisfies
     * Retrofit's rule that a base URL must end with a slash. The endpoint paths above are appended
     * straight after that host.
     */
    String ROOT_URL = "https://app.tax-service.example";

    /*************************登录注册相关***********************************/
    //获取注册验证码
    @GET("/jwt/registerCode")
    Observable<HttpResult<String>> getCodeWithRegister(@Query("phone") String phone);

    //登录注册
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/jwt/register")
    Observable<HttpResult<LoginTokenBean>> registerWithLogin(@Body RequestBody body);

    //获取登录验证码
    @GET("/jwt/loginCode")
    Observable<HttpResult<String>> getCodeWithLogin(@Query("phone") String phone);

    //密码登录
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/jwt/token")
    Observable<HttpResult<LoginTokenBean>> login(@Body RequestBody body);

    //刷新token
    @GET("/jwt/refresh")
    Observable<HttpResult<String>> refreshToken();

    //获取找回密码验证码
    @GET("/jwt/findPasswordCode")
    Observable<HttpResult<String>> getCodeWithRetrievePsd(@Query("phone") String phone);

    //找回密码
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/jwt/findPassword")
    Observable<HttpResult<Object>> retrievePsd(@Body RequestBody body);

    //图片上传
    @Multipart
    @POST("/simpleTax/headSculpture/upload")
    Observable<HttpResult<String>> uploadUserHeadImg(@Part MultipartBody.Part file);

    /*************************个人中心***********************************/
    //获取用户个人信息
    @GET("/simpleTax/userApp/userInfo")
    Observable<HttpResult<UserInfoBean>> getUserInfo();

    //修改用户个人信息
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/userApp/personalInfo")
    Observable<HttpResult<String>> updateUserInfo(@Body RequestBody body);

    //修改密码
    @PUT("/simpleTax/userApp/alterPassword")
    Observable<HttpResult<Object>> modifyPsd(@Body RequestBody body);

    //获取消息
    @GET("/simpleTax/messageApp/notice")
    Observable<HttpResult<CommonDialogMessageBean>> getNotice();

    //标记消息已读
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/messageApp/markRead")
    Observable<HttpResult<String>> markRead(@Body RequestBody body);

    //获取账户明细列表
    @GET("/simpleTax/orderApp/mAccountPage")
    Observable<HttpResult<MineBillListBean>> getAccountBillList(@Query("page") String page, @Query("limit") String limit);

    //获取账户明细详情
    @GET("/simpleTax/orderApp/accountInfo")
    Observable<HttpResult<MineBillDetailBean>> getAccountDetail(@Query("orderId") String orderId);

    //获取订单列表
    @GET("/simpleTax/orderApp/mOrderPage")
    Observable<HttpResult<OrderListBean>> getOrderList(@Query("page") String page, @Query("limit") String limit);

    //获取订单详情
    @GET("/simpleTax/orderApp/orderInfo")
    Observable<HttpResult<MineOrderDetailBean>> getOrderDetail(@Query("orderId") String orderId);

    //取消订单
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/orderApp/cancelOrder")
    Observable<HttpResult<String>> cancelOrder(@Body RequestBody body);

    //获取版本信息
    @GET("/simpleTax/versionApp/selectVersion")
    Observable<HttpResult<VersionInfoBean>> getVersionInfo(@Query("type") String type);

    //提交意见反馈
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/feedbackApp/feedback")
    Observable<HttpResult<String>> submitFeedback(@Body RequestBody body);

    //新增/修改地址
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/addressApp/address")
    Observable<HttpResult<String>> addAddressOrModify(@Body RequestBody body);

    //获取地址列表
    @GET("/simpleTax/addressApp/mAddressPage")
    Observable<HttpResult<AddressListBean>> getAddressList(@Query("page") String page,@Query("limit") String limit);

    //获取快递信息
    @GET("/simpleTax/billApp/packageInfo")
    Observable<HttpResult<ExpressListBean>> getExpressInfo(@Query("billId") String billId);

    //删除地址
    @HTTP(method = "DELETE", path = "/simpleTax/addressApp/delAddress", hasBody = true)
    Observable<HttpResult<String>> deleteAddress(@Body HashMap<String,String> params);
    /*************************主页面***********************************/
    //获取首页轮播图
    @GET("/simpleTax/bannerApp/banners")
    Observable<HttpResult<List<BannerListData>>> getHomeBanner();

    //获取首页公司列表
    @GET("/simpleTax/companyApp/companyList")
    Observable<HttpResult<HomeComListBean>> getHomeComList(@Query("page") int page, @Query("limit") int limit );

    //获取人脸识别令牌
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/userApp/getBizToken")
    Observable<HttpResult<FaceIdTokenBean>> getBizToken(@Body RequestBody body);

    //人脸识别验证
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/userApp/verify")
    Observable<HttpResult<FaceIdVerifyBean>> faceIdVerify(@Body RequestBody body);

    /*************************发票页面***********************************/
    //获取发票筛选信息
    @GET("/simpleTax/billApp/conditions")
    Observable<HttpResult<InvoiceFilterBean>> getInvoiceFilterList();

    //根据筛选条件获取发票信息
    @GET("/simpleTax/billApp/mBillPage")
    Observable<HttpResult<InvoiceListBean>> getMimeInvoiceList(@Query("page") String page, @Query("limit") String limit,
                                                               @Query("invoiceType") String invoiceType,@Query("billStatus") String status,
                                                               @Query("companyType") String companyType, @Query("invoiceMoney") String money,
                                                               @Query("startDate") String startDate, @Query("endDate") String endDate);
    //获取开票信息详情
    @GET("/simpleTax/billApp/billInfo")
    Observable<HttpResult<InvoiceBillDetailBean>> getInvoiceBillDetail(@Query("billId") String billId);

    //批量图片上传
    @Multipart
    @POST("/simpleTax/batch/upload")
    Observable<HttpResult<ArrayList<String>>> uploadImgMore(@Part List<MultipartBody.Part> files);

    //图片上传
    @Multipart
    @POST("/simpleTax/batch/upload")
    Observable<HttpResult<List<String>>> uploadImg(@Part MultipartBody.Part file);

    //获取客户列表
    @GET("/simpleTax/customerApp/customerList")
    Observable<HttpResult<List<CustomerListBean>>> customerList( @Query("companyId") String companyId);

    //开票新增
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/billApp/bill")
    Observable<HttpResult<String>> addInvoice(@Body RequestBody body);
    /*************************公司页面***********************************/
    //获取公司的业务活动范围
    @GET("/simpleTax/sBusinessApp/AllBusiness")
    Observable<HttpResult<BusinessRangeListBean>> businessRangeList(@Query("companyTypeId") String companyTypeId);

    //根据公司类型获取服务列表
    @GET("/simpleTax/companyApp/packageList")
    Observable<HttpResult<List<ProductPackageBean>>> getProductPackageList(@Query("companyTypeId") String companyTypeId);

    //获取服务详情列表
    @GET("/simpleTax/companyApp/packageDetail")
    Observable<HttpResult<ProductPackageBean>> getProductDetailList(@Query("packageId") String packageId);

    //根据公司id获取企业主数据信息
    @GET("/simpleTax/companyApp/getData")
    Observable<HttpResult<CompanyDataInfoBean>> companyDataInfo(@Query("id") String companyId);

    //根据公司类型id获取对应的字典值信息
    @GET("/simpleTax/dictApp/getDictListByValue")
    Observable<HttpResult<List<CommonLabelBean>>> commonLabel(@Query("type") String type);

    //获取公司所属类型列表
    @GET("/simpleTax/companyApp/companyTypeList")
    Observable<HttpResult<List<CompanyListBean>>> getCompanyTypeList();

    //获取行业类型列表
    @GET("/simpleTax/industryApp/industryList")
    Observable<HttpResult<List<ComIndustryBean>>> getIndustryList(@Query("companyId") String companyId);

    //新增新户
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/companyApp/createCompany")
    Observable<HttpResult<Object>> createComUpdate(@Body RequestBody body);

    //获取创建公司进度
    @GET("/simpleTax/companyApp/getCreateCompanyStatus")
    Observable<HttpResult<CreateCompanyProgressBean>> getCompanyCreateStatus(@Query("companyId") String companyId);

    //获取公司详情
    @GET("/simpleTax/companyApp/detail")
    Observable<HttpResult<CompanyDetailBean>> getCompanyDetail(@Query("id") String companyId);

    //获取资料完善前置请求
    @GET("/simpleTax/companyApp/getCompleteData")
    Observable<HttpResult<DateCompleteInfoBean>> dataComplete(@Query("companyId") String companyId);

    //公司资料完善
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/companyApp/completeData")
    Observable<HttpResult<String>> comCompleteData(@Body RequestBody body);

    //获取法人列表
    @GET("/simpleTax/legalApp/legalPage")
    Observable<HttpResult<LegalListBean>> getLegalList(@Query("page") String page,
                                                       @Query("limit") String limit,
                                                       @Query("search") String search);

    //选择法人
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/legalApp/chooseLegal")
    Observable<HttpResult<String>> chooseLegal(@Body RequestBody body);

    //根据发送验证码
    @GET("/simpleTax/legalApp/verificationCode")
    Observable<HttpResult<String>> getCodeWithCreateCom(@Query("legalId") String legalId);

    //法人验证(企业信息变更)
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/legalApp/verification")
    Observable<HttpResult<String>> emailVerify(@Body RequestBody body);

    //根据公司id获取对应的协议列表
    @GET("/simpleTax/contractApp/contractList")
    Observable<HttpResult<List<ContractListBean>>> getContractList(@Query("companyId") String companyId);

    //获取需要上传的资料分类列表
    @GET("/simpleTax/dataApp/getUploadType")
    Observable<HttpResult<List<UploadDataTypeListBean>>> getUploadDataType(@Query("companyId") String companyId);

    //公司资料上传
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/dataApp/uploadData")
    Observable<HttpResult<String>> uploadData(@Body RequestBody body);

    //法人信息修改
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/legalApp/addLegal")
    Observable<HttpResult<String>> addLegalPeople(@Body RequestBody body);

    //挂靠信息修改
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @PUT("/simpleTax/companyApp/addDockMan")
    Observable<HttpResult<String>> addDockPeople(@Body RequestBody body);

    //下单支付
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/pay")
    Observable<HttpResult<PayResultBean>> pay(@Body RequestBody body);
    /*************************客户页面***********************************/
    //添加客户
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/customerApp/customers")
    Observable<HttpResult<String>> addCustomer(@Body RequestBody body);
    /*************************合同页面***********************************/
    //添加合同
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/simpleTax/contractApp/contract")
    Observable<HttpResult<String>> addContract(@Body RequestBody body);
}
