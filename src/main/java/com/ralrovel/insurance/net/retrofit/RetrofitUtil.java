/*
 * Lazy singleton that builds two Retrofit instances, one for the app service and one for gas
 * services, sharing a single OkHttpClient. Every service lookup goes through retrofit(), which
 * rebuilds both instances whenever the insurance.server system property differs from the value
 * used last time. Both use the lenient Gson converter and RxJava call adapters, so service methods
 * can return Observables.
 */
package com.ralrovel.insurance.net.retrofit;

import com.ralrovel.insurance.cons.Contans;
import com.ralrovel.insurance.net.retrofit.converter.LenientGsonConverter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * AppService 连 Contans.Adress.SERVER_IP，燃气险服务连 SERVER_GAS_IP。
 * 系统属性 insurance.server（如 http://127.0.0.1:8080）设置时替换两者的协议、主机和端口，路径不变。
 */
public class RetrofitUtil {

    private static RetrofitUtil instance;

    /**
     * One OkHttpClient shared by both Retrofit instances and kept across rebuilds.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Property value the current Retrofits were built with; null means the plain base URLs were
     * used.
     */
    private String server;
    private Retrofit appRetrofit;
    private Retrofit gasRetrofit;

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public AppService getAppService() {
        // Each call creates a new service proxy over the current appRetrofit.
        return retrofit(true).create(AppService.class);
    }

    public <T> T getGasService(Class<T> service) {
        return retrofit(false).create(service);
    }

    // 属性值变化时重建，进程内可换服务器
    private synchronized Retrofit retrofit(boolean app) {
        String property = System.getProperty("insurance.server");
        // Rebuilds on the first call, or when the property changed, with null compared to null as
        // equal. Both Retrofits are rebuilt together so they always target the same server.
        if (appRetrofit == null || (property == null ? server != null : !property.equals(server))) {
            server = property;
            appRetrofit = build(Contans.Adress.SERVER_IP);
            gasRetrofit = build(Contans.Adress.SERVER_GAS_IP);
        }
        return app ? appRetrofit : gasRetrofit;
    }

    private Retrofit build(String base) {
        HttpUrl url = HttpUrl.parse(base);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.parse(server);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(LenientGsonConverter.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
