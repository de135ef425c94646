/*
 * Groups the parsed server configuration into four nested sections (app release info, navigation
 * links, player settings and ad units), which Gson fills from the "app", "nav", "player" and
 * "admob" keys. Equality, hashing and toString delegate to each section's own implementation. Two
 * Configs therefore match only when every section matches field by field, and a null section
 * equals only another null.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Config {

    @SerializedName("app")
    public AppInfo app;
    @SerializedName("nav")
    public Nav nav;
    @SerializedName("player")
    public Player player;
    @SerializedName("admob")
    public Admob admob;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            matches: {
                if (o instanceof Config) {
                    Config other = (Config) o;
                    if (Intrinsics.areEqual(this.app, other.app) && Intrinsics.areEqual(this.nav, other.nav) && Intrinsics.areEqual(this.player, other.player) && Intrinsics.areEqual(this.admob, other.admob)) {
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
        AppInfo app = this.app;
        int admobHash = 0;
        // Each section's hash, or 0 when the section is null, is folded into a multiply-by-31
        // chain with app first and admob last. Reordering the terms changes the hash values.
        int result = (app != null ? app.hashCode() : 0) * 31;
        Nav nav = this.nav;
        int navHash;
        if (nav != null) {
            navHash = nav.hashCode();
        } else {
            navHash = 0;
        }

        Player player = this.player;
        int playerHash;
        if (player != null) {
            playerHash = player.hashCode();
        } else {
            playerHash = 0;
        }

        Admob admob = this.admob;
        if (admob != null) {
            admobHash = admob.hashCode();
        }

        return ((result + navHash) * 31 + playerHash) * 31 + admobHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Config(app=");
        // Nested sections print through their own toString, so the result shows every field of
        // every section.
        builder.append(this.app);
        builder.append(", nav=");
        builder.append(this.nav);
        builder.append(", player=");
        builder.append(this.player);
        builder.append(", admob=");
        builder.append(this.admob);
        builder.append(')');
        return builder.toString();
    }
}
