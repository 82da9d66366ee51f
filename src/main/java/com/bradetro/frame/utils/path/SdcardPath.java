/*
 * Builds a per-app storage folder path as a string that ends in a separator. If external storage
 * is mounted, the folder is named after the package name with its dots removed. Otherwise it is an
 * "sdcard" subfolder of a private app directory. Both methods test the same mounted state.
 */
package com.bradetro.frame.utils.path;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SdcardPath {

    public static boolean isSdcardExist(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**************************************************************************************************
     *功能 返回某个应用在SD卡上的文件夹路径
     *@param context
     *@return 如果SD卡不存在或无法使用，则返回应用私有目录下的sdcard路径。
     **************************************************************************************************/
    public static String getSdCardPath(Application context) {
        String path;
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            //这里定义的是一个文件保存路径
            String[] split = context.getPackageName().split("\\.");
            String apackageName = "";
            for (int i = 0; i < split.length; i++) {
                apackageName += split[i];
            }
            path = Environment.getExternalStorageDirectory() + File.separator
                    + apackageName + File.separator;
        } else {
            // Falls back to an "sdcard" subfolder inside the directory that getDir returns, which
            // is private to the app and opened in MODE_PRIVATE.
            path = context.getDir("sdcard", Context.MODE_PRIVATE).getPath()
                    + File.separator + "sdcard" + File.separator;
        }
        return path;
    }

}
