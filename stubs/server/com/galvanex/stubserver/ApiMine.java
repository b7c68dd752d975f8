package com.galvanex.stubserver;

/** Collections, follows, fans, footprint, points and groups, account and paying. */
class ApiMine {
    private final StubServer server;

    ApiMine(StubServer server) {
        this.server = server;
    }
}
