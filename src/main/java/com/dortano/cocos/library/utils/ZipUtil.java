/*
 * Extracts every entry of a ZIP archive into a target folder. Each entry is first mapped to a
 * canonical path, and the whole extraction fails if any entry would land outside that folder.
 */
package com.dortano.cocos.library.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @ClassName: ZipUtil
 * @Description: Zip壓縮檔解壓縮!!
 */
public class ZipUtil {
    /**
     * 读取ZIP文件，解压缩到指定文件夹!!!
     * @param zipFile
     * @param targetDir
     * @Return: boolean
     */
    public static boolean unZip(String zipFile, String targetDir, boolean needDeleteZip) {
        // Entry names are joined to targetDir by plain string concatenation, so a trailing slash
        // is required first.
        if (!targetDir.endsWith("/"))
            targetDir = targetDir + "/";
        // Stays true only if the archive exists and every entry is extracted and closed without
        // error. Files written before a failing entry remain on disk.
        boolean flag = true;
        File archive = new File(zipFile);
        if (!archive.exists()) {
            flag = false;
        } else {
            ZipFile zf = null;
            try {
                zf = new ZipFile(archive);
                // 防止条目路径跳出目标文件夹
                String canonicalTarget = new File(targetDir).getCanonicalPath() + File.separator;

                for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements(); ) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.isDirectory()) {
                        String dirstr = entry.getName();
                        // Directory entry names end in "/", which is trimmed here before the path
                        // is resolved.
                        dirstr = dirstr.substring(0, dirstr.length() - 1);
                        File f = new File(targetDir + dirstr);
                        if (!(f.getCanonicalPath() + File.separator).startsWith(canonicalTarget))
                            throw new IOException("Entry outside target dir: " + entry.getName());
                        f.mkdirs();
                    } else {
                        File f = new File(targetDir + entry.getName());
                        // For example, with target "/data/out/", the entry "../x" resolves to
                        // "/data/x", fails the prefix test, and the IOException ends extraction
                        // with false.
                        if (!f.getCanonicalPath().startsWith(canonicalTarget))
                            throw new IOException("Entry outside target dir: " + entry.getName());
                        f.getParentFile().mkdirs();
                        f.createNewFile();

                        try (InputStream is = zf.getInputStream(entry);
                             FileOutputStream fos = new FileOutputStream(f)) {
                            int count = -1;
                            byte[] buff = new byte[1024];
                            // Copies in chunks of at most 1024 bytes until read returns -1 at the
                            // end of the entry.
                            while ((count = is.read(buff, 0, 1024)) != -1) {
                                fos.write(buff, 0, count);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            } finally {
                if (zf != null) {
                    try {
                        zf.close();
                    } catch (IOException e) {
                        flag = false;
                    }
                }
            }
            // The archive is deleted only when the JVM exits, not right away, and this happens
            // whether or not extraction succeeded.
            if (needDeleteZip)
                archive.deleteOnExit();

        }
        return flag;
    }

    @Deprecated
    boolean ReadZipThenUnZip(String zipFilePath, String targetDir) {
        if (!targetDir.endsWith("/")) {
            targetDir = targetDir + "/";
        }
        boolean ret = true;
        byte[] buffer = new byte[1024];
        int readLen = 0;
        // 读ZIP文件
        try (ZipFile mZipFile = new ZipFile(new File(zipFilePath))) {
            // 防止条目路径跳出目标文件夹
            String canonicalTarget = new File(targetDir).getCanonicalPath() + File.separator;
            // 得到文件列表
            Enumeration<? extends ZipEntry> entryEnum = mZipFile.entries();
            while (entryEnum.hasMoreElements()) {
                ZipEntry zipEntry = entryEnum.nextElement();
                File outFile = new File(targetDir + zipEntry.getName());
                // Here a separator is appended for files as well as directories before the prefix
                // test, so "../x" fails the same way it does in unZip.
                if (!(outFile.getCanonicalPath() + File.separator).startsWith(canonicalTarget))
                    throw new IOException("Entry outside target dir: " + zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    outFile.mkdirs();
                } else {
                    if (!outFile.getParentFile().exists()) {
                        outFile.getParentFile().mkdirs();
                    }
                    try (OutputStream os = new FileOutputStream(outFile);
                         InputStream is = mZipFile.getInputStream(zipEntry)) {
                        // Copying stops at the first read that returns zero or fewer bytes.
                        while ((readLen = is.read(buffer)) > 0) {
                            os.write(buffer, 0, readLen);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }
}
