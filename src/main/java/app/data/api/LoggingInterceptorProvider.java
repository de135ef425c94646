package app.data.api;

public final class LoggingInterceptorProvider extends n.p.c.i_2 implements n.p.b.a<o.p0.b> {
    public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

    @Override
    public Object invoke() {
        o.p0.b interceptor = new o.p0.b();
        interceptor.c = o.p0.b.a.NONE;
        return interceptor;
    }

    public LoggingInterceptorProvider() {
        super(0);
    }
}
