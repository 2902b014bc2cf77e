/*
 * Writes lists of log lines to files in a SMART folder under external storage. Writes run on the
 * ThreadPoolManager pool, so writeLog returns before the file is written. Each call overwrites the
 * named file.
 */
package pmpd.lenovo.utils;

import android.os.Environment;

import com.smart.smartble.file.ThreadPoolManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileIOUtils {

    /**
     * Evaluated once when the class loads. Reassigning it changes where later files go.
     */
    public static String mPath = Environment.getExternalStorageDirectory() +"/"+"SMART"+"/";

    public static void writeLog(final List<String> logStr, final String path){
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = createFile(path);
                if (file != null) {
                    // false opens in overwrite mode, so each call replaces the file's earlier
                    // contents.
                    try (FileWriter fw = new FileWriter(file, false)) {
                        for (int i = 0; i < logStr.size(); i++) {
                            String s = logStr.get(i);
                            // Each line is preceded by a newline, so the file begins with an empty
                            // line and has no trailing newline.
                            fw.write("\n" + s);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    public static File createFile(String fileName){

        File fileDir = new File(mPath);
        if(!fileDir.exists()){
            // mkdir creates only the last directory level. IO errors in createNewFile are printed,
            // and the File is still returned.
            fileDir.mkdir();
        }
        File file = new File(mPath + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
