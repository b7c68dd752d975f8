// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer), obfuscated as
// d.b.a.i_2. No local caching proxy is run: a(url) (getProxyUrl) hands back the original url.
package d.b.a;

import android.content.Context;

public class i_2 {

    private final Context context;
    private final long maxCacheSize;

    private i_2(b builder) {
        this.context = builder.context;
        this.maxCacheSize = builder.maxCacheSize;
    }

    /**
     * getProxyUrl: the url to play; without a proxy this is the url itself.
     */
    public String a(String url) {
        return url;
    }

    /**
     * HttpProxyCacheServer.Builder.
     */
    public static final class b {

        private final Context context;
        private long maxCacheSize = 512 * 1024 * 1024;

        public b(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * maxCacheSize in bytes.
         */
        public b a(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        /**
         * build.
         */
        public i_2 a() {
            return new i_2(this);
        }
    }
}
