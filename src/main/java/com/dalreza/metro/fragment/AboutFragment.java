package com.dalreza.metro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalreza.metro.ViewIdContainer;
import com.dalreza.naples.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static About screen. It has no ad, so MainActivity treats Home as Back here and sets no title
 * when it is shown.
 */
public final class AboutFragment extends BaseContentFragment {

    public static final Companion Companion = new Companion(null);
    private static final boolean adShown = false;
    private static final int titleRes = R.string.about;
    /**
     * Screen name sent to the tracker. It stays in English regardless of the localized titleRes.
     */
    private static final String title = "About";

    private HashMap viewCache;

    @Override
    public boolean isAdShown() {
        return adShown;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView about_version = (TextView) findView(ViewIdContainer.ViewIds.about_version);
        Intrinsics.checkExpressionValueIsNotNull(about_version, "about_version");
        // Hard-coded version, substituted as the only format argument of R.string.about_version_s.
        about_version.setText(getString(R.string.about_version_s, "1.26.0"));
        // Consume clicks on the root view
        view.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Caches views by id in this class's own map; the base class keeps a separate one that this
     * override never touches. A null result is stored too, but get returns null for it, so a miss
     * is looked up again next time. Returns null without caching when getView() gives null.
     */
    @Override
    public View findView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), view);
        return view;
    }

    /**
     * The cache is emptied after super.onDestroyView(), so later findView calls look views up afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final BaseContentFragment create() {
            return new AboutFragment();
        }
    }
}
