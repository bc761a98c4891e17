package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

/**
 * Small working replacement for XDroidMvp's XFragment: inflates getLayoutId(), binds the views
 * through ButterKnife, creates the presenter from newP() (attached when it is an XPresent) and
 * calls initData. When the view goes, the bindings are undone and, if useEventBus() is true, the
 * fragment's bus callbacks are removed.
 */
public abstract class XFragment<P> extends Fragment {
    private P p;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = KnifeKit.bind(this, view);
        p = newP();
        if (p instanceof XPresent) {
            ((XPresent) p).attachV(this);
        }
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        unbinder.unbind();
    }

    public P getP() {
        return p;
    }

    public boolean useEventBus() {
        return false;
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);
}
