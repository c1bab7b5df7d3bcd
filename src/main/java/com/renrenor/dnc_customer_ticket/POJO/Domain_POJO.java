/*
 * Pairs a domain string with an id and exposes each through a getter and setter.
 */
package com.renrenor.dnc_customer_ticket.POJO;

public class Domain_POJO {

    String Domain;
    String Id;

    public Domain_POJO(){}

    public Domain_POJO(String domain, String id){
        this.Domain = domain;
        this.Id = id;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
