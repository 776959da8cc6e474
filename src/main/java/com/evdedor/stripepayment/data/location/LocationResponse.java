/*
 * Gson model for a Stripe location object, with each field mapped from its JSON name by
 * @SerializedName, such as display_name to displayName. Keys missing from the response leave their
 * fields null, including livemode, which is a boxed Boolean so that absent and false stay
 * distinct.
 */
package com.evdedor.stripepayment.data.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationResponse {
    @Expose
    @SerializedName("address")
    private StripeAddress address;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("livemode")
    private Boolean livemode;

    @Expose
    @SerializedName("metadata")
    private Metadata metadata;

    @Expose
    @SerializedName("object")
    private String object;

    public StripeAddress getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public Boolean getLivemode() {
        return livemode;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getObject() {
        return object;
    }

    public void setAddress(StripeAddress address) {
        this.address = address;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLivemode(Boolean livemode) {
        this.livemode = livemode;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
