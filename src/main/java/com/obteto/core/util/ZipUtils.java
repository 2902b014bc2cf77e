/*
 * Unpacks firmware zips into the app's private files/firmware folder. unzipFirmware wraps the work
 * in a Single that runs when subscribed: it derives the folder name from the zip name, deletes any
 * old copy recursively, then lets unzip stream each entry out through one shared 8 KB buffer. An
 * entry whose canonical path would land outside the target folder aborts the unpack with an
 * IOException.
 */
package com.obteto.core.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.Single;

public class ZipUtils {

    /**
     * Unpacks a firmware zip into files/firmware/NAME (emptied first) and answers that folder's path.
     */
    public static Single<String> unzipFirmware(final Context context, final String zipPath) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                File zip = new File(zipPath);
                String name = zip.getName();
                int dot = name.lastIndexOf('.');
                // The extension is cut at the last dot only when that dot is not the first
                // character: fw_v2.zip gives fw_v2, while .zip or a name without a dot is kept
                // whole.
                File dir = new File(new File(context.getFilesDir(), "firmware"), dot > 0 ? name.substring(0, dot) : name);
                // Clearing first keeps files from an earlier unpack from mixing with the new ones.
                delete(dir);
                unzip(zip, dir);
                return dir.getAbsolutePath();
            }
        });
    }

    public static void unzip(File zip, File dir) throws IOException {
        // mkdirs returns false when the folder already exists, so isDirectory tells that case
        // apart from a real failure.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                String root = dir.getCanonicalPath(), target = out.getCanonicalPath();
                // Canonical paths resolve ".." parts, so an entry like ../x resolves outside root
                // and stops the whole unpack.
                if (!target.equals(root) && !target.startsWith(root + File.separator)) {
                    throw new IOException("entry outside " + dir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    copy(in, os, buffer);
                } finally {
                    os.close();
                }
            }
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
