package com.galvanex.stubserver;

/** Web pages, sharing, downloads and skins. */
class ApiWeb {
    private final StubServer server;

    ApiWeb(StubServer server) {
        this.server = server;
    }
}
