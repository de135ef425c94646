/*
 * Carries the player's user-agent string, read from the JSON key "ua". Its equality, hash and text
 * form are based solely on that one field.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Player {

    @SerializedName("ua")
    public String userAgent;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Any non-Player returns false, as does a Player whose userAgent differs under
            // Intrinsics.areEqual; two nulls match.
            if (o instanceof Player) {
                Player other = (Player) o;
                if (Intrinsics.areEqual(this.userAgent, other.userAgent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String userAgent = this.userAgent;
        // A null user agent hashes to 0.
        return userAgent != null ? userAgent.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Player(ua=");
        builder.append(this.userAgent);
        builder.append(')');
        return builder.toString();
    }
}
