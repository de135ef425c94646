/*
 * Gson fills the fields from the JSON keys id, name and logo, and parceling writes and reads the
 * same three fields in one fixed order so that a Category can pass through a Bundle. equals and
 * hashCode cover all three fields, so two categories with the same id but different names are not
 * equal.
 */
package dev.pankaj.yacinetv.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A channel category; it travels in navigation bundles, so it is Parcelable.
 */
public final class Category implements Parcelable {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;

    public Category(long id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;
        Category other = (Category) o;
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(logo, other.logo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, logo);
    }

    @Override
    public String toString() {
        return "Category(id=" + id + ", name=" + name + ", logo=" + logo + ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order id, name, logo must match the reads in createFromParcel; changing one
        // side alone garbles the restored value.
        out.writeLong(id);
        out.writeString(name);
        out.writeString(logo);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run in the written order: the
            // long id, then the name, then the logo.
            return new Category(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
