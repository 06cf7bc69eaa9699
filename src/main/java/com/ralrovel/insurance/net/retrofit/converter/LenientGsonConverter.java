/*
 * A Retrofit converter factory that handles all JSON conversion by handing it to a Gson factory
 * built in lenient mode. Both directions go straight to that one delegate, so requests and
 * responses share the same Gson setup.
 */
package com.ralrovel.insurance.net.retrofit.converter;

import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson 转换器，宽松解析（lenient）
 */
public class LenientGsonConverter extends Converter.Factory {

    /**
     * A lenient Gson accepts loosely formed JSON, such as unquoted names or single-quoted strings,
     * instead of throwing while a body is being parsed.
     */
    private final GsonConverterFactory delegate = GsonConverterFactory.create(new GsonBuilder().setLenient().create());

    /**
     * Each call builds a new factory, and with it a new Gson instance.
     */
    public static LenientGsonConverter create() {
        return new LenientGsonConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning the delegate's converter as is means every type is claimed here. Factories
        // registered after this one are never asked.
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
