package cn.droidlover.xdroidmvp.mvp;

/**
 * Small working replacement for XDroidMvp's XLazyFragment: the tab pages that use it need nothing
 * beyond XFragment, so it loads as soon as its view is created.
 */
public abstract class XLazyFragment<P> extends XFragment<P> {
}
