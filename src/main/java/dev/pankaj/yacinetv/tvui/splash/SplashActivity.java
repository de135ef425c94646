/*
 * Splash screen that asks SplashViewModel for configuration and turns each ApiResult it receives
 * into UI. An empty result hides the no-internet view, an error shows it with a retry action, and
 * a value is stored on MainApp and passed to the update dialog. Neither the view model nor its
 * factory is resolved until getViewModel() is first called. startExitAnimation fades the container
 * out and hands off after a fixed delay.
 */
package dev.pankaj.yacinetv.tvui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.yacinenew.tv21.alpha.R;

import dev.pankaj.yacinetv.app.MainApp;

import g.b.d.o.c;

import i.r.b0;
import i.r.u;

import app.data.api.ApiResult;
import app.data.model.ConfigResponse;
import app.ui.binding.SplashBinding;
import ui.splash.EmptyCallback;
import app.tvui.splash.SplashExitTask;
import ui.splash.SplashResultHandler;
import ui.splash.SplashRetryAction;
import ui.base.BaseActivity;
import app.ui.splash.viewmodel.SplashViewModel;
import app.ui.splash.viewmodel.SplashViewModelFactory;
import app.ui.update.UpdateDialogs;

import n.p.c.i_2;
import n.p.c.n_2;
import n.p.c.q_2;
import n.r.g_2;

public final class SplashActivity extends BaseActivity<SplashBinding> {

    /**
     * Filled by the static block; element 0 describes the viewModelFactory property and is read by
     * the field initializer below, which works because static initialization finishes before any
     * instance field initializer runs.
     */
    public static final g_2[] delegates;

    public final n.c viewModelFactory$delegate = c.c(this,
            g.a.a.a.b(new SplashViewModelFactoryToken()), null).a(this, SplashActivity.delegates[0]);

    public final n.c viewModel$delegate;

    // Property metadata for the injected view model factory.
    static {
        g_2[] properties = new g_2[1];
        n_2 factoryProperty = new n_2(q_2.a(SplashActivity.class), "viewModelFactory",
                "getViewModelFactory()Ldev/pankaj/yacinetv/ui/splash/viewmodel/SplashViewModelFactory;");
        q_2.c(factoryProperty);
        properties[0] = factoryProperty;
        delegates = properties;
    }

    // Fades the splash screen out and continues once the animation has run.
    public static final void startExitAnimation(SplashActivity activity) {
        ((SplashBinding) activity.getBinding()).container.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.out));
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the 1500 ms delay is fixed and not read from the loaded animation.
        new Handler().postDelayed(new SplashExitTask(activity), 1500L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MainApp app = MainApp.getInstance();
        getViewModel().state.e(this, new u() {
            @Override
            public void a(Object o) {
                // Only the three ApiResult subtypes below are handled; any other subtype falls
                // through with no effect.
                ApiResult result = (ApiResult) o;
                if (result instanceof ApiResult.ApiResultEmpty) {
                    SplashActivity.this.setNoInternetVisible(false, EmptyCallback.INSTANCE);
                } else if (result instanceof ApiResult.ApiResultError) {
                    SplashActivity.this.setNoInternetVisible(true, new SplashRetryAction(this));
                } else if (result instanceof ApiResult.ApiResultValue) {
                    // A value with null data changes nothing on screen; otherwise the config is
                    // stored on MainApp before the dialog is shown, so code run from the dialog's
                    // callbacks already sees it there.
                    ConfigResponse data = (ConfigResponse) result.data;
                    if (data != null) {
                        app.setConfig(data.config);
                        UpdateDialogs.showUpdateDialog(SplashActivity.this, data.config, new SplashResultHandler(this));
                    }
                }
            }
        });
        this.getViewModel().fetch();
    }

    public SplashActivity() {
        super(SplashActivityInflater.INSTANCE);
        final class FactoryProvider extends i_2 implements n.p.b.a<SplashViewModelFactory> {
            @Override
            public SplashViewModelFactory invoke() {
                // The factory is read only when the view model is first requested, so its lookup
                // waits until then.
                n.c factoryLazy = SplashActivity.this.viewModelFactory$delegate;
                g_2 property = SplashActivity.delegates[0];
                return (SplashViewModelFactory) factoryLazy.getValue();
            }

            FactoryProvider() {
                super(0);
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        // The b0 delegate is given the SplashViewModel class, a provider of this activity's
        // ViewModelStore and the factory provider; getViewModel() reads its value.
        viewModel$delegate = new b0<>(q_2.a(SplashViewModel.class),
                new SplashViewModelStoreProvider(this),
                factoryProvider);
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel$delegate.getValue();
    }
}
