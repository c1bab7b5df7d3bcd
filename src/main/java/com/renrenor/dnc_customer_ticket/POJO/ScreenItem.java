/*
 * Holds a title, a description and an int image value for one screen. The only constructor needs
 * all three, and each value has a getter and a setter.
 */
package com.renrenor.dnc_customer_ticket.POJO;

public class ScreenItem {

    String Title;
    String Description;
    /**
     * An int, not a loaded image; it is stored and returned unchanged.
     */
    int ScreenImg;

    public ScreenItem(String title, String description,int screenImg) {
        this.Title = title;
        this.Description = description;
        this.ScreenImg = screenImg;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }
}
