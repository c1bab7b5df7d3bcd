/*
 * Holds one ticket record as nineteen String fields, each with a getter and a setter. A record is
 * filled either all at once through the full constructor or field by field after the empty
 * constructor. Nothing is parsed or checked: dates, status, close and flag values are kept as
 * whatever text is given, null included. toString renders fifteen of the fields.
 */
package com.renrenor.dnc_customer_ticket.POJO;

public class Ticket_POJO {

    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly without the setters; every field starts as null.
     */
    String Id;
    String ticket_TicketId;
    String ticket_ContactName;
    String ticket_Email;
    String ticket_MobileNumber;
    String ticket_CompanyName;
    /**
     * Registration and update dates are kept as plain text, so any comparing or sorting of them is
     * string comparison unless a caller parses them.
     */
    String ticket_RegistrationDate;
    String ticket_UpdatedDate;
    String ticket_Close;
    String ticket_CLientLogo;
    String ticket_image;
    String ticket_ClientID;
    String ticket_Detail;
    String ticket_Status;
    String ticket_Subject;
    String ticket_DeciceID;
    String ticket_Domain;
    String ticket_Client_Flag;
    String ticket_Admin_Flag;

    /**
     * All nineteen parameters are Strings, so passing them in the wrong order still compiles and
     * puts values into the wrong fields. The last four are ticket_DeciceID, ticket_Domain, then
     * the client flag and the admin flag.
     */
    public Ticket_POJO(String id, String ticket_TicketId, String ticket_ContactName, String ticket_Email, String ticket_MobileNumber, String ticket_CompanyName, String ticket_RegistrationDate, String ticket_UpdatedDate, String ticket_Close, String ticket_CLientLogo, String ticket_image, String ticket_ClientID, String ticket_Detail, String ticket_Status, String ticket_Subject,String ticket_DeciceID,String ticket_Domain,String ticket_client_flag,String ticket_admin_flag) {
        // Id is assigned without this. because the parameter is spelled id in lower case, so it
        // does not shadow the field.
        Id = id;
        this.ticket_TicketId = ticket_TicketId;
        this.ticket_ContactName = ticket_ContactName;
        this.ticket_Email = ticket_Email;
        this.ticket_MobileNumber = ticket_MobileNumber;
        this.ticket_CompanyName = ticket_CompanyName;
        this.ticket_RegistrationDate = ticket_RegistrationDate;
        this.ticket_UpdatedDate = ticket_UpdatedDate;
        this.ticket_Close = ticket_Close;
        this.ticket_CLientLogo = ticket_CLientLogo;
        this.ticket_image = ticket_image;
        this.ticket_ClientID = ticket_ClientID;
        this.ticket_Detail = ticket_Detail;
        this.ticket_Status = ticket_Status;
        this.ticket_Subject = ticket_Subject;
        this.ticket_DeciceID = ticket_DeciceID;
        this.ticket_Domain = ticket_Domain;
        // The flag parameters are lower case (ticket_client_flag), while the fields are
        // capitalised, so the names differ only in case.
        this.ticket_Client_Flag = ticket_client_flag;
        this.ticket_Admin_Flag = ticket_admin_flag;
    }

    /**
     * Leaves every field null; callers using it must fill values through the setters or the
     * package-visible fields.
     */
    public Ticket_POJO() {

    }

    /**
     * Like every accessor pair here, the flag accessors store and return the reference as given,
     * with no trimming, validation or null check.
     */
    public String getTicket_Client_Flag() {
        return ticket_Client_Flag;
    }

    public void setTicket_Client_Flag(String ticket_Client_Flag) {
        this.ticket_Client_Flag = ticket_Client_Flag;
    }

    public String getTicket_Admin_Flag() {
        return ticket_Admin_Flag;
    }

    public void setTicket_Admin_Flag(String ticket_Admin_Flag) {
        this.ticket_Admin_Flag = ticket_Admin_Flag;
    }

    public String getTicket_DeciceID() {
        return ticket_DeciceID;
    }

    public void setTicket_DeciceID(String ticket_DeciceID) {
        this.ticket_DeciceID = ticket_DeciceID;
    }

    public String getTicket_Domain() {
        return ticket_Domain;
    }

    public void setTicket_Domain(String ticket_Domain) {
        this.ticket_Domain = ticket_Domain;
    }

