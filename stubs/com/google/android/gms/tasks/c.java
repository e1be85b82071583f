// Stand-in for Play services' OnCompleteListener (obfuscated name c).
package com.google.android.gms.tasks;

public interface c<T> {
    void onComplete(f<T> task);
}
