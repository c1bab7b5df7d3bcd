package com.renrenor.dnc_customer_ticket.Notification.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for FCM's legacy HTTP API. The base URL is the System property fcm.url (default FCM's
 * own), read on every call; the client is rebuilt when it changes.
 */
public class ApiClient {

    private static final String BASE_URL = "https://fcm.googleapis.com/";
    private static Retrofit retrofit = null;
    private static String retrofitUrl = null;

    public static Retrofit getClient() {
        String url = System.getProperty("fcm.url", BASE_URL);
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }
}
