package com.renvaren.it.e_detailing.fileSystems;

import android.os.Environment;

import java.io.File;

/**
 * All content directories are built from this one storage root.
 */
public class FileDirectory {

    /* the storage root that holds .E_DETAILING/ */
    public static File FileExternalDirectory() {
        return Environment.getExternalStorageDirectory();
    }
}
