/*
 * Splits a file name at its last dot into an extension part and a base-name part, and returns the
 * input unchanged when there is nothing to split.
 */
package com.dortano.cocos.library.utils;

/**
 * @ClassName: FileUtil
 * @Description: 文件操作
 *
 */
public class FileUtil {
    /**
     * 取得文件的扩展名
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // "a.txt" gives "txt". A trailing dot, as in "file.", or a name with no dot returns
            // the whole name unchanged.
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }

        }
        return filename;
    }

    /**
     * 取得不带扩展名的文件名
     *
     * @param filename
     * @return
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // Since dot is always below the length, any dot splits the name: "a.b.txt" gives "a.b"
            // and ".rc" gives "".
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }
}
