/*
 * Maps between file paths and content Uris using the media store, all through the application's
 * ContentResolver. getImageUriFromPath finds or registers an image row for a path.
 * getRealPathFromUri and resolveDocumentPath go the other way, turning document and content Uris
 * into paths, with queryDataColumn reading the DATA column for each lookup.
 */
package com.daldelix.littlebee.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.daldelix.littlebee.app.BeeApplication;

import java.io.File;

public class UriPathUtils {


    public static Uri getImageUriFromPath(String filePath) {
        Cursor cursor = BeeApplication.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri result = null;
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            result = Uri.withAppendedPath(baseUri, "" + index);
        }else if(new File(filePath).exists()){
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            result = BeeApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // The cursor is closed whichever branch ran, including when no row matched.
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    public static String queryDataColumn(Uri uri,String selection){
        ContentResolver contentResolver = BeeApplication.getInstance().getContentResolver();
        // Returns the DATA column of the first row only, or null when the query gives no cursor or
        // no rows; the cursor is closed once read.
        Cursor cursor = contentResolver.query(uri, null, selection, null, null);
        String result = null;
        if(cursor != null){
            if(cursor.moveToFirst()){
                result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return result;
    }


    /**
     * 解析uri对应的文件路径
     */
    @TargetApi(19)
    private static String resolveDocumentPath(Uri uri) {
        String result = null;
        if (DocumentsContract.isDocumentUri(BeeApplication.getInstance(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:id, so "image:42" becomes the selection
                // _id=42, which is always looked up among external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                result = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id is the download's number, or (on newer versions) "raw:"
                // followed by the file's path, or "msf:" followed by the file's id in the media
                // store.
                if (docId.startsWith("raw:")) {
                    result = docId.substring("raw:".length());
                } else if (docId.startsWith("msf:")) {
                    // Ids after msf:, like plain download ids, must be numeric, since Long.valueOf
                    // throws NumberFormatException otherwise.
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.valueOf(docId.substring("msf:".length())));
                    result = queryDataColumn(contentUri,null);
                } else {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    result = queryDataColumn(contentUri,null);
                }
            }
        } else if ("content".equals(uri.getScheme())) {
            // Non-document content Uris are queried as they are; other schemes and other document
            // authorities fall through to null.
            result = queryDataColumn(uri,null);
        }
        return result;
    }

    public static String getRealPathFromUri(Uri uri) {
        return resolveDocumentPath(uri);
    }

    private static String getDataFromUri(Uri uri) {
        return queryDataColumn(uri,null);
    }


}
