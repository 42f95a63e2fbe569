/*
 * Adds the udid key of the device registration reply to the envelope.
 */
package com.eltevio.dgc.entity.api;

public class UDIDInfoApi extends ResultApi {
    private String udid;

    public String getUdid() {
        return udid;
    }
}
