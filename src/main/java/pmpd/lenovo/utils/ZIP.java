/*
 * Unpacks every entry of a zip file under outDir, recreating its folders, then hands the path of
 * the last file written to the callback; an IOException, including one for an entry that points
 * outside outDir, stops the unpacking and skips the callback.
 */
package pmpd.lenovo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a firmware zip. */
public class ZIP {

    public interface ZipResult {
        /** path: the last file unpacked. */
        void complete(String path);
    }

    public static void UnZipFolder(String zipFile, String outDir, ZipResult result) throws IOException {
        String last = null;
        File root = new File(outDir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(root, entry.getName());
                String base = root.getCanonicalPath();
                String path = file.getCanonicalPath();
                // Canonical paths resolve "..": with outDir /data/fw, entry "../x" becomes /data/x
                // and is rejected, and adding the separator keeps /data/fw2/x from passing as a
                // prefix match.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Needed when a file's folder has no directory entry of its own or that entry
                // comes later in the zip.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, buffer);
                }
                last = file.getAbsolutePath();
            }
        }
        if (result != null) {
            // last stays null for a zip with no file entries.
            result.complete(last);
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        // ZipInputStream returns -1 at the end of the current entry, so this copies one entry
        // only.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
