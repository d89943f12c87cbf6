package cn.net.talnelin.voice.util;

import java.io.File;

public class FileUtils {
    /** dir 下最新（最后修改）的子目录名，没有则返回 "" */
    public static String getNewsFilesDir(String dir) {
        File[] files = new File(dir).listFiles(File::isDirectory);
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        return newest == null ? "" : newest.getName();
    }

    /** 删除目录及其内容 */
    public static boolean deleteDir(String dir) {
        deleteAllInDir(dir);
        return new File(dir).delete();
    }

    /** 删除目录下的所有内容，保留目录本身 */
    public static boolean deleteAllInDir(String dir) {
        File[] files = new File(dir).listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                ok &= file.isDirectory() ? deleteDir(file.getAbsolutePath()) : file.delete();
            }
        }
        return ok;
    }

    public static boolean createDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }
}
