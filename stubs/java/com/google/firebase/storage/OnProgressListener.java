// Stand-in for the unserved Firebase Storage SDK: upload progress callback (see UploadTask).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
