// Stand-in for the Kotlin runtime's Intrinsics under its obfuscated name h: hands on to kotlin-stdlib.
package kotlin.d.b;

import kotlin.jvm.internal.Intrinsics;

public class h {
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
