package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Stand-in for the in-house SDK's file helper: paths inside the app's own files folder. */
public class FileUtil {

    /** Returns the path of name inside folder dir of the app's files folder, creating the folder. */
    public static String generateFilePathByName(String dir, String name) {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name).getAbsolutePath();
    }
}
