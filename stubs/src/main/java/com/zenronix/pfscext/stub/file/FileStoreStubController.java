// Stand-in for the public address of the file server (FastDFS / OSS download URL, not served by any registry):
// answers GET /files/<stored name> with the file that the stand-in FileClient (LocalFileClient) keeps under that name
// in LocalFileStore, 404 when there is none. The settings export.file.public.url, fastdfs.downloadUrl and oss.fileUrl
// point here.
package com.zenronix.pfscext.stub.file;

import com.ohaotian.plugin.file.impl.LocalFileStore;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import javax.servlet.http.HttpServletRequest;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RestController
public class FileStoreStubController {

    private static final String PREFIX = "/files/";

    @GetMapping(PREFIX + "**")
    public ResponseEntity<byte[]> file(HttpServletRequest request) throws IOException {
        String uri = URLDecoder.decode(request.getRequestURI(), StandardCharsets.UTF_8.name());
        String name = uri.substring(uri.indexOf(PREFIX) + PREFIX.length());
        File file;
        try {
            file = LocalFileStore.find(name);
        } catch (IllegalArgumentException e) {
            file = null;
        }
        if (file == null) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_OCTET_STREAM).body(Files.readAllBytes(file.toPath()));
    }
}
