/*
 * Address parts under Stripe's JSON field names, readable by Gson and passed between Android
 * components as a Parcelable. The only constructor takes a Parcel, and every field starts as null.
 */
package com.evdedor.stripepayment.data.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StripeTemp implements Parcelable {
    @Expose
    @SerializedName("line1")
    String line1 = null;
    @Expose
    @SerializedName("city")
    String city = null;
    @Expose
    @SerializedName("postal_code")
    String postal_code = null;
    @Expose
    @SerializedName("state")
    String state = null;
    @Expose
    @SerializedName("country")
    String country = null;
    @Expose
    @SerializedName("line2")
    String line2 = null;

    /**
     * Reads the six strings in the order writeToParcel writes them: line1, city, postal_code,
     * state, country, line2. A change on one side needs the same change on the other, or the later
     * fields shift.
     */
    protected StripeTemp(Parcel in) {
        line1 = in.readString();
        city = in.readString();
        postal_code = in.readString();
        state = in.readString();
        country = in.readString();
        line2 = in.readString();
    }

    public static final Creator<StripeTemp> CREATOR = new Creator<StripeTemp>() {
        @Override
        public StripeTemp createFromParcel(Parcel in) {
            return new StripeTemp(in);
        }

        @Override
        public StripeTemp[] newArray(int size) {
            return new StripeTemp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(city);
        dest.writeString(postal_code);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(line2);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
