/*
 * Builds TLS pieces from the platform's default trust store; each call makes a new trust manager
 * and context.
 */
package com.bradetro.frame.retrofit

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for the HTTP client: the platform's trusted certificates.
 */
object SSLFactory {
    @JvmStatic
    fun getX509T(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's installed certificate authorities.
        factory.init(null as KeyStore?)
        // first() throws if there is no X509 manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory? {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(getX509T()), null)
        return context.socketFactory
    }
}
