// Adapter for the shortened name androidx.f.a.i: hands on to the real
// androidx.fragment.app.FragmentManager.
package androidx.f.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class i {

    private final FragmentManager fragmentManager;

    public i(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final Fragment a(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public final n a() {
        return new n(fragmentManager.beginTransaction());
    }

    public final void a(b_2 listener) {
        fragmentManager.addOnBackStackChangedListener(listener::a);
    }

    /** The back stack listener: a() is onBackStackChanged. */
    public interface b_2 {
        void a();
    }
}
