/*
 * Wraps the single Config found under "data" in a configuration reply. Equality, hashing and
 * toString defer to it, so comparing two replies compares the whole nested configuration.
 */
package app.data.model;

import app.data.config.Config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigResponse {

    @SerializedName("data")
    public Config config;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConfigResponse) {
                ConfigResponse other = (ConfigResponse) o;
                // Two replies with no config both hold null and count as equal.
                if (Intrinsics.areEqual(this.config, other.config)) {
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
        Config config = this.config;
        // Equals Config's own hash, or 0 when the config is absent.
        return config != null ? config.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ConfigResponse(data=");
        builder.append(this.config);
        builder.append(')');
        return builder.toString();
    }
}
