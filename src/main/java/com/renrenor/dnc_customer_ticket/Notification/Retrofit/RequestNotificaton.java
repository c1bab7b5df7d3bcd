/*
 * Holds the recipient token and the data payload; Gson writes them under "to" and "data", and both
 * are filled through setters before the object is sent as ApiInterface's request body.
 */
package com.renrenor.dnc_customer_ticket.Notification.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The FCM legacy request body: {"to": token, "data": {...}}.
 */
public class RequestNotificaton {

    @SerializedName("to")
    private String token;

    @SerializedName("data")
    private SendNotificationModel sendNotificationModel;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSendNotificationModel(SendNotificationModel sendNotificationModel) {
        this.sendNotificationModel = sendNotificationModel;
    }
}
