/*
 * Holds the navigation links and contact entries (social profiles, email, share text and privacy
 * policy) as seven Gson-mapped strings, any of which may be null when its key is absent. equals,
 * hashCode and toString each walk all seven fields in declaration order. Nulls match only nulls
 * and hash to 0.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Nav {

    @SerializedName("facebook")
    public String facebook;
    @SerializedName("instagram")
    public String instagram;
    @SerializedName("youtube")
    public String youtube;
    @SerializedName("twitter")
    public String twitter;
    @SerializedName("email")
    public String email;
    @SerializedName("share")
    public String share;
    @SerializedName("privacy_policy")
    public String privacyPolicy;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            matches: {
                if (o instanceof Nav) {
                    Nav other = (Nav) o;
                    // The && chain stops at the first field that differs, and Intrinsics.areEqual
                    // makes two null fields count as equal.
                    if (Intrinsics.areEqual(this.facebook, other.facebook) && Intrinsics.areEqual(this.instagram, other.instagram) && Intrinsics.areEqual(this.youtube, other.youtube) && Intrinsics.areEqual(this.twitter, other.twitter) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.share, other.share) && Intrinsics.areEqual(this.privacyPolicy, other.privacyPolicy)) {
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
        String value = this.facebook;
        int privacyPolicyHash = 0;
        // facebook seeds the hash, and each later field multiplies the running total by 31 before
        // adding its own hash.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.instagram;
        int instagramHash;
        if (value != null) {
            instagramHash = value.hashCode();
        } else {
            instagramHash = 0;
        }

        value = this.youtube;
        int youtubeHash;
        if (value != null) {
            youtubeHash = value.hashCode();
        } else {
            youtubeHash = 0;
        }

        value = this.twitter;
        int twitterHash;
        if (value != null) {
            twitterHash = value.hashCode();
        } else {
            twitterHash = 0;
        }

        value = this.email;
        int emailHash;
        if (value != null) {
            emailHash = value.hashCode();
        } else {
            emailHash = 0;
        }

        value = this.share;
        int shareHash;
        if (value != null) {
            shareHash = value.hashCode();
        } else {
            shareHash = 0;
        }

        value = this.privacyPolicy;
        if (value != null) {
            privacyPolicyHash = value.hashCode();
        }

        // With only privacyPolicy set to "a" and the rest null, every step stays 0 and the result
        // is 97. With only facebook set to "a", 97 is multiplied by 31 six times, wrapping on
        // overflow.
        return ((((((result + instagramHash) * 31 + youtubeHash) * 31 + twitterHash) * 31 + emailHash) * 31 + shareHash) * 31 + privacyPolicyHash);
    }

    @Override
    public String toString() {
        // Fields print in the same order in which they are compared.
        StringBuilder builder = new StringBuilder("Nav(facebook=");
        builder.append(this.facebook);
        builder.append(", instagram=");
        builder.append(this.instagram);
        builder.append(", youtube=");
        builder.append(this.youtube);
        builder.append(", twitter=");
        builder.append(this.twitter);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", share=");
        builder.append(this.share);
        builder.append(", privacyPolicy=");
        builder.append(this.privacyPolicy);
        builder.append(')');
        return builder.toString();
    }
}
