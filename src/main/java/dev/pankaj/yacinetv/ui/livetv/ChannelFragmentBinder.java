/*
 * Turns an already inflated fragment root view into a ChannelBinding by finding its adView
 * RelativeLayout and list RecyclerView. It fails with a NullPointerException naming the first view
 * it could not find. A single INSTANCE is shared, and ChannelFragment hands it to BaseFragment.
 */
package dev.pankaj.yacinetv.ui.livetv;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yacinenew.tv21.alpha.R;

import app.databinding.ChannelBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ChannelFragmentBinder extends FunctionReference implements Function1 {
    public static final ChannelFragmentBinder INSTANCE;

    @Override
    public Object invoke(Object p1) {
        View view = (View) p1;
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "p1");
            throw null;
        }
        // Remembers which view was looked up last, for the error message.
        int missingId = R.id.adView;
        RelativeLayout adView = (RelativeLayout) view.findViewById(R.id.adView);
        // Example: if adView is missing, missingId stays R.id.adView; if adView is found but list
        // is not, missingId has become R.id.list and the message names list.
        if (adView != null) {
            missingId = R.id.list;
            RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
            if (list != null) {
                // The root view is cast to ConstraintLayout, so any other root type throws
                // ClassCastException.
                return new ChannelBinding((ConstraintLayout) view, adView, list);
            }
        }
        // getResourceName gives the package:type/entry form, such as a name ending in id/list.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * getName, getOwner and getSignature describe this as the bind function of ChannelBinding for
     * Kotlin reflection.
     */
    @Override
    public final String getName() {
        return "bind";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ChannelBinding.class);
    }

    @Override
    public final String getSignature() {
        return "bind(Landroid/view/View;)Ldev/pankaj/yacinetv/databinding/FragmentChannelBinding;";
    }

    public ChannelFragmentBinder() {
        super(1);
    }

    static {
        INSTANCE = new ChannelFragmentBinder();
    }
}
