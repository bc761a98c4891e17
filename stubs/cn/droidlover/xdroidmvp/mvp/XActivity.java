package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

/**
 * Small working replacement for XDroidMvp's XActivity: shows getLayoutId(), binds the views
 * through ButterKnife, creates the presenter from newP() (attached when it is an XPresent) and
 * then calls initData.
 */
public abstract class XActivity<P> extends FragmentActivity {
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        KnifeKit.bind(this);
        p = newP();
        if (p instanceof XPresent) {
            ((XPresent) p).attachV(this);
        }
        initData(savedInstanceState);
    }

    public P getP() {
        return p;
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);
}
