package com.evdedor.CropImageClasses;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** The crop screen's parts that its callers see: the result it hands back. */
public class CropImageView {

    /** The cropped picture, saved to a file at uri. */
    public static class CropResult implements Parcelable {
        private final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }
}
