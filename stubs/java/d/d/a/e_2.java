// Stand-in for the skin manager's resource manager (obfuscated skin library, reached through
// d.d.a.d_2.g().a()): looks resources up by name in the loaded skin package first, then in the app.
package d.d.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public class e_2 {

    private final Resources appResources;
    private final String appPackage;
    private Resources skinResources;
    private String skinPackage;

    e_2(Resources appResources, String appPackage) {
        this.appResources = appResources;
        this.appPackage = appPackage;
    }

    void setSkin(Resources resources, String packageName) {
        skinResources = resources;
        skinPackage = packageName;
    }

    /**
     * The resources in use: the skin's when one is loaded, else the app's.
     */
    public Resources a() {
        return skinResources != null ? skinResources : appResources;
    }

    /**
     * Drawable (or mipmap) by name.
     */
    public Drawable c(String name) {
        if (skinResources != null) {
            int id = find(skinResources, skinPackage, name, "drawable", "mipmap");
            if (id != 0) {
                return ResourcesCompat.getDrawable(skinResources, id, null);
            }
        }
        int id = find(appResources, appPackage, name, "drawable", "mipmap");
        return ResourcesCompat.getDrawable(appResources, id, null);
    }

    /**
     * Colour by name.
     */
    public int getColor(String name) {
        if (skinResources != null) {
            int id = skinResources.getIdentifier(name, "color", skinPackage);
            if (id != 0) {
                return ResourcesCompat.getColor(skinResources, id, null);
            }
        }
        return ResourcesCompat.getColor(appResources, appResources.getIdentifier(name, "color", appPackage), null);
    }

    private static int find(Resources resources, String packageName, String name, String... types) {
        for (String type : types) {
            int id = resources.getIdentifier(name, type, packageName);
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }
}
