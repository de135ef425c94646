/*
 * A pair of a display name and a URL, filled by Gson from the keys name and url and passed between
 * screens by parceling. Two streams are equal when both strings match, and Channel's equality
 * relies on this when it compares stream lists.
 */
package dev.pankaj.yacinetv.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One playable source of a channel: the player gets it as the "stream" extra.
 */
public final class Stream implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    public Stream(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Stream)) return false;
        Stream other = (Stream) o;
        // Objects.equals treats two nulls as equal, so streams with the same name and no url match
        // each other.
        return Objects.equals(name, other.name) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url);
    }

    @Override
    public String toString() {
        return "Stream(name=" + name + ", url=" + url + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The name is written before the url, and createFromParcel reads them back in that order;
        // swapping only one side would exchange the two fields.
        out.writeString(name);
        out.writeString(url);
    }

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel in) {
            return new Stream(in.readString(), in.readString());
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };
}
