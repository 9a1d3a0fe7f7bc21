// Stand-in for the NotchTools library (notchtools.geek.com.notchtools, published only through JCenter/JitPack), with the members this app calls.
package notchtools.geek.com.notchtools.core;

/**
 * Receives the notch (display cut-out) measurements of an activity once its window is laid out.
 */
public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
