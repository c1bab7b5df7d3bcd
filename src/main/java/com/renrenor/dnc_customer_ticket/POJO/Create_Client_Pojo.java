/*
 * Holds one client account as twenty package-private string fields with a getter and setter for
 * each. A no-argument constructor leaves them all null, and a nineteen-argument constructor fills
 * every field but id. The class does no checking or conversion; values are stored and returned as
 * given.
 */
package com.renrenor.dnc_customer_ticket.POJO;

public class Create_Client_Pojo {

    /**
     * Separate from clientId; only setId assigns it, since the full constructor does not take it.
     */
    String id;
    String clientId;
    String client_Name;
    String client_company;
    String client_email;
    String client_phonenumber;
    String client_username;
    String client_Password;
    String client_icon_url;
    String client_domain;
    String client_hosting;
    String client_website;
    String client_mobile;
    String client_seo;
    String client_graphics;
    String client_created;
    String client_modified ;
    /**
     * Same name as the child that MyFirebaseInstanceIDService writes the push token to under a
     * client's record.
     */
    String client_device_id ;
    /**
     * A single string; nothing here splits or parses it into a list.
     */
    String client_domain_url_list;
    /**
     * Kept as a string, not a boolean, so any text is accepted, with no check on its value.
     */
    String isActive ;

    /**
     * Builds an empty object whose fields are filled later through setters.
     */
    public Create_Client_Pojo(){}

    /**
     * All nineteen arguments are Strings taken by position, so the compiler cannot catch two
     * swapped values. The order runs from clientId first to isActive last and matches the field
     * order except that id is skipped. For example, passing the email where client_company belongs
     * stores it as the company without any error.
     */
    public Create_Client_Pojo(String clientId ,String client_Name, String client_company, String client_email, String client_phonenumber,
                              String client_username, String client_Password, String client_icon_url,String client_domain, String client_hosting,
                              String client_website, String client_mobile, String client_seo, String client_graphics ,String client_created ,
                              String client_modified, String client_device_id, String client_domain_url_list, String isActive){
        this.clientId = clientId;
        this.client_Name = client_Name;
        this.client_company = client_company;
        this.client_email = client_email;
        this.client_phonenumber = client_phonenumber;
        this.client_username = client_username;
        this.client_Password = client_Password;
        this.client_icon_url = client_icon_url;
        this.client_domain = client_domain;
        this.client_hosting = client_hosting;
        this.client_website = client_website;
        this.client_mobile = client_mobile;
        this.client_seo = client_seo;
        this.client_graphics = client_graphics;
        this.client_created = client_created;
        this.client_modified = client_modified;
        this.client_device_id = client_device_id ;
        this.client_domain_url_list = client_domain_url_list;
        this.isActive = isActive;
    }

    /**
     * The isActive and id accessors come before the others but work the same way, returning the
     * field unchanged.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Returns null unless setId was called, because neither constructor assigns id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClient_Name() {
        return client_Name;
    }

    public void setClient_Name(String client_Name) {
        this.client_Name = client_Name;
    }

    public String getClient_company() {
        return client_company;
    }

    public void setClient_company(String client_company) {
        this.client_company = client_company;
    }

    public String getClient_email() {
        return client_email;
    }

    public void setClient_email(String client_email) {
        this.client_email = client_email;
    }

    public String getClient_phonenumber() {
        return client_phonenumber;
    }

    public void setClient_phonenumber(String client_phonenumber) {
        this.client_phonenumber = client_phonenumber;
    }

    public String getClient_username() {
        return client_username;
    }

    public void setClient_username(String client_username) {
        this.client_username = client_username;
    }

    /**
     * Returns the password exactly as stored through the constructor or setter.
     */
    public String getClient_Password() {
        return client_Password;
    }

    public void setClient_Password(String client_Password) {
        this.client_Password = client_Password;
    }

    public String getClient_icon_url() {
        return client_icon_url;
    }

    public void setClient_icon_url(String client_icon_url) {
        this.client_icon_url = client_icon_url;
    }

    public String getClient_domain() {
        return client_domain;
    }

    public void setClient_domain(String client_domain) {
        this.client_domain = client_domain;
    }

    public String getClient_hosting() {
        return client_hosting;
    }

    public void setClient_hosting(String client_hosting) {
        this.client_hosting = client_hosting;
    }

    public String getClient_website() {
        return client_website;
    }

    public void setClient_website(String client_website) {
        this.client_website = client_website;
    }

    public String getClient_mobile() {
        return client_mobile;
    }

    public void setClient_mobile(String client_mobile) {
        this.client_mobile = client_mobile;
    }

    public String getClient_seo() {
        return client_seo;
    }

    public void setClient_seo(String client_seo) {
        this.client_seo = client_seo;
    }

    public String getClient_graphics() {
        return client_graphics;
    }

    public void setClient_graphics(String client_graphics) {
        this.client_graphics = client_graphics;
    }

    public String getClient_created() {
        return client_created;
    }

    public void setClient_created(String client_created) {
        this.client_created = client_created;
    }

    public String getClient_modified() {
        return client_modified;
    }

    public void setClient_modified(String client_modified) {
        this.client_modified = client_modified;
    }

    /**
     * Reflects whatever was passed in; this class is not updated when the token service writes a
     * new token.
     */
    public String getClient_device_id() {
        return client_device_id;
    }

    public void setClient_device_id(String client_device_id) {
        this.client_device_id = client_device_id;
    }

    public String getClient_domain_url_list() {
        return client_domain_url_list;
    }

    public void setClient_domain_url_list(String client_domain_url_list) {
        this.client_domain_url_list = client_domain_url_list;
    }
}
