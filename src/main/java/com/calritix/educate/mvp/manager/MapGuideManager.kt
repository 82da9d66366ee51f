/*
 * Starts navigation in the Gaode (Amap) or Baidu map apps by firing ACTION_VIEW intents built from
 * string coordinates and an address, and converts coordinates between the two apps' systems.
 * goToGaoDe falls back to a browser page when the Amap package is missing, while gotoBaidu just
 * returns false and leaves any fallback to its caller. bd_encrypt shifts a Gaode point into
 * Baidu's system, and bd_decrypt roughly undoes that shift.
 */
package com.calritix.educate.mvp.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bradetro.frame.utils.ManagerUtil
import kotlin.math.PI

object MapGuideManager {

    /** π scaled by 3000/180, the factor the conversion formulas use. */
    private const val X_PI = PI * 3000.0 / 180.0

    /** 打开高德地图导航功能
     * @param context 上下文
     * @param lat 纬度
     * @param lon 经度
     * @param address 地址
     */
    fun goToGaoDe(context: Context, lat: String, lon: String, address: String): Boolean {
        // A false return here means the browser page was opened instead, not that nothing
        // happened.
        if (!ManagerUtil.isPackageAppExist(context, "com.autonavi.minimap")) { // 没有安装高德APP
            openBrowserToGuide(context, lat, lon, address)
            return false
        }
        bd_decrypt(lat.toDouble(), lon.toDouble())
        val sb = StringBuffer("androidamap://route?sourceApplication=")
                .append("amap").append("&dlat=")
                .append(lat).append("&dlon=")
                .append(lon).append("&dname=")
                .append(Uri.encode(address)).append("&dev=").append(0)
                .append("&t=").append(0)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
        // Setting the package makes the intent resolve only to the Amap app, not to any other
        // handler of the scheme.
        intent.setPackage("com.autonavi.minimap")
        context.startActivity(intent)
        return true
    }

    /**
     * 打开浏览器导航
     */
    private fun openBrowserToGuide(context: Context, lat: String, lon: String, address: String) {
        /*导航*/
        val uri = Uri.parse("http://uri.amap.com/navigation?to=$lat,$lon,${Uri.encode(address)}&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0")

        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * 百度地图
     */
    fun gotoBaidu(context: Context, lat: String, lon: String, address: String): Boolean {
        // Unlike goToGaoDe, no browser fallback is started here.
        if (!ManagerUtil.isPackageAppExist(context, "com.baidu.BaiduMap")) { // 没有安装百度APP
            return false
        }
        val uri = Uri.parse(
                "baidumap://map/direction?destination=" + "latlng:" +
                lat + "," + lon + "|name:" + Uri.encode(address) +  // 终点
                "&mode=driving" // 导航路线方式
        )
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }

    /**
     * 高德地图 转 百度地图
     * @param gg_lat 高德的纬度
     * @param gg_lon 高德的经度
     * @return 百度的坐标
     */
    fun bd_encrypt(gg_lat: Double, gg_lon: Double): Pair<Double, Double> {
        val x = gg_lon
        val y = gg_lat
        // Works in polar form: it nudges the radius and the angle by small sine and cosine terms,
        // then adds fixed offsets. For example, input (0, 0) gives z = 0 and theta = 0.000003, so
        // the result is (0.006, 0.0065).
        val z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI)
        val theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI)
        val bdLon = z * Math.cos(theta) + 0.0065
        val bdLat = z * Math.sin(theta) + 0.006
        return bdLat to bdLon
    }

    /**
     * 百度地图 转 高德地图
     * @param bd_lat 百度地图的纬度
     * @param bd_lon 百度地图的经度
     * @return 高德地图的坐标
     */
    fun bd_decrypt(bd_lat: Double, bd_lon: Double): Pair<Double, Double> {
        // Removes the fixed offsets first, then subtracts the correction terms. The input (0.006,
        // 0.0065) from the bd_encrypt example gives x = y = 0, so it returns (0, 0).
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI)
        val ggLon = z * Math.cos(theta)
        val ggLat = z * Math.sin(theta)
        return ggLat to ggLon
    }
}
