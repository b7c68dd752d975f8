package com.galvanex.stubserver;

/** The study tab, review mode, banners and the punch card. */
class ApiStudy {
    private final StubServer server;

    ApiStudy(StubServer server) {
        this.server = server;
    }
}
