/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby.connection;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Payload {
    private static long lastId = System.currentTimeMillis();

    private final long id;
    private final int type;
    private final byte[] bytes;
    private final File file;

    private Payload(long id, int type, byte[] bytes, File file) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.file = file;
    }

    private static synchronized long nextId() {
        return ++lastId;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(nextId(), Type.BYTES, bytes, null);
    }

    public static Payload fromFile(java.io.File javaFile) throws FileNotFoundException {
        if (!javaFile.isFile()) {
            throw new FileNotFoundException(javaFile.getPath());
        }
        return new Payload(nextId(), Type.FILE, null, new File(javaFile));
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public byte[] asBytes() {
        return bytes;
    }

    public File asFile() {
        return file;
    }

    /** The payload as the peer receives it; a file arrives as a copy in the given folder. */
    Payload copyTo(java.io.File folder) throws IOException {
        if (file == null) {
            return new Payload(id, type, bytes.clone(), null);
        }
        java.io.File copy = new java.io.File(folder, "nearby-" + id);
        Files.copy(file.javaFile.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new Payload(id, type, null, new File(copy));
    }

    public static class File {
        private final java.io.File javaFile;

        private File(java.io.File javaFile) {
            this.javaFile = javaFile;
        }

        public Uri asUri() {
            return Uri.fromFile(javaFile);
        }
    }

    /**
     * Only BYTES and FILE exist here; the library also has STREAM.
     */
    public @interface Type {
        int BYTES = 1;
        int FILE = 2;
    }
}
