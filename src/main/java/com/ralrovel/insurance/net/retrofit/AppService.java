/*
 * Declares the main backend API as a Retrofit interface. Each method maps to a path relative to
 * the Retrofit base URL and returns an RxJava 1 Observable, so no request is sent until something
 * subscribes. Most methods send their arguments as URL query parameters; only the
 * `@FormUrlEncoded` methods send a form body. The address lookups form a chain from street through
 * community, building, unit and room to house, and each step takes the values already chosen at
 * the levels above it. Replies are mapped onto the response classes in the response package.
 */
package com.ralrovel.insurance.net.retrofit;

import com.ralrovel.insurance.entity.Assurance;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.net.retrofit.response.AllPolicyResponse;
import com.ralrovel.insurance.net.retrofit.response.BasicResponse;
import com.ralrovel.insurance.net.retrofit.response.InsCountResponse;
import com.ralrovel.insurance.net.retrofit.response.ListResponse;
import com.ralrovel.insurance.net.retrofit.response.LoginResponse;
import com.ralrovel.insurance.net.retrofit.response.PdaRetBaseBean;
import com.ralrovel.insurance.net.retrofit.response.PolicyResponse;
import com.ralrovel.insurance.net.retrofit.response.ValidateUserResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AppService {

    /**
     * Sends the user name and password as form fields in the POST body rather than in the URL, and
     * returns the login outcome plus a `User` wrapped in `LoginResponse`.
     */
    @FormUrlEncoded
    @POST("ldapLogin")
    Observable<LoginResponse> login(@Field("userName") String username, @Field("passWord") String passWord);

    /**
     * 获取当前用户的基础数据
     *
     * @param employeeID ：工号
     */
    @GET("gscbasisdata")
    Observable<BasicResponse> downloadBasicData(@Query("itcode") String employeeID);

    /**
     * 安责险投保
     *
     * @param policyRequestMap ：提交的表单参数
     */
    @FormUrlEncoded
    @POST("assurancesubmit")
    Observable<PdaRetBaseBean> gasPolicySubmit(@FieldMap Map<String, String> policyRequestMap);

    /**
     * 安责险查询
     */
    @POST("assurancequery")
    Observable<ListResponse<Assurance>>  gasPolicyQuery(@Query("ygasnum") String gasNum);

    /**
     * Uses the same path as `GasInsService.gasCountQuery` but maps the reply to
     * `InsCountResponse`, so which interface you call decides the result type. The path is
     * resolved against each interface's own base URL.
     */
    @POST("api/app/policy/count")
    Observable<InsCountResponse> gasCountQuery(@Query("empNo") String employeeId);

    /**
     * Returns both policy lists and a status bean in one `AllPolicyResponse`. The employee number
     * travels as the `empno` query parameter, even though the method is a POST.
     */
    @POST("policyquery")
    Observable<AllPolicyResponse> allPolicyQuery(@Query("empno") String employeeId);

    /**
     * 按燃气表号查询
     */
    @POST("gscpolicyquery")
    Observable<ListResponse<PenatesInfo>> policyQuery(@Query("gasnum") String gasNum);

    /**
     * 安家险
     */
    @FormUrlEncoded
    @POST("gscpolicysubmit")
    Observable<PolicyResponse> policySubmit(@FieldMap Map<String,String> params);

    /**
     * 安心馨投保记录查询
     */
    @POST("gaspolicyquerybyempno")
    Observable<ListResponse<Assurance>> mineGasPolicyQuery(@Query("empno") String empno);

    /**
     * 安家险投保记录查询
     */
    @POST("penpolicyquerybyempno")
    Observable<ListResponse<PenatesInfo>> minePasPolicyQuery(@Query("empno") String empno);

    /**
     * 安家险投保次数查询
     */
    @POST("pencountquerybyempno")
    Observable<InsCountResponse> penCountQuery(@Query("empno") String empno);

    /**
     * 按城市，查找辖下的街道信息。
     */
    @GET("searchStreet")
    Observable<ListResponse<String>> searchStreet(@Query("city") String cityName);

    /**
     * 按城市，查找辖下的小区信息
     */
    @GET("searchcommbycity")
    Observable<ListResponse<String>> searchCommByCity(@Query("city") String city);

    /**
     * 按城市和街道，查找辖下的小区信息。
     */
    @GET("searchComm")
    Observable<ListResponse<String>> searchComm(@Query("city") String city, @Query("street") String street);

    /**
     * 按城市、街道和小区，查找辖下的楼栋信息。
     */
    @GET("searchBuild")
    Observable<ListResponse<String>> searchBuild(@Query("city") String city, @Query("street") String street, @Query("comm") String comm);

    /**
     * 按城市、街道、小区和楼栋，查找辖下的单元信息。
     */
    @GET("searchUnit")
    Observable<ListResponse<String>> searchUnit(@Query("city") String city, @Query("street") String street, @Query("comm") String comm, @Query("build") String build);

    /**
     * 按城市、街道、小区、楼栋、单元、查找辖下的房间号信息
     */
    @GET("searchRoom")
    Observable<ListResponse<String>> searchRoom(@Query("city") String city, @Query("street") String street, @Query("comm") String comm, @Query("build") String build, @Query("unit") String unit);


    @GET("searchHouse")
    Observable<ListResponse<HouseInfo>> searchHouse(@Query("city") String city, @Query("street") String street,
                                                    @Query("comm") String comm, @Query("build") String build,
                                                    @Query("unit") String unit, @Query("roomnum") String roomnum,
                                                    @Query("name") String name, @Query("idnumber") String idnumber,
                                                    @Query("partner") String partner, @Query("vstelle") String vstelle);

    /**
     * Sends the error text as a query parameter, so long messages make the URL longer; the body of
     * this POST is empty.
     */
    @POST("uploaderror")
    Observable<PdaRetBaseBean> sendError(@Query("employeeId") String employeeId, @Query("errorinfo") String errorinfo);

    /**
     * Reuses `LoginResponse` as its reply type, so the result is read the same way as a login
     * result.
     */
    @GET("getuserinfo")
    Observable<LoginResponse> getuserinfo(@Query("userName")String userName);

    /**
     * Returns a `ValidateUserResponse` whose `success` flag reports whether the `source` and
     * `message` pair was accepted.
     */
    @GET("validateUser.json")
    Observable<ValidateUserResponse> validateUser(@Query("source")String source, @Query("message") String message);
}
