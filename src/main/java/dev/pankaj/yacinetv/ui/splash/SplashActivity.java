package dev.pankaj.yacinetv.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.tvui.splash.SplashActivityInflater;
import dev.pankaj.yacinetv.tvui.splash.SplashViewModelFactoryToken;
import dev.pankaj.yacinetv.tvui.splash.SplashViewModelStoreProvider;

import app.data.api.ApiResult;
import app.data.model.ConfigResponse;
import app.ui.binding.SplashBinding;
import app.ui.splash.EmptyAction;
import app.ui.splash.SplashFetchAction;
import app.ui.splash.SplashNavigateTask;
import app.ui.splash.SplashResultHandler;
import app.ui.splash.viewmodel.SplashViewModel;
import app.ui.update.UpdateDialogs;
import ui.base.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Phone splash screen: fetches the config, shows the no-internet dialog with a retry on error, and
 * on success stores the config on the app, shows the update dialog and opens the phone main screen.
 */
public final class SplashActivity extends BaseActivity<SplashBinding> {

    /** Kept in this activity's view model store, built with the injected factory. */
    private final Lazy<SplashViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
            new SplashViewModelStoreProvider(this),
            () -> KodeinAwareKt.getDirect(this).Instance(TypesKt.TT(new SplashViewModelFactoryToken()), null));

    public SplashActivity() {
        super(SplashActivityInflater.INSTANCE);
    }

    /**
     * Gives the helper classes access to the lazily created view model.
     */
    public static SplashViewModel viewModelOf(SplashActivity activity) {
        return activity.viewModel.getValue();
    }

    /** Leaves the splash for the main screen once the current message has been handled. */
    public static void openMain(SplashActivity activity) {
        // Posted rather than run at once, so the activity change never happens inside the callback
        // that is still running.
        new Handler(Looper.getMainLooper()).post(new SplashNavigateTask(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is attached before the fetch so the first result is not missed.
        viewModelOf(this).state.observe(this, new ConfigObserver(this));
        viewModelOf(this).fetch();
    }

    /** Watches the config request; the retry and result helpers reach the activity through it. */
    public static final class ConfigObserver implements Observer<ApiResult<ConfigResponse>> {
        public final SplashActivity activity;

        ConfigObserver(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ApiResult<ConfigResponse> result) {
            if (result instanceof ApiResult.ApiResultEmpty) {
                // While loading, the no-internet view is hidden, and its action does nothing.
                activity.setNoInternetVisible(false, EmptyAction.instance);
            } else if (result instanceof ApiResult.ApiResultError) {
                // The retry fetches the config again, reaching the activity through this observer.
                activity.setNoInternetVisible(true, new SplashFetchAction(this));
            } else if (result instanceof ApiResult.ApiResultValue && result.data != null) {
                // The config is stored on the app before the update dialog opens, so screens
                // opened afterwards read it. A value without data changes nothing, and the splash
                // stays.
                MainApp.getInstance().setConfig(result.data.config);
                UpdateDialogs.showUpdateDialog(activity, result.data.config, new SplashResultHandler(this));
            }
        }
    }
}
