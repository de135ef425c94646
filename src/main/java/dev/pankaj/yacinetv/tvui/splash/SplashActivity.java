package dev.pankaj.yacinetv.tvui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.app.MainApp;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.data.api.ApiResult;
import app.data.model.ConfigResponse;
import app.ui.binding.SplashBinding;
import ui.splash.EmptyCallback;
import ui.splash.SplashMainStarter;
import ui.splash.SplashResultHandler;
import ui.splash.SplashRetryAction;
import ui.base.BaseActivity;
import app.ui.splash.viewmodel.SplashViewModel;
import app.ui.splash.viewmodel.SplashViewModelFactory;
import app.ui.update.UpdateDialogs;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

/**
 * Splash screen: watches the config request, stores the config on the app and hands off to the
 * update dialog before leaving.
 */
public final class SplashActivity extends BaseActivity<SplashBinding> {

    /**
     * Property descriptors for the delegated properties; index 0 is the view model factory, read
     * by both the field initializer and the factory provider.
     */
    public static final KProperty[] delegates;

    /**
     * Resolved lazily through the injector; the descriptor array must already be filled, which the
     * static block guarantees before any instance exists.
     */
    public final Lazy viewModelFactory$delegate = KodeinAwareKt.Instance(this,
            TypesKt.TT(new SplashViewModelFactoryDelegate()), null).provideDelegate(this, SplashActivity.delegates[0]);

    /**
     * Created lazily on first getViewModel() call, scoped to this activity's view model store so
     * it survives configuration changes.
     */
    public final Lazy viewModel$delegate;

    // Property metadata for the injected view model factory.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "viewModelFactory",
                "getViewModelFactory()Ldev/pankaj/yacinetv/ui/splash/viewmodel/SplashViewModelFactory;");
        Reflection.property1(factoryProperty);
        properties[0] = factoryProperty;
        delegates = properties;
    }

    // Fades the splash screen out and continues once the animation has run.
    public static final void startExitAnimation(SplashActivity activity) {
        ((SplashBinding) activity.getBinding()).rootView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.out));
        // The 1500 ms delay gives the fade-out animation time to play before the exit task runs;
        // shortening it cuts the animation off.
        new Handler().postDelayed(new SplashMainStarter(activity), 1500L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MainApp app = MainApp.getInstance();
        // Observer is bound to this activity's lifecycle, so results arriving after destruction
        // are not delivered.
        getViewModel().state.observe(this, new StateObserver(this) {
            @Override
            public void onChanged(Object o) {
                ApiResult result = (ApiResult) o;
                if (result instanceof ApiResult.ApiResultEmpty) {
                    // An empty result hides the no-internet view; the callback does nothing
                    // because there is nothing to retry.
                    SplashActivity.this.setNoInternetVisible(false, EmptyCallback.instance);
                } else if (result instanceof ApiResult.ApiResultError) {
                    // On error the no-internet view is shown and its retry action triggers another
                    // fetch.
                    SplashActivity.this.setNoInternetVisible(true, new SplashRetryAction(this));
                } else if (result instanceof ApiResult.ApiResultValue) {
                    ConfigResponse data = (ConfigResponse) result.data;
                    // A null payload is ignored, leaving the splash on screen with no dialog.
                    if (data != null) {
                        // Config is stored on the application before the dialog opens so later
                        // screens can read it.
                        app.setConfig(data.config);
                        UpdateDialogs.showUpdateDialog(SplashActivity.this, data.config, new SplashResultHandler(this));
                    }
                }
            }
        });
        // Fetch runs after the observer is attached so the first result is not missed.
        this.getViewModel().fetch();
    }

    public SplashActivity() {
        super(SplashActivityInflater.INSTANCE);
        // Supplies the factory lazily, so injection only happens when the view model is first
        // built.
        final class FactoryProvider extends Lambda<SplashViewModelFactory> implements Function0<SplashViewModelFactory> {
            @Override
            public SplashViewModelFactory invoke() {
                Lazy factoryLazy = SplashActivity.this.viewModelFactory$delegate;
                KProperty property = SplashActivity.delegates[0];
                return (SplashViewModelFactory) factoryLazy.getValue();
            }

            FactoryProvider() {
                super(0);
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        // The view model is keyed by class in the activity's own store, built with the injected
        // factory.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new SplashViewModelStoreProvider(this),
                factoryProvider);
    }

    /**
     * Watches the config request; the retry and result helpers reach the activity through it.
     */
    public abstract static class StateObserver implements Observer {
        public final SplashActivity activity;

        StateObserver(SplashActivity activity) {
            this.activity = activity;
        }
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel$delegate.getValue();
    }
}
