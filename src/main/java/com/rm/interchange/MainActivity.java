/*
 * Hosts the app's single Compose screen and sets up process-wide state before any content is
 * shown. The constructor creates two view-model cache entries. onCreate styles the status and
 * navigation bars by API level, sets the display-cutout mode and edge-to-edge insets, then fills
 * static registries that the UI reads: file storage, the asset and pack store, a multicast lock
 * for discovery and the hosting lifecycle handler. It then installs DirectionTables.content into a
 * ComposeView, reusing one that is already attached. Activity results go to documentLauncher
 * first, and onStart and onStop forward to optional hooks in ActivityHooks.
 */
package com.rm.interchange;

import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

import unnamed.ActivityHooks;
import unnamed.BarStyle;
import unnamed.CacheEntry;
import unnamed.ComposeUtils;
import unnamed.ComposerUtil;
import unnamed.ComposeView;
import unnamed.Colors;
import unnamed.ContentState;
import unnamed.DecorViewWrapper;
import unnamed.DefaultFactory;
import unnamed.DirectionTables;
import unnamed.DiscoveryState;
import unnamed.DocumentLauncher;
import unnamed.ActionDispatcher;
import unnamed.Header;
import unnamed.InsetsControllerApi30;
import unnamed.LayoutDefaults;
import unnamed.LayoutParamsHelper;
import unnamed.Logger;
import unnamed.HostingFunction;
import unnamed.MultiFunction;
import unnamed.MultiStore;
import unnamed.OnStartHook;
import unnamed.OnStopHook;
import unnamed.Owner;
import unnamed.PackPicker;
import unnamed.PermissionLauncher;
import unnamed.PickerHolder;
import unnamed.Platform;
import unnamed.Registry;
import unnamed.ResourceFileReader;
import unnamed.RestartableLambda;
import unnamed.ResultCallback;
import unnamed.SizeSpec;
import unnamed.SystemBarStyler;
import unnamed.SystemBarStylerApi28;
import unnamed.SystemBarStylerApi29;
import unnamed.SystemBarStylerApi30;
import unnamed.SystemBarsController2;
import unnamed.TypeClass;

public final class MainActivity extends Owner {
    public final CacheEntry primaryViewModel;
    public final CacheEntry secondaryViewModel;
    public boolean initialized;
    /**
     * Asks for the notification permission the hosting notification needs (API 33).
     */
    public final PermissionLauncher permissionLauncher = new PermissionLauncher(this);
    /**
     * The pack screens pick a pack file through it; the picked document goes to pendingPicker.
     */
    public final DocumentLauncher documentLauncher = new DocumentLauncher(this, new ResultCallback(this));
    /**
     * The pack import waiting for the picked document; null when none is.
     */
    public PackPicker pendingPicker;
    public ContentState contentState;
    public static final int DEFAULT_FLAG = 0;
    // The hosting handler (MultiFunction kind 17) reads the same constant under this name.
    public static final int SCHEMA_VERSION = DEFAULT_FLAG;
    // The same constant as the hosting lambda (DispatchLambda kind 14) and PieceFunction read it.
    public static final int stable = DEFAULT_FLAG;
    public static final int state = DEFAULT_FLAG;

