package com.calritix.educate.mvp.manager

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.Locale

/**
 * The app's cache: the internal cache directory and, when external storage is mounted, the
 * external one.
 */
object MyDataCleanManager {

    /** Total size of both cache directories, e.g. "0M", "512.0K", "1.2M", "1.05G". */
    fun getTotalCacheSize(context: Context): String = formatSize(cacheDirs(context).sumOf { sizeOf(it) })

    /** Deletes everything inside both cache directories; the directories themselves stay. */
    fun clearAllCache(context: Context) {
        // Only the directories' contents go; an unreadable directory is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> {
        // The external cache counts only while storage is mounted; externalCacheDir may still be
        // null.
        val external = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.externalCacheDir else null
        return listOfNotNull(context.cacheDir, external)
    }

    /**
     * Adds up file lengths through every subdirectory; an unreadable directory counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return when {
            // Both zero and negative totals show as "0M", not "0.0K".
            bytes <= 0L -> "0M"
            // Locale.US keeps the decimal point a dot. Below 1 MB, 1536 bytes gives "1.5K";
            // 1572864 bytes gives "1.5M".
            mb < 1 -> String.format(Locale.US, "%.1fK", kb)
            gb < 1 -> String.format(Locale.US, "%.1fM", mb)
            else -> String.format(Locale.US, "%.2fG", gb)
        }
    }
}
