package dev.pankaj.yacinetv.app;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.LazyKodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ModuleKt;
import org.kodein.di.bindings.NoArgBindingKodein;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Singleton;

import app.data.config.Config;
import app.service.ApiServiceProxyFactory;
import app.service.ApiServiceToken;
import app.service.SearchViewModelFactoryToken;
import app.service.CategoriesResponseFactory;
import app.service.LiveTvViewModelFactoryToken;
import app.service.ChannelsResponseFactory;
import app.service.SplashViewModelFactoryToken;
import app.service.EventsResponseFactory;
import app.service.EventViewModelFactoryToken;
import app.service.SearchResponseFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The application: holds the Kodein container every screen injects from, the config fetched by
 * the splash screens and the analytics tracker.
 */
public class MainApp extends Application implements KodeinAware {
    private static MainApp instance;

    /**
     * One ApiService for the whole app; each view model factory is built anew on request, with the
     * ApiService its token names.
     */
    public final LazyKodein kodein = Kodein.Companion.lazy(false, builder -> {
        // The container gets the AndroidX context bindings. It is lazy, so none of this runs until
        // the first injection.
        builder.importAll(new Kodein.Module[]{ModuleKt.androidXModule(this)}, false);
        // Singleton: the first request creates the ApiService, and every later request gets that
        // same instance.
        builder.Bind(TypesKt.TT(new ApiServiceToken()), null, null).with(new Singleton<>(builder.getScope(),
                builder.getContextType(), TypesKt.TT(new ApiServiceToken()), null, true, ApiServiceProxyFactory.INSTANCE));
        // Each call pairs a token with the creator beside it. The generic signature makes the
        // creator's result type match the token's type.
        provide(builder, new SplashViewModelFactoryToken(), EventsResponseFactory.INSTANCE);
        provide(builder, new LiveTvViewModelFactoryToken(), ChannelsResponseFactory.INSTANCE);
        provide(builder, new SearchViewModelFactoryToken(), CategoriesResponseFactory.INSTANCE);
        provide(builder, new EventViewModelFactoryToken(), SearchResponseFactory.INSTANCE);
        return Unit.INSTANCE;
    });

    /** Binds the token's type to a provider: a new instance from the creator on each request. */
    private static <T> void provide(Kodein.MainBuilder builder, TypeReference<T> token,
                                    Function1<? super NoArgBindingKodein<? extends Object>, ? extends T> creator) {
        TypeToken<T> type = TypesKt.TT(token);
        // A Provider, not a Singleton: every injection runs the creator again.
        builder.Bind(type, null, null).with(new Provider<>(builder.getContextType(), type, creator));
    }

    private Config config;
    private Tracker tracker;
    /** The DLNA control point DLNAService runs; null while the service is not running. */
    public g.b.d.e_2 dlnaServer;

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /** The app's one tracker, made on first use. */
    public synchronized Tracker getDefaultTracker() {
        // The method is synchronized, so two threads arriving first cannot each create a tracker.
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    @Override
    public Kodein getKodein() {
        return kodein;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }
}