    /**
     * Both view models are created at construction, so they exist before onCreate runs. The two
     * entries differ only by their key object and their factory byte, 0 or 1.
     */
    public MainActivity() {
        DefaultFactory loginFactory = new DefaultFactory(
                (byte) 0
        );
        this.primaryViewModel = createViewModel(
                new TypeClass(this),
                loginFactory
        );
        DefaultFactory homeFactory = new DefaultFactory(
                (byte) 1
        );
        this.secondaryViewModel = createViewModel(
                new Logger((byte) 21),
                homeFactory
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both bars start from identical size specs of kind 25, and each spec is filled from the
        // decor view's resources before styling.
        final SizeSpec statusSpec = new SizeSpec((byte) 25);
        final BarStyle statusStyle = new BarStyle(statusSpec);
        final SizeSpec navSpec = new SizeSpec((byte) 25);
        final BarStyle navStyle = new BarStyle(navSpec);
        int sKey = Platform.defaultFlags;
        View contentView = getWindow().getDecorView();
        Resources res = contentView.getResources();
        statusSpec.applyResources(res);
        Resources res2 = contentView.getResources();
        navSpec.applyResources(res2);
        SystemBarStyler styler;
        // The styler is picked newest API first, so each device gets the most specific
        // implementation it supports.
        if (Build.VERSION.SDK_INT >= 30) {
            styler = new SystemBarStylerApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            styler = new SystemBarStylerApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            styler = new SystemBarStylerApi28();
        } else {
            styler = new SystemBarStyler();
        }
        // Bar styling and window setup run before super.onCreate, so the window is configured
        // before the base class builds anything.
        styler.applySystemBarStyle(statusStyle, navStyle, getWindow(), contentView, true, true);
        styler.configureWindow(getWindow());
        super.onCreate(savedInstanceState);
        // Cutout modes exist from API 28. Mode 3 (ALWAYS) is only available from API 30; older
        // versions use 1 (SHORT_EDGES).
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = getWindow();
            Window theWindow = getWindow();
            WindowManager.LayoutParams attrs = theWindow.getAttributes();
            if (Build.VERSION.SDK_INT >= 30) {
                LayoutParamsHelper.setCutoutMode(attrs, 3);
            } else {
                LayoutParamsHelper.setCutoutMode(attrs, 1);
            }
            // The edited attributes apply only once they are written back through setAttributes.
            window.setAttributes(attrs);
        }
        Window mainWindow = getWindow();
        View mainDecor = getWindow().getDecorView();
        DecorViewWrapper decorWrapper = new DecorViewWrapper(mainDecor);
        // The insets controller is chosen by API level: 35 and up, 30 to 34, and older with flag
        // 0. Each one is reset before update.
        if (Build.VERSION.SDK_INT >= 35) {
            InsetsControllerApi30 edge = new InsetsControllerApi30(
                    mainWindow,
                    decorWrapper,
                    (byte) 1
            );
            edge.reset();
            edge.update();
        } else if (Build.VERSION.SDK_INT >= 30) {
            SystemBarsController2 edge = new SystemBarsController2(
                    mainWindow,
                    decorWrapper,
                    (byte) 1
            );
            edge.reset();
            edge.update();
        } else {
            SystemBarsController2 edge = new SystemBarsController2(
                    mainWindow,
                    decorWrapper,
                    (byte) 0
            );
            edge.reset();
            edge.update();
        }

        // File storage is rooted at the app's files directory; requireNonNull fails at once if
        // none is returned.
        Registry.storage = new MultiStore(
                Objects.requireNonNull(getFilesDir())
        );
        // These statics hold the activity itself, and each onCreate overwrites them, so a
        // recreated activity replaces the old references.
        ComposeUtils.activity = this;
        PickerHolder.picker = this;
        ComposeUtils.appTheme = Colors.defaultColors;
        // One MultiStore of kind 22 serves as both the asset reader and the scenario-pack source.
        Registry.store = new MultiStore(this, (byte) 22);
        ResourceFileReader.assets = Registry.store;
        Registry.scenarioPacks = Registry.store;
        Object wifiService = getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        WifiManager wifiMgr = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
        // Without a WifiManager the lock is null, and that null is still handed to the dispatcher.
        // A non-reference-counted lock is freed by a single release.
        WifiManager.MulticastLock mcastLock = wifiMgr != null ? wifiMgr.createMulticastLock("interchange-discover") : null;
        if (mcastLock != null) {
            mcastLock.setReferenceCounted(false);
        }
        DiscoveryState.multicastDispatcher = new ActionDispatcher(mcastLock, (byte) 9);
        DiscoveryState.lifecycleHandler = new HostingFunction(
                this,
                (byte) 17
        );
        RestartableLambda content = DirectionTables.content;
        ViewGroup.LayoutParams cLp = LayoutDefaults.layoutParams;
        View androidContent = getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // getChildAt returns null when the content frame is empty, and the instanceof test then
        // yields null, so a fresh ComposeView is built.
        View existingView = ((ViewGroup) androidContent)
                .getChildAt(0);
        Object existingCompat = existingView instanceof ComposeView
                ? (ComposeView) existingView
                : null;
        if (existingCompat != null) {
            ((ComposeView) existingCompat)
                    .setParentCompositionContext(null);
            ((ComposeView) existingCompat).setContent(content);
        } else {
            ComposeView newCompat = new ComposeView(this);
            newCompat.setParentCompositionContext(null);
            newCompat.setContent(content);
            View decor = getWindow().getDecorView();
            // Each view-tree owner is tagged on the decor view only when none is found, so Compose
            // can locate the lifecycle, view-model store and saved-state registry without
            // replacing owners already set.
            if (ComposerUtil.findLifecycleOwner(decor) == null) {
                decor.setTag(
                        R.id.view_tree_lifecycle_owner,
                        this
                );
            }
            if (Header.findViewModelStoreOwner(decor) == null) {
                decor.setTag(
                        R.id.view_tree_view_model_store_owner,
                        this
                );
            }
            if (ComposeUtils.findSavedStateOwner(decor) == null) {
                decor.setTag(
                        R.id.view_tree_saved_state_registry_owner,
                        this
                );
            }
            setContentView(newCompat, cLp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // documentLauncher returns true when it consumed the result; otherwise the base class
        // handles it.
        if (!documentLauncher.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hook is read into a local, so the null check and the call use the same instance even
        // if the static field changes.
        OnStartHook hook = ActivityHooks.startHook;
        if (hook != null) {
            hook.run();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop hook may be null, in which case nothing runs after super.onStop.
        OnStopHook hook = ActivityHooks.stopHook;
        if (hook != null) {
            hook.run();
        }
    }
}
