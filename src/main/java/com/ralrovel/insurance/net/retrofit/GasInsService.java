/*
 * Declares a second Retrofit API for the gas-insurance flows, kept separate from `AppService` so
 * it can point at its own base URL. Submission returns a raw `Call<ResponseBody>`, while the
 * queries return Observables parsed into typed responses.
 */
package com.ralrovel.insurance.net.retrofit;

import com.ralrovel.insurance.net.retrofit.response.GasCountResponse;
import com.ralrovel.insurance.net.retrofit.response.GasPolicyQueryResponse;
import com.ralrovel.insurance.net.retrofit.response.InsuranceTypeResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Its count endpoint shares a path with `AppService` but parses into `GasCountResponse`.
 */
public interface GasInsService {

    /**
     * 安心馨投保
     */
    @FormUrlEncoded
    @POST("page/app/huatai/pay")
    Call<ResponseBody> gasPolicySubmit(@FieldMap Map<String, String> params);

    /**
     * Filters policies by employee number and gas user id together; Retrofit omits either one if
     * it is null.
     */
    @POST("api/app/policy/list")
    Observable<GasPolicyQueryResponse> gasPolicyQuery(@Query("empNo") String employeeId, @Query("gasUserId") String gasNum);

    @POST("api/app/huatai/insuranceType")
    Observable<InsuranceTypeResponse> getInsuranceType(@Query("bukrs") String bukrs);

    /**
     * Keep the result type in step with what this base URL actually returns.
     */
    @POST("api/app/policy/count")
    Observable<GasCountResponse> gasCountQuery(@Query("empNo") String employeeId);

}
