// Stand-in for the maker's file storage (not served by any registry): the one local folder that
// LocalFileClient and FileProcessing keep their files in. Its place is the setting
// plugin.file.local-dir (default: pfscext-files under the system temp dir).
package com.ohaotian.plugin.file.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class LocalFileStore {

    private static volatile Path root = Paths.get(System.getProperty("java.io.tmpdir"), "pfscext-files");

    private LocalFileStore() {
    }

    static void useRoot(String dir) {
        root = Paths.get(dir);
    }

    /** Joins the non-blank parts with "/" into a stored name; a "," (group and name, as LocalFileClient answers) counts as "/". */
    public static String join(String... parts) {
        StringBuilder name = new StringBuilder();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            String trimmed = part.replace('\\', '/').replace(',', '/').replaceAll("^/+|/+$", "");
            if (trimmed.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append('/');
            }
            name.append(trimmed);
        }
        return name.toString();
    }

    private static Path resolve(String name) {
        Path base = root.toAbsolutePath().normalize();
        Path target = base.resolve(join(name)).normalize();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IllegalArgumentException("file name outside the file store: " + name);
        }
        return target;
    }

    /** Writes the stream under the stored name, replacing any earlier file of that name. */
    public static void save(String name, InputStream inputStream) {
        Path target = resolve(name);
        try {
            Files.createDirectories(target.getParent());
            Files.copy(inputStream, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("could not store file " + name, e);
        }
    }

    /** The stored file, or null when there is none. */
    public static File find(String name) {
        Path target = resolve(name);
        return Files.isRegularFile(target) ? target.toFile() : null;
    }

    /** Removes the stored file; true when there was one. */
    public static boolean delete(String name) {
        try {
            return Files.deleteIfExists(resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException("could not delete file " + name, e);
        }
    }
}
