// Stand-in for RxKit's RxFileTool (com.tamsiree.rxkit, JitPack only): existence, deletion and total
// size of files.
package com.tamsiree.rxkit;

import java.io.File;

public final class RxFileTool {
    private RxFileTool() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && isFileExists(new File(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Deletes a plain file; true if it is gone afterwards. Directories are not deleted. */
    public static boolean deleteFile(String filePath) {
        return filePath != null && deleteFile(new File(filePath));
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /** The size in bytes of a file, or of every file under a directory; 0 if it does not exist. */
    public static long getFileAllSize(String filePath) {
        return filePath == null ? 0 : size(new File(filePath));
    }

    private static long size(File file) {
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += size(child);
                }
            }
            return total;
        }
        return file.exists() ? file.length() : 0;
    }
}
