/*
 * Holds one chat message as eight public string fields with a no-argument constructor and
 * getter/setter pairs, so each value can be read either directly or through its accessor.
 */
package com.renrenor.dnc_customer_ticket.POJO;

public class Chat_POJO {

    /**
     * Not set by the six-argument constructor; it stays null until setMessage_id is called or the
     * field is assigned.
     */
    public String message_id;
    public String message;
    public String message_type;
    public String message_time;
    public String message_date;
    public String message_attachment_type;
    public String image_url;
    /**
     * Also left null by the six-argument constructor.
     */
    public String message_read_status;

    /**
     * Leaves every field null, for code that fills the object through setters or by field name.
     */
    public Chat_POJO(){}

    /**
     * Arguments are all String and positional, so swapped values compile without error; message_id
     * and message_read_status stay null.
     */
    public Chat_POJO(String message, String message_type, String message_time, String message_date, String message_attachment_type,  String image_url){
        this.message = message;
        this.message_type = message_type;
        this.message_time = message_time;
        this.message_date = message_date;
        this.message_attachment_type = message_attachment_type;
        this.image_url = image_url;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public String getMessage_date() {
        return message_date;
    }

    public void setMessage_date(String message_date) {
        this.message_date = message_date;
    }

    public String getMessage_attachment_type() {
        return message_attachment_type;
    }

    public void setMessage_attachment_type(String message_attachment_type) {
        this.message_attachment_type = message_attachment_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMessage_read_status() {
        return message_read_status;
    }

    public void setMessage_read_status(String message_read_status) {
        this.message_read_status = message_read_status;
    }
}
