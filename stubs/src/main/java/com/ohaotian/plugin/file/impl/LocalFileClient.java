// Stand-in for the maker's file client (not served by any registry): files kept in a local folder,
// the setting plugin.file.local-dir (default: pfscext-files under the system temp dir). An upload answers
// in the file server's form "group,name in group" (the group is the folder asked for, e.g. "fsc,a.pdf"):
// FscOssUploadFileServiceImpl and FastdfsFileInfo read the two parts, the store and the download
// address (/files/fsc,a.pdf) take the whole answer as the stored name.
package com.ohaotian.plugin.file.impl;

import com.ohaotian.plugin.file.FileClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.io.File;
import java.io.InputStream;

@Component
public class LocalFileClient implements FileClient {

    public LocalFileClient(@Value("${plugin.file.local-dir:${java.io.tmpdir}/pfscext-files}") String localDir) {
        LocalFileStore.useRoot(localDir);
    }

    @Override
    public String uploadFileByInputStream(String path, String fileName, InputStream inputStream) {
        String name = LocalFileStore.join(path, fileName);
        LocalFileStore.save(name, inputStream);
        return name.replaceFirst("/", ",");
    }

    @Override
    public File downloadToFile(String filePath) {
        return LocalFileStore.find(filePath);
    }
}
