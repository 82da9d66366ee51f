package com.calritix.educate.mvp.constant

import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.retrofit.RetrofitManager
import com.bumptech.glide.request.RequestOptions
import com.calritix.educate.R
import com.calritix.educate.mvp.AppConfig
import com.calritix.educate.mvp.model.sp.SpUserModel
import okhttp3.Interceptor

object AppConstant {

    /**
     * Built on each access from the current base URL: the system property "host.url" when set,
     * else AppConfig.hostUrl. RetrofitManager keeps one Retrofit per base URL, so nothing is built
     * before the first call and a changed host.url takes effect on the next one.
     */
    @get:JvmName("httpService")
    val httpService: HttpService
        get() = RetrofitManager.getRetrofitApi(
            BaseApplication.getApplication(),
            System.getProperty("host.url") ?: AppConfig.hostUrl,
            tokenInterceptor
        ).create(HttpService::class.java)

    /** Sends the stored token with every request. */
    private val tokenInterceptor = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("token", SpUserModel.getToken()).build())
    }

    /**
     * The property getter is renamed httpService on the JVM, which leaves this name free. Each
     * read calls create again, so keep the result for repeated calls.
     */
    fun getHttpService() = httpService

    /** Glide options for avatars and covers: the default avatar while loading and on failure. */
    val defaultHeaderOption: RequestOptions = RequestOptions()
        .placeholder(R.drawable.default_header)
        .error(R.drawable.default_header)
}
