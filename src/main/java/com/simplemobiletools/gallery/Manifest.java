/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.simplemobiletools.gallery;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.photogallery.gallerygo.permission.C2D_MESSAGE";
    }
}
