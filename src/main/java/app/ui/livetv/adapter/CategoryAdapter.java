/*
 * Shows a list of Category items in a RecyclerView. onCreateViewHolder inflates a card layout,
 * checks that its logo and title children exist, and wraps them in a CardItemBinding inside a
 * CategoryViewHolder. onBindViewHolder fills the title and attaches a CategoryClickListener that
 * hands the bound Category to the adapter's callback. The public items list is read directly on
 * every bind and count, and nothing here notifies the adapter when that list changes.
 */
package app.ui.livetv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.data.model.Category;

import java.util.ArrayList;

import app.ui.binding.CardItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by index in onBindViewHolder and by size in getItemCount, so every bound position must
     * lie within its bounds or get throws IndexOutOfBoundsException.
     */
    public ArrayList<Category> items = new ArrayList<>();
    /**
     * The same callback goes to every view holder created and is invoked with the clicked
     * Category.
     */
    public final Function1<Category, Unit> onItemClick;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent skips inflation and falls through to the null check below, which throws.
        if (parent != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category, parent, false);
            // id named in the exception when a required child view is missing
            int missingId = R.id.logo;
            ShapeableImageView logo = (ShapeableImageView) view.findViewById(R.id.logo);
            if (logo != null) {
                // The logo was found, so the id reported on failure moves on to the title; if the
                // title is then missing, the message names it instead of the logo.
                missingId = R.id.title;
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    // The inflated root is cast to MaterialCardView, so the layout's root must be
                    // that type or a ClassCastException is thrown.
                    CardItemBinding binding = new CardItemBinding((MaterialCardView) view, logo, title);
                    Intrinsics.checkExpressionValueIsNotNull(binding, "ListCategoryBinding.infl\u2026      false\n            )");
                    return new CategoryViewHolder(binding, this.onItemClick);
                }
            }
            // Reached only when a child is missing; getResourceName turns the recorded id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // checkParameterIsNotNull throws on the null parent, and throw null would raise
        // NullPointerException if control ever got here.
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Holders of any other type are left unbound.
            if (holder instanceof CategoryViewHolder) {
                CategoryViewHolder holder2 = (CategoryViewHolder) holder;
                Category category = this.items.get(position);
                Intrinsics.checkExpressionValueIsNotNull(category, "items[position]");
                Category item = category;
                // A new listener is built on every bind, so a recycled holder reports the Category
                // at its current position rather than the one it showed before.
                holder2.binding.rootView.setOnClickListener(new CategoryClickListener(holder2, item));
                TextView textView = holder2.binding.title;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.title");
                textView.setText(item.getName());
                TextView textView2 = holder2.binding.title;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.title");
                // Selecting the single-line title lets it scroll as a marquee when the layout uses
                // marquee ellipsizing.
                textView2.setSelected(true);
                TextView textView3 = holder2.binding.title;
                Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.title");
                textView3.setSingleLine(true);
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public CategoryAdapter(Function1<? super Category, Unit> onItemClick) {
        // The wildcard type is narrowed by an unchecked cast. No null check is made here, but
        // CategoryViewHolder rejects a null callback when the first holder is created.
        this.onItemClick = (Function1<Category, Unit>) onItemClick;
    }
}
