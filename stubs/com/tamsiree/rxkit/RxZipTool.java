// Stand-in for RxKit's RxZipTool (com.tamsiree.rxkit, JitPack only): zips files into one archive.
package com.tamsiree.rxkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class RxZipTool {
    private RxZipTool() {
    }

    /**
     * Writes the given files (directories with their content) into a new zip at zipFilePath, with the
     * comment if one is given. False if writing failed.
     */
    public static boolean zipFiles(Collection<File> resFiles, String zipFilePath, String comment) {
        if (resFiles == null || zipFilePath == null) {
            return false;
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            for (File file : resFiles) {
                add(zos, file, "");
            }
            if (comment != null) {
                zos.setComment(comment);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void add(ZipOutputStream zos, File file, String parent) throws IOException {
        String name = parent + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            zos.putNextEntry(new ZipEntry(name + "/"));
            zos.closeEntry();
            if (children != null) {
                for (File child : children) {
                    add(zos, child, name + "/");
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                zos.write(buffer, 0, n);
            }
        }
        zos.closeEntry();
    }
}
