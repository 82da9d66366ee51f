/*
 * Builds Retrofit instances on an OkHttp client. The client uses SSLFactory's socket factory when
 * one is available, checks host names and rejects empty ones, and runs CustLogInterceptor and
 * Stetho. The given timeout applies to both connecting and reading. Responses convert through Gson
 * and can be returned through coroutine or RxJava2 call adapters.
 */
package com.bradetro.frame.retrofit

import android.content.Context
import android.text.TextUtils
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object RetrofitCustom {
    const val TAG = "RetrofitCustom"

    private val VERIFY_HOST_NAME_ARRAY: Array<String> = arrayOf()

    /**
     * Falls back to a plain builder when SSLFactory gives no socket factory and also when any step
     * throws, so callers never receive null.
     */
    private fun getClient(appContext: Context, timeOutSeconds: Int): OkHttpClient.Builder? {
        try {
            val sslSocketFactory = SSLFactory.getSSLSocketFactory()
            return if (sslSocketFactory == null) {
                OkHttpClient.Builder()
            } else {
                OkHttpClient.Builder()
                    .sslSocketFactory(
                        sslSocketFactory, SSLFactory.getX509T()
                    )
                    .hostnameVerifier(createHostnameVerifier())
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return OkHttpClient.Builder()
    }

    fun build(appContext: Context, baseUrl: String, timeOutSeconds: Int, interceptor: Interceptor?): Retrofit {
        val okhttpClient = getClient(appContext, timeOutSeconds)?.also {
            // The caller's interceptor is added before CustLogInterceptor, so it runs outside it
            // and sees the rewritten body.
            interceptor?.let {
                interceptor -> it.addInterceptor(interceptor)
            }
            it.addInterceptor(CustLogInterceptor())
            // As a network interceptor, Stetho observes the traffic actually sent on the network,
            // not just the application-level call.
            it.addNetworkInterceptor(StethoInterceptor())
            it.connectTimeout(timeOutSeconds.toLong(), TimeUnit.SECONDS)
            it.readTimeout(timeOutSeconds.toLong(), TimeUnit.SECONDS)
        }?.build()

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okhttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * An empty host name is refused at once; any other name passes only if the platform's default
     * verifier accepts it for the session.
     */
    private fun createHostnameVerifier(): HostnameVerifier {
        val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        return HostnameVerifier() {
                hostName: String, session: SSLSession ->
            !TextUtils.isEmpty(hostName) && defaultVerifier.verify(hostName, session)
        }
    }
}
