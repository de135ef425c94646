/*
 * Provides a base for activities that use a view binding, a Kodein injector and a blocking
 * no-internet dialog. The subclass passes a factory that turns the activity's LayoutInflater into
 * its binding, and the binding is built lazily on first access. onCreate sends a screen-view hit
 * to the app's default analytics tracker and stores the app config. It then makes the binding root
 * the content view and builds the dialog once. setNoInternetVisible shows or hides that dialog and
 * wires its retry button to a caller's callback; onDestroy dismisses it, and any call before
 * onCreate finds no dialog and does nothing.
 */
package ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.analytics.Tracker;
import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.app.MainApp;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import com.google.android.gms.analytics.HitBuilders;

import app.ui.listener.ChannelItemClickListener;

import app.data.config.Config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements KodeinAware {
    // Property metadata for the delegated "kodein" property
    public static final KProperty[] kodeinProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};
    /**
     * The first getBinding call runs BindingInflater; every later call returns that same binding
     * instance.
     */
    public final Lazy bindingLazy;
    public final Function1<LayoutInflater, T> bindingFactory;
    public final Lazy kodeinLazy;
    /**
     * Null until onCreate copies it from the application instance.
     */
    public Config config;
    /**
     * Stays null until onCreate builds it; while null, setNoInternetVisible does nothing.
     */
    public Dialog noInternetDialog;

    // Inflates the view binding lazily with the activity's layout inflater
    final class BindingInflater extends Lambda<T> implements Function0<T> {
        BindingInflater() {
            super(0);
        }

        @Override
        public T invoke() {
            Function1<LayoutInflater, T> factory = BaseActivity.this.bindingFactory;
            // The inflater is fetched only on first access, not in the constructor, because the
            // activity has no window to supply one until it is attached.
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "layoutInflater");
            return factory.invoke(layoutInflater);
        }
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    public BaseActivity(Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        super();
        this.bindingFactory = (Function1<LayoutInflater, T>) (Function1) bindingFactory;
        // closestKodein only creates a delegate here; the injector is looked up when getKodein
        // first reads kodeinLazy.
        kodeinLazy = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, kodeinProperties[0]);
        this.bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodeinLazy.getValue();
    }

    public final T getBinding() {
        return (T) bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Config is fetched before super.onCreate, so subclasses can read config as soon as
        // their own onCreate continues.
        MainApp app = MainApp.getInstance();
        Tracker tracker = app.getDefaultTracker();
        // The "&cd" field is set before send, so the screen-view hit built on the next line
        // carries the value "MAIN".
        tracker.set("&cd", "MAIN");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        this.config = app.getConfig();
        super.onCreate(savedInstanceState);
        // Reading getBinding here forces inflation, so subclasses can use the binding's views as
        // soon as super.onCreate returns.
        setContentView(getBinding().getRoot());
        if (noInternetDialog == null) {
            noInternetDialog = new Dialog(this);
            Window window = noInternetDialog.getWindow();
            if (window != null) {
                // With a transparent window background, only the no_internet layout's own drawing
                // is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Dialog dialog = noInternetDialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog.setContentView(R.layout.no_internet);
            Dialog dialog2 = noInternetDialog;
            if (dialog2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Together with setCancelable(false), neither an outside touch nor the back key closes
            // the dialog; only setNoInternetVisible(false, ...) or onDestroy dismiss it.
            dialog2.setCanceledOnTouchOutside(false);
            Dialog dialog3 = noInternetDialog;
            if (dialog3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            dialog3.setCancelable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog's window must not outlive the activity.
        if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Acts only on a state change: show when visible and hidden, dismiss when hidden is wanted and
     * it is showing, otherwise nothing. For example, calling (true, a) and then (true, b) shows
     * the dialog once, and retry keeps running a.
     */
    public final void setNoInternetVisible(boolean visible, Function0<Unit> onRetry) {
        Dialog dialog = noInternetDialog;
        if (dialog != null) {
            if (visible && !dialog.isShowing()) {
                View findViewById = dialog.findViewById(R.id.retry);
                Intrinsics.checkExpressionValueIsNotNull(findViewById, "it.findViewById<Button>(R.id.retry)");
                // RetryClickListener itself only invokes onRetry and does not dismiss the dialog.
                findViewById.setOnClickListener(new ChannelItemClickListener(new RetryClickListener(visible, onRetry)));
                dialog.show();
            } else if (!visible && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
