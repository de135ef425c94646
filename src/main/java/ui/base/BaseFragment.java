/*
 * Provides a base for fragments built from a layout id, with a view binding, a Kodein injector, a
 * loading dialog and a no-internet dialog. getBinding builds the binding from the fragment's view
 * through FragmentViewBindingDelegate and caches it in the delegate. It refuses to do so once the
 * view lifecycle is destroyed. onCreate stores the app config and builds both non-cancelable
 * dialogs, and onDestroy dismisses them. setLoadingVisible and setNoInternetVisible each hide the
 * other dialog before showing their own, so through them at most one dialog is visible.
 * addAdBanner uses the stored config to put a banner ad into a container.
 */
package ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.ui.base.FragmentViewBindingDelegate;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.listener.ChannelItemClickListener;

import app.data.config.Config;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements KodeinAware {
    // Property metadata for the delegated "kodein" and "binding" properties
    public static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "binding", "getBinding()Landroidx/viewbinding/ViewBinding;"))};
    public final Lazy kodein;
    /**
     * Null until onCreate runs; while null, addAdBanner adds nothing.
     */
    public Config adConfig;
    /**
     * Keeps the cached binding in its binding field, which getBinding reads and fills.
     */
    public final FragmentViewBindingDelegate bindingDelegate;
    public Dialog loadingDialog;
    public Dialog noInternetDialog;

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    public BaseFragment(int contentLayoutId, Function1<? super View, ? extends T> viewBindingFactory) {
        // The layout id lets Fragment inflate the view itself, so the binding factory only binds
        // to an existing view and does not inflate one.
        super(contentLayoutId);
        // A null factory fails here at construction rather than on the first getBinding call.
        Intrinsics.checkParameterIsNotNull(viewBindingFactory, "viewBindingFactory");
        this.kodein = org.kodein.di.android.x.ClosestKt.closestKodein(this).provideDelegate(this, properties[0]);
        this.bindingDelegate = new FragmentViewBindingDelegate(this, viewBindingFactory);
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    // Creates the binding on first access, once the view lifecycle is available
    public final T getBinding() {
        FragmentViewBindingDelegate delegate = this.bindingDelegate;
        Intrinsics.checkParameterIsNotNull(properties[1], "property");
        // Once a binding is cached it is returned as is, without checking the lifecycle again.
        ViewBinding binding = delegate.binding;
        if (binding == null) {
            // getViewLifecycleOwner throws by itself when the fragment has no view at all, for
            // example before onCreateView.
            LifecycleOwner owner = delegate.fragment.getViewLifecycleOwner();
            Intrinsics.checkExpressionValueIsNotNull(owner, "fragment.viewLifecycleOwner");
            Lifecycle lifecycle = owner.getLifecycle();
            Intrinsics.checkExpressionValueIsNotNull(lifecycle, "fragment.viewLifecycleOwner.lifecycle");
            // DESTROYED is the only state ordered below INITIALIZED, so only a destroyed view
            // lifecycle reaches the throw.
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) < 0) {
                throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
            }
            Function1 factory = delegate.viewBindingFactory;
            View view = requireView();
            Intrinsics.checkExpressionValueIsNotNull(view, "thisRef.requireView()");
            // The factory is given the fragment's root view, not an inflater, so the binding wraps
            // views that Fragment has already inflated.
            binding = (ViewBinding) factory.invoke(view);
            delegate.binding = binding;
        }
        return (T) binding;
    }

    /**
     * No-op until onCreate makes the dialog; showing loading first hides the no-internet dialog so
     * only one is visible.
     */
    public final void setLoadingVisible(boolean visible) {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            if (visible && !dialog.isShowing()) {
                // setNoInternetVisible rebinds the retry button before it checks visibility, so
                // this hide also swaps the retry listener for the no-op. The next show of the
                // no-internet dialog sets it again, and the hide path never calls back into
                // setLoadingVisible, so the two methods do not recurse.
                setNoInternetVisible(false, NoOpCallback.instance);
                dialog.show();
            } else if (!visible && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Unlike the activity version, the retry listener is rebound on every call, including hides
     * and repeated shows. So (true, a) followed by (true, b) shows the dialog once, and retry then
     * runs b.
     */
    public final void setNoInternetVisible(boolean visible, Function0<Unit> onRetry) {
        Dialog dialog = noInternetDialog;
        if (dialog != null) {
            // A local listener that runs the onRetry captured from this call.
            final class RetryClick extends Lambda<Unit> implements Function1<View, Unit> {
                RetryClick(BaseFragment<T> fragment, Function0<Unit> retry, boolean show) {
                    super(1);
                }

                @Override
                public Unit invoke(View view) {
                    Intrinsics.checkParameterIsNotNull(view, "it");
                    onRetry.invoke();
                    return Unit.INSTANCE;
                }
            }
            View findViewById = dialog.findViewById(R.id.retry);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "it.findViewById<Button>(R.id.retry)");
            findViewById.setOnClickListener(new ChannelItemClickListener(new RetryClick(this, onRetry, visible)));
            if (visible && !dialog.isShowing()) {
                // Hiding goes only through the dismiss branch of setLoadingVisible, which never
                // calls back here, so the loading dialog closes without a loop.
                setLoadingVisible(false);
                dialog.show();
            } else if (!visible && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Hook for subclasses, called after super.onDestroyView() completes; the default does nothing.
     */
    public void onViewDestroyed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public void onDestroy() {
        // The dialogs' windows must not outlive the fragment and its host.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config is read on each call to onCreate, so adConfig reflects the current app config.
        adConfig = MainApp.getInstance().getConfig();
        // Each dialog is built only while its field is null.
        if (loadingDialog == null) {
            // Dialogs use requireContext() as their context, so onCreate must run while the fragment is attached.
            loadingDialog = new Dialog(requireContext());
            Dialog dialog = loadingDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // With a transparent window background, only the custom_loader layout's own
                // drawing is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog = loadingDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog.setContentView(R.layout.custom_loader);
            dialog = loadingDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Combined with setCancelable(false), the user cannot close the loading dialog by
            // touching outside it or pressing back.
            dialog.setCanceledOnTouchOutside(false);
            dialog = loadingDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog.setCancelable(false);
        }
        if (noInternetDialog == null) {
            noInternetDialog = new Dialog(requireContext());
            Dialog dialog = noInternetDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog = noInternetDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog.setContentView(R.layout.no_internet);
            dialog = noInternetDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The no-internet dialog gets the same non-cancelable setup, so only
            // setNoInternetVisible(false, ...) or onDestroy close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog = noInternetDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog.setCancelable(false);
        }
    }

    public final void addAdBanner(ViewGroup container) {
        Config adConfig = this.adConfig;
        // A missing config or an empty banner id, e.g. "" with length 0, adds no ad and leaves the
        // container's visibility as the layout set it.
        if (adConfig != null && adConfig.admob.banner.length() > 0) {
            // requireContext means this must be called while the fragment is attached.
            AdView adView = new AdView(requireContext());
            adView.setAdUnitId(adConfig.admob.banner);
            adView.setAdSize(AdSize.BANNER);
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            // The container is made visible only after an AdView has been added to it and its ad
            // request started.
            container.setVisibility(View.VISIBLE);
        }
    }
}
