// Stand-in for the maker's file-server kinds (not served by any registry): written from its callers
// in this project, which compare a setting with these names.
package com.ohaotian.plugin.file.constant;

public enum FileType {
    OSS,
    FASTDFS
}
