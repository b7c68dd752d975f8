package com.galvanex.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Web pages, sharing, downloads and skins. */
class ApiWeb {
    private final StubServer server;

    ApiWeb(StubServer server) {
        this.server = server;
        // The H5 pages the app opens in ShowWebActivity: /h5/page/agreement, /h5/page/help, ...
        server.on("GET", "h5/page/{name}", r -> page(r, "web_pages", r.path("name")));
        // Shared links: /h5/moment/42, /h5/course/12, /h5/audio/3 ... one page per kind.
        server.on("GET", "h5/{kind}/{id}", r -> page(r, "web_pages", r.path("kind")));
        // Files to download and skins (web_files) are served by ApiLesson's files/{name}.
    }

    /** A page row's HTML: its title, body and the bridge calls its script makes on load. */
    private Object page(Request r, String table, String name) throws ApiError {
        List<JsonObject> rows = server.store().where(table, row -> name.equals(row.get("name").getAsString()));
        if (rows.isEmpty()) throw new ApiError("404", "net_error");
        JsonObject row = rows.get(0);
        StringBuilder html = new StringBuilder("<html><head><title>")
                .append(row.get("title").getAsString()).append("</title></head><body>")
                .append(row.get("body").getAsString());
        if (row.has("script")) html.append("<script>").append(row.get("script").getAsString()).append("</script>");
        html.append("</body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }
}
