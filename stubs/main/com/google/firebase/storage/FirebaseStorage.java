// Stand-in for Firebase Cloud Storage (com.google.firebase.storage.FirebaseStorage), a server: the
// default bucket is a local folder named by the system property "storage.root" (default
// "stubs/storage", resolved against the working directory), laid out as the bucket's object paths.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private volatile long maxDownloadRetryTimeMillis = 600_000L;

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    static File root() {
        return new File(System.getProperty("storage.root", "stubs/storage")).getAbsoluteFile();
    }

    /** The bucket's root folder. */
    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }

    /** How long a download keeps retrying after a read error before it fails. */
    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
        this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
    }
}
