// Adapter for the shortened name b.a.a.b_2: the Kotlin null checks, handing on to
// kotlin.jvm.internal.Intrinsics.
package b.a.a;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {

    private b_2() {
    }

    public static void b(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
