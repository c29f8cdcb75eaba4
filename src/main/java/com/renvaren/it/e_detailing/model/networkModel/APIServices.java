/*
 * Declares the Retrofit endpoints the app calls: login, the monthly doctor list and count, daily
 * doctor feedback read and submit, product lists and HTML content for the user and for supervisors
 * (who pass a deg segment), a PWDS summary by month, email submission, and a raw file download.
 * Retrofit generates the implementation. Each method returns a Call that the caller executes or
 * enqueues, except downloadFile, which returns an RxJava Observable and so needs an RxJava call
 * adapter registered. Relative paths resolve against the Retrofit base URL. Every endpoint but
 * downloadFile sends both auth tokens with fixed app-type and JSON content-type headers.
 */
package com.renvaren.it.e_detailing.model.networkModel;

import com.renvaren.it.e_detailing.model.dataModel.doctorCount.DoctorCount;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.email.ModelEmail;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.ModelPWDS;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIServices {

    /*USER LOGIN*/
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    @POST("User")
    Call<ResponseWrapperArray<ModelUser>> login(
            @Header("appauthtoken") String apptoken,
            @Header("userauthtoken") String usertoken,
            @Body HashMap<String, Object> data
    );

    /*DOCTOR*/
    @GET("{UserID}/{MonthYear}/DoctorList")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<ResponseWrapperArray<ModelDoctorList>> getDoctor(
            @Path("UserID") String userId,
            @Path("MonthYear") String monthYear,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*DOCTOR-COUNT*/
    @GET("{UserID}/{MonthYear}/GetDoctorCount")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<DoctorCount> getDoctorCount (
            @Path("UserID") String userId,
            @Path("MonthYear") String monthYear,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*REPORT*/
    @GET("{UserID}/{Year}/{MonthNumber}/{DayNumber}/GetDoctorFeedback")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<ResponseWrapperArray<ModelReport>> getAllReport(
            @Path("UserID") String userId,
            @Path("Year") String year,
            @Path("MonthNumber") String monthNumber,
            @Path("DayNumber") String dayNumber,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*REPORT SUBMIT*/
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    @POST("PostDoctorFeedback")
    Call<ResponseWrapperArray<ModelReport>> reportSubmit(
            @Header("appauthtoken") String apptoken,
            @Header("userauthtoken") String usertoken,
            @Body ModelReport data
    );


    /*CONTENT*/

    @GET("{UserID}/{ProductCode}/HtmlContent")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    @Streaming
    Call<ResponseWrapperArray<ModelContent>> getContent(
            @Path("UserID") String userId,
            @Path("ProductCode")String productCode,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*PRODUCT*/
    @GET("{Userid}/ProductList")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<ResponseWrapperArray<ModelProductList>> getProduct(
            @Path("Userid") String userId,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*TM_RSM/SM report*/
    @GET("GetPWDS/{UserID}/{Year}/{MonthNumber}")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<ModelPWDS> getPWDS(
            @Path("UserID") String userId,
            @Path("Year") String year,
            @Path("MonthNumber") String monthNumber,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*TM_RSM PRODUCT*/
    @GET("{Userid}/{deg}/GetSupProductList")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<ResponseWrapperArray<ModelProductList>> getTM_RSMProduct(
            @Path("Userid") String userId,
            @Path("deg") String deg,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*TM_RSM CONTENT*/
    @GET("{UserID}/{deg}/{ProductCode}/GetSupHtmlContent")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    @Streaming
    Call<ResponseWrapperArray<ModelContent>> getSupHtmlContent(
            @Path("UserID") String userId,
            @Path("deg") String deg,
            @Path("ProductCode") String productCode,
            @Header("userauthtoken") String usertoken,
            @Header("appauthtoken") String apptoken
    );

    /*EMAIL SUBMIT*/
    @POST("PostEmailFromUser")
    @Headers({"app-type: consumer-app", "Content-Type: application/json"})
    Call<ResponseWrapper> emailSubmit(
            @Header("appauthtoken") String apptoken,
            @Header("userauthtoken") String usertoken,
            @Body ModelEmail data
    );

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);


}
