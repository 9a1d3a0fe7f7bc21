// Stand-in for the NotchTools library (notchtools.geek.com.notchtools, published only through JCenter/JitPack), with the members this app calls.
package notchtools.geek.com.notchtools.core;

/**
 * Notch measurements of a window, in pixels; both are 0 when the screen has no cut-out at the top.
 */
public class NotchProperty {
    private int notchHeight;
    private int marginTop;

    /**
     * Height of the cut-out at the top edge.
     */
    public int geNotchHeight() {
        return notchHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    /**
     * Space content must keep free at the top so the cut-out covers nothing.
     */
    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
}
