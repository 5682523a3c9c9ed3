// Stand-in for the Audience Network ad SDK's ad type.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
