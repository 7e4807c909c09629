package com.lorvorio.retrofit;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.lorvorio.Constant;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Apis service from Constant.BASE_URL and sends the stored token with every request.
 */
public class RetrofitHelper {

    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private OkHttpClient mOkHttpClient;
    private Apis mApiService;
    /**
     * The BASE_URL mApiService was built from; a different BASE_URL makes getApiService rebuild.
     */
    private String mBuiltBaseUrl;

    private RetrofitHelper() {
        // Token header: "Authorization: Bearer <token>" while a token is stored under
        // ACCESS_TOKEN_KEY. The login, register and SMS requests blank it first, so they go
        // without.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = SPUtils.getInstance().getString("ACCESS_TOKEN_KEY");
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + token)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized Apis getApiService() {
        String baseUrl = Constant.BASE_URL;
        if (mApiService == null || !baseUrl.equals(mBuiltBaseUrl)) {
            // Retrofit wants a base URL ending in "/". The Apis paths start with "/", so they are
            // taken from the host root either way.
            mApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Apis.class);
            mBuiltBaseUrl = baseUrl;
        }
        return mApiService;
    }
}
