/*
 * Returns the absolute path of an fsc directory under java.io.tmpdir, creating the directory on
 * first use; the path ends with the separator so callers can append a file name directly.
 */
package com.zenronix.pfscext.utils;

import java.io.File;

/**
 * @apiNote 本地临时文件目录
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 临时文件目录（以分隔符结尾），不存在时创建
     */
    public static String getPath() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "fsc");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
