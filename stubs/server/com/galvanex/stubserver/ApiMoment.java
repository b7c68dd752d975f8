package com.galvanex.stubserver;

/** The find tab: moments, comments, search terms, uploads of pictures. */
class ApiMoment {
    private final StubServer server;

    ApiMoment(StubServer server) {
        this.server = server;
    }
}
