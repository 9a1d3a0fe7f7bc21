// Stand-in for AdvancedLuban (me.shaohui.advancedluban:library, published only through JCenter), with the members this app calls.
package me.shaohui.advancedluban;

import java.io.File;

/**
 * Result of {@link Luban#launch(OnCompressListener)}; every callback runs on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
