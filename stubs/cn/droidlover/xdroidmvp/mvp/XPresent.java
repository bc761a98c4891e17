package cn.droidlover.xdroidmvp.mvp;

/**
 * Small working replacement for XDroidMvp's XPresent: a presenter that keeps the view it is
 * attached to, so screens can call getV() from their presenter.
 */
public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public V getV() {
        return v;
    }
}
