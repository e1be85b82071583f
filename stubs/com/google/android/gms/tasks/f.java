// Stand-in for Play services' Task (obfuscated name f): already complete; a listener added with a
// hears of it later on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class f<T> {
    private final boolean successful;

    public f(boolean successful) {
        this.successful = successful;
    }

    public f<T> a(final c<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean b() {
        return successful;
    }
}
