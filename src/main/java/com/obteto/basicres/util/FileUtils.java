/*
 * Resolves a file or content Uri to a readable path in up to three steps. It tries the Uri's own
 * path first, then the MediaStore DATA column, then a copy into the app cache. Each step falls
 * through to the next when it yields nothing, and errors are swallowed, so null is the only
 * failure signal.
 */
package com.obteto.basicres.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The file path behind a uri: file uris give their path, media uris their DATA column, and any
     * other content is copied into the cache and that copy's path returned. Null when unreadable.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a bare path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor. Providers without a DATA column may throw or
        // return no such column, and both cases fall through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        File copy = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, and the loop also stops on 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Returns the path of the cache copy, not of the original content.
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
