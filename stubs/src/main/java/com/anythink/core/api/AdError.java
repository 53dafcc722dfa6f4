package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's com.anythink.core.api.AdError: the error an ad load ends with.
 * The ad network is a service that is not rebuilt here; the stand-in ad classes hand this "no fill" error to
 * their listener.
 */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
