package utils;

import java.io.File;

public final class FileSizes {
    // bytes in a file, or in everything under a folder
    public static long size(File file) {
        if (file.isFile()) return file.length();
        File[] children = file.listFiles();
        long total = 0;
        if (children != null) for (File child : children) total += size(child);
        return total;
    }
}
