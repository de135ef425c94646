/*
 * Click handler for one category row: it keeps the holder and the Category shown there, and on a
 * click passes that Category to the holder's onItemClick callback.
 */
package app.ui.livetv.adapter;

import android.view.View;

import dev.pankaj.yacinetv.data.model.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final Category category;
    public final CategoryViewHolder holder;

    public CategoryClickListener(CategoryViewHolder categoryViewHolder, Category category) {
        this.holder = categoryViewHolder;
        this.category = category;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.onItemClick.invoke(this.category);
    }
}
