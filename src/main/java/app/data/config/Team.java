/*
 * Describes one competing team by its name and logo strings, both mapped by Gson. It gives them
 * value equality, hashing and a text form, which Event relies on when comparing and printing its
 * two teams.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Team {

    @SerializedName("name")
    public String name;
    @SerializedName("logo")
    public String logo;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            matches: {
                if (o instanceof Team) {
                    Team other = (Team) o;
                    // Both fields must match, and null equals only null.
                    if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.logo, other.logo)) {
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
        String value = this.name;
        int logoHash = 0;
        // The hash is 31*h(name) + h(logo), so name "a" with logo null gives 97*31 = 3007.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.logo;
        if (value != null) {
            logoHash = value.hashCode();
        }

        return result + logoHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Team(name=");
        builder.append(this.name);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(')');
        return builder.toString();
    }
}
