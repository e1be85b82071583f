// Stand-in for the mobile ads SDK's AdSize (obfuscated name d_2): c is the banner size.
package com.google.android.gms.ads;

public class d_2 {
    public static final d_2 c = new d_2(320, 50);

    private final int width, height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
