package cn.droidlover.xdroidmvp.event;

/**
 * Small working replacement for XDroidMvp's IBus: only its event base class is used, which the
 * app's bus events extend.
 */
public interface IBus {

    public abstract static class AbsEvent {
        public abstract int getTag();
    }
}
