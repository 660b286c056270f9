// Stand-in for the maker's file client (not served by any registry): written from its callers in
// this project. The implementation here is LocalFileClient, which keeps the files in a local folder.
package com.ohaotian.plugin.file;

import java.io.File;
import java.io.InputStream;

public interface FileClient {

    /**
     * Stores the stream as fileName under the folder path and returns the stored name in the file
     * server's form "group,name in group" ("path,fileName"), which callers turn into a download address.
     */
    String uploadFileByInputStream(String path, String fileName, InputStream inputStream);

    /** The stored file with the given name, or null when there is none. */
    File downloadToFile(String filePath);
}
