/*
 * Holds the CardItemBinding for one category row together with the click callback. The binding's
 * root view becomes the holder's itemView, and CategoryAdapter and CategoryClickListener read
 * binding and onItemClick directly.
 */
package app.ui.livetv.adapter;

import androidx.recyclerview.widget.RecyclerView;

import dev.pankaj.yacinetv.data.model.Category;

import app.ui.binding.CardItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final Function1<Category, Unit> onItemClick;

    public CategoryViewHolder(CardItemBinding binding2, Function1<? super Category, Unit> onItemClick2) {
        super(binding2.rootView);
        // A null callback throws NullPointerException through the Kotlin null check before any
        // field is set.
        if (onItemClick2 != null) {
            this.binding = binding2;
            this.onItemClick = (Function1<Category, Unit>) onItemClick2;
            return;
        }
        Intrinsics.checkParameterIsNotNull(onItemClick2, "onItemClick");
        throw null;
    }
}
