/*
 * Supplies the SDK's ConfigModule hooks. applyOptions fills the GlobalConfigModule builder with
 * the base URL, the GlobalHttpHandlerImpl header and response hook, and the toast-based
 * ResponseErrorListenerImpl. It also adds Gson, Retrofit and OkHttp customizations through lambdas
 * that get their own context1 argument. The inject methods append this app's lifecycle callbacks
 * to the lists the SDK passes in; they add to those lists and do not replace them.
 */
package com.melsaria.gxs.app.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melsaria.gxs.app.config.stringConverter.StringConverterFactory;
import com.xinhuamm.xinhuasdk.base.delegate.AppLifecycles;
import com.xinhuamm.xinhuasdk.di.module.GlobalConfigModule;
import com.xinhuamm.xinhuasdk.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 展示 {@link ConfigModule} 的用法
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl("https://api.example/api/")//域名设置
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))// 这里可以提供一个全局处理http请求和响应的监听,有了它后,可用来统一查看某些接口的请求响应json
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {//这里可以自己自定义配置Gson的参数
                    // serializeNulls writes null fields as JSON null instead of omitting them.
                    // Complex map keys are written as arrays of key/value pairs rather than
                    // through the keys' toString.
                    gsonBuilder
                            .serializeNulls();
                    gsonBuilder
                            .enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {//这里可以自己自定义配置Retrofit的参数
                    //支持String类型字符串的解析
                    retrofitBuilder.addConverterFactory(StringConverterFactory.create());
                })
                .okhttpConfiguration((context1, okHttpBuilderbuilder) -> {//这里可以自己自定义配置Okhttp的参数
                    // Only the write timeout is set here; connect and read timeouts stay as the
                    // builder already has them.
                    okHttpBuilderbuilder.writeTimeout(10, TimeUnit.SECONDS);
                    //开启打印网络访问数据日志
                    if ((context1.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                        okHttpBuilderbuilder.addInterceptor(logging);
                    }
                    // Both managers hook into the same OkHttp builder. This enables progress
                    // listening for transfers and lets RetrofitUrlManager change the base URL at
                    // runtime.
                    ProgressManager.getInstance().with(okHttpBuilderbuilder);
                    RetrofitUrlManager.getInstance().with(okHttpBuilderbuilder);
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
       lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                //让所有 Fragment 都持久化
                f.setRetainInstance(true);

            }

            // The destroy, pause and resume callbacks are left empty.
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment f) {
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {

            }
        });
    }
}
