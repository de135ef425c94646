/*
 * A Gson-built channel holding an id, name, logo and a list of Stream objects. It is parceled
 * whole, with the streams written as a typed list through Stream's own parceling. Equality covers
 * all four fields, so comparing channels compares their streams down to each name and url.
 */
package dev.pankaj.yacinetv.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A live channel with its streams; it travels in intents and bundles, so it is Parcelable.
 */
public final class Channel implements Parcelable {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;
    @SerializedName("streams")
    public List<Stream> streams;

    public Channel(long id, String name, String logo, List<Stream> streams) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.streams = streams;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    /** Never null: a channel without the key has no streams. */
    public List<Stream> getStreams() {
        // When the field is null, each call builds a new empty list and the field stays null, so
        // anything added to the returned list is not kept.
        return streams != null ? streams : new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Channel)) return false;
        Channel other = (Channel) o;
        // This compares the raw field, so a channel with a null list and one with an empty list
        // are not equal, even though getStreams returns an empty list for both.
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(logo, other.logo)
                && Objects.equals(streams, other.streams);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, logo, streams);
    }

    @Override
    public String toString() {
        return "Channel(id=" + id + ", name=" + name + ", logo=" + logo + ", streams=" + streams + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(logo);
        // writeTypedList records a null list as null, so a channel without streams is restored
        // with a null field rather than an empty list.
        out.writeTypedList(streams);
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            // The reads mirror writeToParcel: the id, name and logo, then the stream list rebuilt
            // through Stream.CREATOR.
            return new Channel(in.readLong(), in.readString(), in.readString(), in.createTypedArrayList(Stream.CREATOR));
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
