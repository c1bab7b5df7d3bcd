// Stand-in for the unserved Firebase Storage SDK: a path in a local bucket folder, the System
// property firebase.storage.dir (default <files dir>/storage). putFile copies the bytes there;
// getDownloadUrl gives the stored copy's file Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path + "/" + pathString);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(uri, getFile());
    }

    public Task<Uri> getDownloadUrl() {
        File file = getFile();
        if (file.isFile()) {
            return Tasks.forResult(Uri.fromFile(file));
        }
        return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }

    private File getFile() {
        String dir = System.getProperty("firebase.storage.dir");
        File root = dir != null ? new File(dir) : new File(FirebaseInitProvider.context.getFilesDir(), "storage");
        return new File(root, path);
    }
}
