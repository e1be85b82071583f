// Stand-in for the Kotlin runtime's DefaultConstructorMarker under its obfuscated name f.
package kotlin.d.b;

public final class f {
    private f() {
    }
}
