// Stand-in for Play services vision's Detector (needs Play services on a device): the base of the
// text and barcode detectors that the camera source feeds.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    /** Holds no native resources here, so there is nothing to free. */
    public void release() {
    }
}
