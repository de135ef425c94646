/*
 * Holds the two ad unit strings that Gson reads from the "banner" and "interstitial" JSON keys. It
 * gives them value-style equality, hashing and a text form over both fields.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Admob {

    @SerializedName("banner")
    public String banner;
    @SerializedName("interstitial")
    public String interstitial;

    @Override
    public boolean equals(Object o) {
        // Reference equality short-circuits. Otherwise the labelled block returns false unless o
        // is an Admob whose two fields both match, with Intrinsics.areEqual treating two nulls as
        // equal.
        if (this != o) {
            matches: {
                if (o instanceof Admob) {
                    Admob other = (Admob) o;
                    if (Intrinsics.areEqual(this.banner, other.banner) && Intrinsics.areEqual(this.interstitial, other.interstitial)) {
                        break matches;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String value = this.banner;
        int interstitialHash = 0;
        // A null field counts as 0, so banner null and interstitial "a" gives 0*31 + 97 = 97.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.interstitial;
        if (value != null) {
            interstitialHash = value.hashCode();
        }

        return result + interstitialHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Admob(banner=");
        builder.append(this.banner);
        builder.append(", interstitial=");
        builder.append(this.interstitial);
        builder.append(')');
        return builder.toString();
    }
}
