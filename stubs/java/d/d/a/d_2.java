// Stand-in for the obfuscated skin manager (d.d.a.d_2; the code also knew it as
// app.skin.core / skin.loader.core / theme.skin.manager SkinManager): g() = getInstance,
// a(Context) = init, a() = resource manager, a(Context, path, isNewSkin, callback) = changeSkin,
// which loads a skin apk's resources and keeps its path for the next start.
package d.d.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class d_2 {

    private static final String PREFS_NAME = "skin_manager";
    private static final String KEY_SKIN_PATH = "skin_path";

    private static volatile d_2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private e_2 resourceManager;
    private String skinPath;

    private d_2() {
    }

    /**
     * getInstance.
     */
    public static d_2 g() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    /**
     * init: uses the app's resources, or the skin applied last time if its file is still there.
     */
    public void a(Context context) {
        this.context = context.getApplicationContext();
        resourceManager = new e_2(this.context.getResources(), this.context.getPackageName());
        String saved = prefs().getString(KEY_SKIN_PATH, null);
        if (saved != null && new File(saved).exists()) {
            try {
                apply(saved, load(saved));
            } catch (Exception e) {
                prefs().edit().remove(KEY_SKIN_PATH).apply();
            }
        }
    }

    /**
     * getResourceManager.
     */
    public e_2 a() {
        return resourceManager;
    }

    /**
     * changeSkin: loads the skin apk at skinPath off the main thread; the callback runs on the
     * main thread. The skin already in use is not loaded again unless isNewSkin.
     */
    public void a(Context context, final String skinPath, boolean isNewSkin, final d.d.a.f.b callback) {
        callback.onStart();
        if (!isNewSkin && skinPath.equals(this.skinPath)) {
            callback.onComplete();
            return;
        }
        new Thread(() -> {
            try {
                final Skin skin = load(skinPath);
                handler.post(() -> {
                    apply(skinPath, skin);
                    prefs().edit().putString(KEY_SKIN_PATH, skinPath).apply();
                    callback.onComplete();
                });
            } catch (final Exception e) {
                handler.post(() -> callback.onError(e));
            }
        }, "SkinLoader").start();
    }

    private Skin load(String path) throws Exception {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null || info.applicationInfo == null) {
            throw new Exception("not a skin package: " + path);
        }
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        Resources resources = pm.getResourcesForApplication(info.applicationInfo);
        Resources appResources = context.getResources();
        resources.updateConfiguration(appResources.getConfiguration(), appResources.getDisplayMetrics());
        return new Skin(resources, info.packageName);
    }

    private void apply(String path, Skin skin) {
        resourceManager.setSkin(skin.resources, skin.packageName);
        skinPath = path;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static class Skin {
        final Resources resources;
        final String packageName;

        Skin(Resources resources, String packageName) {
            this.resources = resources;
            this.packageName = packageName;
        }
    }
}
