/*
 * Wraps the list of Category objects that Gson reads from the "data" key of a categories reply.
 * Equality, hash and text form are passed straight to the list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import dev.pankaj.yacinetv.data.model.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesResponse {

    @SerializedName("data")
    public List<Category> categories;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CategoriesResponse) {
                CategoriesResponse other = (CategoriesResponse) o;
                // List equality compares element by element in order, so the same categories in a
                // different order do not match; two null lists do.
                if (Intrinsics.areEqual(this.categories, other.categories)) {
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
        List<Category> categories = this.categories;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract.
        return categories != null ? categories.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CategoriesResponse(data=");
        builder.append(this.categories);
        builder.append(')');
        return builder.toString();
    }
}
