/*
 * Data payload whose four fields are set only by the constructor, as there are no setters; Gson
 * writes them under the keys message, title, image and type.
 */
package com.renrenor.dnc_customer_ticket.Notification.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The data payload MyFirebaseMessagingService reads: title, message, image and type.
 */
public class SendNotificationModel {

    @SerializedName("message")
    private String message;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("type")
    private String type;

    /**
     * Arguments run message first, then title, not title first; swapping the first two strings
     * still compiles but puts the message in the title slot.
     */
    public SendNotificationModel(String message, String title, String image, String type) {
        this.message = message;
        this.title = title;
        this.image = image;
        this.type = type;
    }
}
