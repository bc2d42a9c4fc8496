// Stand-in for Play services' Task failure callback (Play services are not on Maven Central).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
