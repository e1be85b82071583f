// Stand-in for the Fabric SDK's Kit (obfuscated name h).
package io.fabric.sdk.android;

public abstract class h {
}
