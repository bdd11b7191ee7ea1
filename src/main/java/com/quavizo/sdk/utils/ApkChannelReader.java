/*
 * Finds a channel tag in the name of an entry under META-INF of the installed APK. Each method
 * returns the text after the entry name's first underscore, or a fixed default when no entry
 * matches, when the name splits into fewer than two parts on underscores, or when the APK cannot
 * be read. The four methods repeat the same scan-then-split steps. The last three all match the
 * prefix META-INF/pf, so they return the same value whenever such an entry exists and differ only
 * in their defaults.
 */
package com.quavizo.sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    public static String readCyChannel(Context context) {
        // sourceDir is the installed base APK's path, which ZipFile opens directly as an ordinary
        // zip archive.
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        // channel starts empty so that an APK with no matching entry falls through to the default
        // below.
        String channel = "";

        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // Matching is by name prefix only and stops at the first hit in enumeration order,
                // so later matching entries are ignored; the bare prefix with no underscore also
                // matches but then yields the default.
                if (name.startsWith("META-INF/cychannel")) {
                    channel = name;
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure is only logged; resetting channel to empty sends the method to its
            // default instead of propagating the error.
            e.printStackTrace();
            channel = "";
        } finally {
            // zipFile stays null when the constructor itself throws, hence the check; a close
            // failure is logged and leaves the result unchanged.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        // Example: META-INF/cychannel_abc_2 splits into three parts, the first 18 characters long,
        // so substring(19) returns abc_2 and keeps later underscores. split drops trailing empty
        // strings, so META-INF/cychannel_ gives one part and the default.
        String[] array = channel.split("_");
        if (array != null && array.length >= 2) {
            channel = channel.substring(array[0].length() + 1);
        } else {
            channel = "0";
        }

        return channel;
    }

    /**
     * Same scan with the prefix META-INF/pf; only the fallback string differs from the next two
     * methods.
     */
    public static String readPfChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String channel = "";

        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("META-INF/pf")) {
                    channel = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            channel = "";
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        String[] array = channel.split("_");
        if (array != null && array.length >= 2) {
            channel = channel.substring(array[0].length() + 1);
        } else {
            channel = "lehihicnv7";
        }

        return channel;
    }

    public static String readPfSubChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String channel = "";

        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("META-INF/pf")) {
                    channel = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            channel = "";
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        String[] array = channel.split("_");
        if (array != null && array.length >= 2) {
            channel = channel.substring(array[0].length() + 1);
        } else {
            channel = "btgamev7";
        }

        return channel;
    }

    public static String readPfExtraChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String channel = "";

        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("META-INF/pf")) {
                    channel = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            channel = "";
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        String[] array = channel.split("_");
        if (array != null && array.length >= 2) {
            channel = channel.substring(array[0].length() + 1);
        } else {
            channel = "07073sy7";
        }

        return channel;
    }
}
