package com.renrenor.dnc_customer_ticket.Notification.Retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface {

    // YOUR_SERVER_KEY is a placeholder for the project's FCM server key.
    @Headers({"Content-Type: application/json", "Authorization: key=YOUR_SERVER_KEY"})
    @POST("fcm/send")
    Call<ResponseBody> sendChatNotification(@Body RequestNotificaton requestNotificaton);
}
