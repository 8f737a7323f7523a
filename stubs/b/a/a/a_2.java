// Adapter for the shortened name b.a.a.a_2: the Kotlin constructor-marker type of the Companion
// and Factory constructors; only null is ever passed.
package b.a.a;

public final class a_2 {

    private a_2() {
    }
}
