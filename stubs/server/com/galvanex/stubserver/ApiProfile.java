package com.galvanex.stubserver;

/** The me tab: profile, homepage, schools, addresses. */
class ApiProfile {
    private final StubServer server;

    ApiProfile(StubServer server) {
        this.server = server;
    }
}
