/*
 * Stand-in for the Easemob chat SDK (no chat server here): a location message's address.
 */
package com.easemob.chat;

public class LocationMessageBody extends MessageBody {

    private static final long serialVersionUID = 1L;

    private final String address;

    public LocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
