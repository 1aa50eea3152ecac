// Stand-in for Firebase Cloud Storage's object/folder reference (com.google.firebase.storage.StorageReference),
// over the local folder that stands in for the bucket (see FirebaseStorage). The I/O runs on a background
// thread and the listeners on the main thread; a missing object or folder fails the task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The path in the bucket, starting with "/", e.g. "/bin/SmartHeadset/Shared/AG-1_0_0-PUB.html". */
    public String getPath() {
        return path;
    }

    /** The reference at the given path below this one; repeated and trailing slashes are dropped. */
    public StorageReference child(String pathString) {
        StringBuilder normalized = new StringBuilder();
        for (String segment : (path + "/" + pathString).split("/")) {
            if (!segment.isEmpty()) normalized.append('/').append(segment);
        }
        return new StorageReference(storage, normalized.length() == 0 ? "/" : normalized.toString());
    }

    private File file() {
        return new File(FirebaseStorage.root(), path);
    }

    /** Lists the objects directly in this folder (sub-folders are not items), in name order. */
    public Task<ListResult> listAll() {
        return Task.inBackground(() -> {
            File[] files = file().listFiles();
            if (files == null) throw new FileNotFoundException("Folder does not exist: " + path);
            Arrays.sort(files);
            List<StorageReference> items = new ArrayList<>();
            for (File f : files) {
                if (f.isFile()) items.add(child(f.getName()));
            }
            return new ListResult(items);
        });
    }

    /** Copies this object into the given file; the result is the number of bytes written. */
    public Task<Long> getFile(File destination) {
        long retryMillis = storage.getMaxDownloadRetryTimeMillis();
        return Task.inBackground(() -> {
            File object = file();
            long giveUp = System.currentTimeMillis() + retryMillis;
            while (true) {
                if (!object.isFile()) throw new FileNotFoundException("Object does not exist: " + path);
                try (OutputStream out = new FileOutputStream(destination)) {
                    return Files.copy(object.toPath(), out);
                } catch (IOException e) {
                    if (System.currentTimeMillis() >= giveUp) throw e;
                    Thread.sleep(500);
                }
            }
        });
    }
}
