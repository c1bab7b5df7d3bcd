/*
 * Holds one notification record as fourteen package-private string fields with a getter and setter
 * for each. Three constructors exist: an empty one, one taking thirteen values without id, and one
 * taking all fourteen with id first. toString prints every field, which makes a record readable in
 * logs. The class stores and returns values as given, with no checks.
 */
package com.renrenor.dnc_customer_ticket.POJO;

public class Notification_Pojo {

    /**
     * Assigned only by the fourteen-argument constructor or setId; the thirteen-argument form
     * leaves it null.
     */
    String id;
    String notif_image;
    String notif_title;
    String notif_message;
    /**
     * These six service fields are plain strings; any text, including null, is kept as given.
     */
    String notif_service_graphics;
    String notif_service_hosting;
    String notif_service_mobile;
    String notif_service_seo;
    String notif_service_website;
    String notif_service_domain;
    String notif_company_name;
    /**
     * Accepts any string; nothing here limits its values.
     */
    String notif_flag;
    /**
     * Kept as a string; no date parsing or formatting happens in this class.
     */
    String notif_date;
    String notif_client_id;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public Notification_Pojo(){}

    /**
     * Thirteen positional String arguments, so swapped values compile silently. For example,
     * giving the title where notif_image belongs stores it as the image.
     */
    public Notification_Pojo(String notif_image, String notif_title, String notif_message, String notif_service_graphics, String notif_service_hosting,
                             String notif_service_mobile, String notif_service_seo, String notif_service_website, String notif_service_domain, String notif_company_name,
                             String notif_flag, String notif_date, String notif_client_id){

        this.notif_image = notif_image;
        this.notif_title = notif_title;
        this.notif_message = notif_message;
        this.notif_service_graphics = notif_service_graphics;
        this.notif_service_hosting = notif_service_hosting;
        this.notif_service_mobile = notif_service_mobile;
        this.notif_service_seo = notif_service_seo;
        this.notif_service_website = notif_service_website;
        this.notif_service_domain = notif_service_domain;
        this.notif_company_name = notif_company_name;
        this.notif_flag = notif_flag;
        this.notif_date = notif_date;
        this.notif_client_id = notif_client_id;
    }

    /**
     * Same order as the thirteen-argument form with id added in front, so switching between the
     * two constructors shifts every argument by one place.
     */
    public Notification_Pojo(String id ,String notif_image, String notif_title, String notif_message, String notif_service_graphics, String notif_service_hosting,
                             String notif_service_mobile, String notif_service_seo, String notif_service_website, String notif_service_domain, String notif_company_name,
                             String notif_flag, String notif_date, String notif_client_id){
        this.id = id;
        this.notif_image = notif_image;
        this.notif_title = notif_title;
        this.notif_message = notif_message;
        this.notif_service_graphics = notif_service_graphics;
        this.notif_service_hosting = notif_service_hosting;
        this.notif_service_mobile = notif_service_mobile;
        this.notif_service_seo = notif_service_seo;
        this.notif_service_website = notif_service_website;
        this.notif_service_domain = notif_service_domain;
        this.notif_company_name = notif_company_name;
        this.notif_flag = notif_flag;
        this.notif_date = notif_date;
        this.notif_client_id = notif_client_id;
    }


    /**
     * Returns null for objects built by the thirteen-argument or empty constructor unless setId
     * was called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotif_image() {
        return notif_image;
    }

    public void setNotif_image(String notif_image) {
        this.notif_image = notif_image;
    }

    public String getNotif_title() {
        return notif_title;
    }

    public void setNotif_title(String notif_title) {
        this.notif_title = notif_title;
    }

    public String getNotif_message() {
        return notif_message;
    }

    public void setNotif_message(String notif_message) {
        this.notif_message = notif_message;
    }

    public String getNotif_service_graphics() {
        return notif_service_graphics;
    }

    public void setNotif_service_graphics(String notif_service_graphics) {
        this.notif_service_graphics = notif_service_graphics;
    }

    public String getNotif_service_hosting() {
        return notif_service_hosting;
    }

    public void setNotif_service_hosting(String notif_service_hosting) {
        this.notif_service_hosting = notif_service_hosting;
    }

    public String getNotif_service_mobile() {
        return notif_service_mobile;
    }

    public void setNotif_service_mobile(String notif_service_mobile) {
        this.notif_service_mobile = notif_service_mobile;
    }

    public String getNotif_service_seo() {
        return notif_service_seo;
    }

    public void setNotif_service_seo(String notif_service_seo) {
        this.notif_service_seo = notif_service_seo;
    }

    public String getNotif_service_website() {
        return notif_service_website;
    }

    public void setNotif_service_website(String notif_service_website) {
        this.notif_service_website = notif_service_website;
    }

    public String getNotif_service_domain() {
        return notif_service_domain;
    }

    public void setNotif_service_domain(String notif_service_domain) {
        this.notif_service_domain = notif_service_domain;
    }

    public String getNotif_company_name() {
        return notif_company_name;
    }

    public void setNotif_company_name(String notif_company_name) {
        this.notif_company_name = notif_company_name;
    }

    public String getNotif_flag() {
        return notif_flag;
    }

    public void setNotif_flag(String notif_flag) {
        this.notif_flag = notif_flag;
    }

    public String getNotif_date() {
        return notif_date;
    }

    public void setNotif_date(String notif_date) {
        this.notif_date = notif_date;
    }

    public String getNotif_client_id() {
        return notif_client_id;
    }

    public void setNotif_client_id(String notif_client_id) {
        this.notif_client_id = notif_client_id;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and null prints as the text null. For example,
        // with id unset and title "Hi" the result starts Notification_Pojo{id='null',
        // notif_image=..., notif_title='Hi', and it ends with }.
        return "Notification_Pojo{" +
                "id='" + id + '\'' +
                ", notif_image='" + notif_image + '\'' +
                ", notif_title='" + notif_title + '\'' +
                ", notif_message='" + notif_message + '\'' +
                ", notif_service_graphics='" + notif_service_graphics + '\'' +
                ", notif_service_hosting='" + notif_service_hosting + '\'' +
                ", notif_service_mobile='" + notif_service_mobile + '\'' +
                ", notif_service_seo='" + notif_service_seo + '\'' +
                ", notif_service_website='" + notif_service_website + '\'' +
                ", notif_service_domain='" + notif_service_domain + '\'' +
                ", notif_company_name='" + notif_company_name + '\'' +
                ", notif_flag='" + notif_flag + '\'' +
                ", notif_date='" + notif_date + '\'' +
                ", notif_client_id='" + notif_client_id + '\'' +
                '}';
    }
}
