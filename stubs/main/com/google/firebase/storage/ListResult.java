// Stand-in for Firebase Cloud Storage's folder listing (com.google.firebase.storage.ListResult).
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {

    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    /** The objects directly in the listed folder. */
    public List<StorageReference> getItems() {
        return items;
    }
}
