/*
 * Manages the floating windows shown over other apps during screen sharing, in two modes. The
 * small control window offers return to the app, stop, and a sketch button. The sketch button
 * swaps it for a full sketch window plus a tool panel, and the panel's stop button swaps them
 * back. Each window is built through FloatMan; each field holds the live window or null, and the
 * destroy methods clear it. User stop requests go out through the optional
 * ScreenShareRequestCallback.
 */
package tech.veldetor.meeting.screenshare;

import android.content.Context;
import android.view.View;

import com.jalberex.floatman.FloatMan;
import com.jalberex.floatman.FloatWindow;
import com.jalberex.floatman.PermissionListener;
import com.jalberex.sketch.SketchView;
import com.jalberex.sketch.brush.BrushFactory;
import com.jalberex.sketch.laser.LaserFactory;
import com.jalberex.sketch.shape.ShapeFactory;

import tech.veldetor.meeting.component.R;
import tech.veldetor.meeting.kit.AppKit;

public class FloatingManager {
    private Context mContext;
    private FloatWindow mFloatWindow;
    private FloatWindow mSketchWindow;
    private FloatWindow mPanelWindow;
    private ScreenShareRequestCallback mRequestCallback;

    public FloatingManager(Context context) {
        mContext = context;
    }

    public void setRequestCallback(ScreenShareRequestCallback requestCallback) {
        this.mRequestCallback = requestCallback;
    }