    /**
     * Id and ticket_TicketId are separate fields with separate accessors; setting one never
     * changes the other.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTicket_TicketId() {
        return ticket_TicketId;
    }

    public void setTicket_TicketId(String ticket_TicketId) {
        this.ticket_TicketId = ticket_TicketId;
    }

    public String getTicket_ContactName() {
        return ticket_ContactName;
    }

    public void setTicket_ContactName(String ticket_ContactName) {
        this.ticket_ContactName = ticket_ContactName;
    }

    public String getTicket_Email() {
        return ticket_Email;
    }

    public void setTicket_Email(String ticket_Email) {
        this.ticket_Email = ticket_Email;
    }

    public String getTicket_MobileNumber() {
        return ticket_MobileNumber;
    }

    public void setTicket_MobileNumber(String ticket_MobileNumber) {
        this.ticket_MobileNumber = ticket_MobileNumber;
    }

    public String getTicket_CompanyName() {
        return ticket_CompanyName;
    }

    public void setTicket_CompanyName(String ticket_CompanyName) {
        this.ticket_CompanyName = ticket_CompanyName;
    }

    public String getTicket_RegistrationDate() {
        return ticket_RegistrationDate;
    }

    public void setTicket_RegistrationDate(String ticket_RegistrationDate) {
        this.ticket_RegistrationDate = ticket_RegistrationDate;
    }

    public String getTicket_UpdatedDate() {
        return ticket_UpdatedDate;
    }

    public void setTicket_UpdatedDate(String ticket_UpdatedDate) {
        this.ticket_UpdatedDate = ticket_UpdatedDate;
    }

    /**
     * ticket_Close is a String, so any text, null included, is accepted and returned unchanged.
     */
    public String getTicket_Close() {
        return ticket_Close;
    }

    public void setTicket_Close(String ticket_Close) {
        this.ticket_Close = ticket_Close;
    }

    public String getTicket_CLientLogo() {
        return ticket_CLientLogo;
    }

    public void setTicket_CLientLogo(String ticket_CLientLogo) {
        this.ticket_CLientLogo = ticket_CLientLogo;
    }

    public String getTicket_image() {
        return ticket_image;
    }

    public void setTicket_image(String ticket_image) {
        this.ticket_image = ticket_image;
    }

    public String getTicket_ClientID() {
        return ticket_ClientID;
    }

    public void setTicket_ClientID(String ticket_ClientID) {
        this.ticket_ClientID = ticket_ClientID;
    }

    public String getTicket_Detail() {
        return ticket_Detail;
    }

    public void setTicket_Detail(String ticket_Detail) {
        this.ticket_Detail = ticket_Detail;
    }

    public String getTicket_Status() {
        return ticket_Status;
    }

    public void setTicket_Status(String ticket_Status) {
        this.ticket_Status = ticket_Status;
    }

    public String getTicket_Subject() {
        return ticket_Subject;
    }

    public void setTicket_Subject(String ticket_Subject) {
        this.ticket_Subject = ticket_Subject;
    }

    @Override
    public String toString() {
        // Only the fields from Id through ticket_Subject appear; ticket_DeciceID, ticket_Domain
        // and both flags are left out, and a null field prints as null inside the quotes.
        return "Ticket_POJO{" +
                "Id='" + Id + '\'' +
                ", ticket_TicketId='" + ticket_TicketId + '\'' +
                ", ticket_ContactName='" + ticket_ContactName + '\'' +
                ", ticket_Email='" + ticket_Email + '\'' +
                ", ticket_MobileNumber='" + ticket_MobileNumber + '\'' +
                ", ticket_CompanyName='" + ticket_CompanyName + '\'' +
                ", ticket_RegistrationDate='" + ticket_RegistrationDate + '\'' +
                ", ticket_UpdatedDate='" + ticket_UpdatedDate + '\'' +
                ", ticket_Close='" + ticket_Close + '\'' +
                ", ticket_CLientLogo='" + ticket_CLientLogo + '\'' +
                ", ticket_image='" + ticket_image + '\'' +
                ", ticket_ClientID='" + ticket_ClientID + '\'' +
                ", ticket_Detail='" + ticket_Detail + '\'' +
                ", ticket_Status='" + ticket_Status + '\'' +
                ", ticket_Subject='" + ticket_Subject + '\'' +
                '}';
    }
}
