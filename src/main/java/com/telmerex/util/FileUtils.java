/*
 * Reads whole files into strings and deletes folder trees through java.nio.file.Files, so I/O
 * failures surface as IOException.
 */
package com.telmerex.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads the whole file as UTF-8 text.
     */
    public static String readFile(File file) throws IOException {
        return readEncodedFile(file, StandardCharsets.UTF_8.name());
    }

    public static String readFile(File folder, String name) throws IOException {
        return readFile(new File(folder, name));
    }

    public static String readEncodedFile(File file, String charsetName) throws IOException {
        // An unknown or illegal charset name throws an unchecked exception from Charset.forName,
        // not IOException.
        return new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName));
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void removeFolder(File folder) throws IOException {
        // Children are deleted depth first because Files.delete refuses a non-empty directory;
        // listFiles gives null for a plain file, so passing a file just deletes that file.
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    removeFolder(child);
                } else {
                    Files.delete(child.toPath());
                }
            }
        }
        Files.delete(folder.toPath());
    }
}