    /**
     * Dismisses any existing control window first, so repeated calls leave only one.
     */
    public void createFloat() {
        destroyFloat();
        mFloatWindow = FloatMan.builder(mContext)
                .setX(1, 0)
                .setY(1, 0.85f)
                .setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.floating_width))
                .setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.floating_height))
                .setContentView(R.layout.screen_share_floating)
                .setMoveType(3)
                .setShowInsideApp(false)
                .setShowOutsideApp(true)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                    }
                })
                .build();

        final View view = mFloatWindow.getView();
        view.findViewById(R.id.screen_share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppKit.bringAppFront(mContext.getApplicationContext());
            }
        });
        view.findViewById(R.id.screen_share_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop click is ignored when no callback has been set.
                if (null != mRequestCallback) {
                    mRequestCallback.onUserClickStop();
                }
            }
        });
        view.findViewById(R.id.screen_share_sketch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The control window is removed before the sketch window and panel are built, so
                // only one mode shows at a time.
                destroyFloat();
                createSketchAndPanel();
            }
        });
    }

    /**
     * Order matters: the sketch window must exist before the panel. Setting up the panel clicks
     * the pen button, which looks up the sketch view through mSketchWindow. If the panel came
     * first, that lookup would find null and no tool would be chosen.
     */
    public void createSketchAndPanel() {
        createSketch();
        createPanel();
    }

    private void createPanel() {
        mPanelWindow = FloatMan.builder(mContext)
                .setX(1, 0)
                .setY(1, 0.85f)
                .setWidth(-2)
                .setHeight(-2)
                .setContentView(R.layout.screen_share_floating_panel)
                .setMoveType(3)
                .setShowInsideApp(false)
                .setShowOutsideApp(true)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                    }
                })
                .build();

        final View view = mPanelWindow.getView();
        setupPanelView(view);
    }

    private void setupPanelView(final View panelView) {
        panelView.findViewById(R.id.ivPen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tool button selects a sketch factory by name and then marks itself as the
                // selected button.
                setSketchFactory("draw_factory");
                toggleSelected(panelView, v);
            }
        });
        panelView.findViewById(R.id.ivLaser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSketchFactory("laser");
                toggleSelected(panelView, v);
            }
        });
        panelView.findViewById(R.id.ivRectangle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSketchFactory("shape_factory");
                toggleSelected(panelView, v);
            }
        });

        panelView.findViewById(R.id.ivUndo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undo();
            }
        });
        panelView.findViewById(R.id.ivClean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        panelView.findViewById(R.id.ivStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to control mode. The sketch window and panel are dismissed, which also
                // drops their drawing, and the small control window is rebuilt.
                destroySketchAndPanel();
                createFloat();
            }
        });

        // Starts every panel with the pen tool chosen and highlighted.
        panelView.findViewById(R.id.ivPen).performClick();
    }

    /**
     * Keeps a single highlighted tool. The view tagged selected is found anywhere in the panel,
     * then cleared and untagged, and the clicked view takes the tag. On the first click nothing is
     * tagged yet, so only the new view is marked.
     */
    private void toggleSelected(View panelView, View v) {
        View vSelected = panelView.findViewWithTag("selected");
        if(vSelected != null) {
            vSelected.setSelected(false);
            vSelected.setTag(null);
        }
        v.setTag("selected");
        v.setSelected(true);
    }

    private void createSketch() {
        destroySketch();
        mSketchWindow = FloatMan.builder(mContext)
                .setX(1, 0)
                .setY(1, 0)
                .setWidth(-1)
                .setHeight(-1)
                .setContentView(R.layout.screen_share_floating_sketch)
                .setMoveType(3)
                .setShowInsideApp(false)
                .setShowOutsideApp(true)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                    }
                })
                .build();

        final View view = mSketchWindow.getView();
        setupSketchView(view);
    }

    /**
     * Registers the brush, laser and shape factories on the new sketch view; brush and shape use
     * the same width and colour.
     */
    private void setupSketchView(View view) {
        SketchView sketchView = view.findViewById(R.id.sketch);
        sketchView.setCanvasScale(0.5f);
        sketchView.registerFactory(new BrushFactory(2f, 0xFFD4341A));
        sketchView.registerFactory(new LaserFactory(12f));
        sketchView.registerFactory(new ShapeFactory(2f, 0xFFD4341A));
    }

    /**
     * Looks the sketch view up on each call rather than caching it, and does nothing when no
     * sketch window exists. Undo and clean follow the same rule.
     */
    private void setSketchFactory(String factory) {
        if(mSketchWindow != null) {
            SketchView sketchView = mSketchWindow.getView().findViewById(R.id.sketch);
            sketchView.setCurrentFactory(factory);
        }
    }

    private void undo() {
        if(mSketchWindow != null) {
            SketchView sketchView = mSketchWindow.getView().findViewById(R.id.sketch);
            sketchView.undo();
        }
    }

    private void clean() {
        if(mSketchWindow != null) {
            SketchView sketchView = mSketchWindow.getView().findViewById(R.id.sketch);
            sketchView.clean();
        }
    }

    /**
     * Removes every window in either mode; each destroy step does nothing when its window is
     * already gone.
     */
    public void destroyAll() {
        destroySketchAndPanel();
        destroyFloat();
    }

    /**
     * The field is cleared before dismissing, and any dismiss exception is swallowed. A second
     * call therefore returns at once, and a failed dismiss never leaves a stale reference. The
     * panel and sketch destroy methods work the same way.
     */
    public void destroyFloat() {
        FloatWindow floatWindow = mFloatWindow;
        mFloatWindow = null;
        if (null == floatWindow) {
            return;
        }

        try {
            floatWindow.dismiss();
        } catch (Exception e) {}
    }

    public void destroySketchAndPanel() {
        destroyPanel();
        destroySketch();
    }

    private void destroyPanel() {
        FloatWindow floatWindow = mPanelWindow;
        mPanelWindow = null;
        if (null == floatWindow) {
            return;
        }

        try {
            floatWindow.dismiss();
        } catch (Exception e) {}
    }

    private void destroySketch() {
        FloatWindow floatWindow = mSketchWindow;
        mSketchWindow = null;
        if (null == floatWindow) {
            return;
        }

        try {
            floatWindow.dismiss();
        } catch (Exception e) {}
    }
}
