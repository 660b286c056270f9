// Stand-in for the maker's static file helper (not served by any registry): written from its
// callers in this project. Files go to the same local folder as LocalFileClient's, under a folder
// per bucket ("PAY" here).
package com.ohaotian.plugin.file;

import com.ohaotian.plugin.file.impl.LocalFileStore;

import java.io.File;
import java.io.InputStream;

public final class FileProcessing {

    private FileProcessing() {
    }

    /**
     * Stores the stream as fileName under bucket/path and returns the name to fetch it by later
     * ("path/fileName", or fileName when path is blank). The last flag is accepted and not used by
     * this local store.
     */
    public static String uploadFileByInputStream(String fileName, InputStream inputStream, String path,
                                                 String bucket, boolean flag) {
        String name = LocalFileStore.join(path, fileName);
        LocalFileStore.save(LocalFileStore.join(bucket, name), inputStream);
        return name;
    }

    /** The stored file of that name in bucket/path (path may be null), or null when there is none. */
    public static File downloadFile(String fileName, String bucket, String path) {
        return LocalFileStore.find(LocalFileStore.join(bucket, path, fileName));
    }

    /** Removes the stored file of that name in bucket/path (path may be null). */
    public static void deleteFile(String fileName, String bucket, String path) {
        LocalFileStore.delete(LocalFileStore.join(bucket, path, fileName));
    }
}
