/*
 * Path helpers that turn strings into File objects, expose app and public storage directories as
 * absolute paths, and build shareable URIs. The existence checks go through toFileOrNull, so a
 * blank path counts as missing.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

fun toFileOrNull(filePath: String): File? {
    // Blank or whitespace-only paths yield null.
    return if (filePath.isBlank()) {
        null
    } else File(filePath)
}

val Context.filesDirPath: String
    get() = filesDir.absolutePath

val Context.cacheDirPath: String
    get() = cacheDir.absolutePath

val Context.externalCacheDirPath: String?
    get() = externalCacheDir?.absolutePath

val Context.externalFilesDirPath: String?
    get() = getExternalFilesDir("")?.absolutePath

fun Context.getFileUri(outPath: File): Uri {
    // Below API 24 a plain file URI is returned; newer versions use FileProvider, whose authority
    // must match the provider declared in the manifest.
    return if (Build.VERSION.SDK_INT < 24) {
        Uri.fromFile(outPath)
    } else {
        FileProvider.getUriForFile(this, "$packageName.album.camera.provider", outPath)
    }
}

val picturesDirPath: String
    get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

val isExternalStorageWritable: Boolean
    get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

fun isDirPathExists(filePath: String): Boolean {
    return toFileOrNull(filePath)?.isDirExists ?: false
}

fun isFilePathExists(filePath: String): Boolean {
    return toFileOrNull(filePath)?.isFileExists ?: false
}

val File.isDirExists: Boolean
    get() = exists() && isDirectory

val File.isFileExists: Boolean
    get() = exists() && isFile
