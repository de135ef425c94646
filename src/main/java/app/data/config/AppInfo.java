/*
 * Describes the app release the server reports (version name and code, update message, download
 * link and a status flag) as Gson-filled fields with value equality, hashing and a text form. Only
 * version, versionCode, updateMsg and downloadLink take part in equals, hashCode and toString;
 * status is read from JSON but none of them use it.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    @SerializedName("version")
    public String version;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("update_msg")
    public String updateMsg;
    @SerializedName("download_link")
    public String downloadLink;
    /** 1: this version is current, no update dialog. */
    @SerializedName("status")
    public int status;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            matches: {
                if (o instanceof AppInfo) {
                    AppInfo other = (AppInfo) o;
                    // The four fields are checked in declaration order: strings with the null-safe
                    // Intrinsics.areEqual and versionCode with ==.
                    if (Intrinsics.areEqual(this.version, other.version) && this.versionCode == other.versionCode && Intrinsics.areEqual(this.updateMsg, other.updateMsg) && Intrinsics.areEqual(this.downloadLink, other.downloadLink)) {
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
        String value = this.version;
        int downloadLinkHash = 0;
        // Folds the fields as ((h(version)*31 + versionCode)*31 + h(updateMsg))*31 +
        // h(downloadLink), with nulls hashing to 0. For example, all strings null and versionCode
        // 2 gives ((0*31 + 2)*31 + 0)*31 + 0 = 1922.
        int result = ((value != null ? value.hashCode() : 0) * 31 + this.versionCode) * 31;
        value = this.updateMsg;
        int updateMsgHash;
        if (value != null) {
            updateMsgHash = value.hashCode();
        } else {
            updateMsgHash = 0;
        }

        value = this.downloadLink;
        if (value != null) {
            downloadLinkHash = value.hashCode();
        }

        return (result + updateMsgHash) * 31 + downloadLinkHash;
    }

    @Override
    public String toString() {
        // The text begins with "App(" rather than with the class name.
        StringBuilder builder = new StringBuilder("App(version=");
        builder.append(this.version);
        builder.append(", versionCode=");
        builder.append(this.versionCode);
        builder.append(", updateMsg=");
        builder.append(this.updateMsg);
        builder.append(", downloadLink=");
        builder.append(this.downloadLink);
        builder.append(')');
        return builder.toString();
    }
}
