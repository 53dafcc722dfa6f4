package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's com.anythink.core.api.ATAdInfo: what the SDK tells about a shown ad.
 * The stand-in ads never fill, so none is ever made by them.
 */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
