// Adapter for the shortened name androidx.f.a.n: hands on to the real
// androidx.fragment.app.FragmentTransaction.
package androidx.f.a;

import androidx.fragment.app.FragmentTransaction;

public final class n {

    private final FragmentTransaction transaction;

    n(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public final n a(int containerViewId, d fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public final n a(int transition) {
        transaction.setTransition(transition);
        return this;
    }

    public final n b(d fragment) {
        transaction.hide(fragment);
        return this;
    }

    public final n a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public final int c() {
        return transaction.commit();
    }
}
