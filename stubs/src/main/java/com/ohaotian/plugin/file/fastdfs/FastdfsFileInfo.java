// Stand-in for the maker's FastDFS file name (not served by any registry): written from its callers
// in this project. A stored name "group,rest/of/name" (the file client's answer) or "group/rest/of/name" splits
// into the group and the rest.
package com.ohaotian.plugin.file.fastdfs;

import lombok.Data;

import java.io.Serializable;

@Data
public class FastdfsFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 组名 */
    private String groupName;
    /** 组内文件名 */
    private String fileName;

    public static FastdfsFileInfo toFastdfsFileInfo(String storedName) {
        FastdfsFileInfo info = new FastdfsFileInfo();
        if (storedName == null) {
            return info;
        }
        String name = storedName.replaceFirst(",", "/").replaceAll("^/+", "");
        int slash = name.indexOf('/');
        if (slash < 0) {
            info.setFileName(name);
        } else {
            info.setGroupName(name.substring(0, slash));
            info.setFileName(name.substring(slash + 1));
        }
        return info;
    }
}
