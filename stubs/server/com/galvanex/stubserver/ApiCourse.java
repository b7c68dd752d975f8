package com.galvanex.stubserver;

/** The home tab and courses: modules, course lists, search, outlines, details, buying. */
class ApiCourse {
    private final StubServer server;

    ApiCourse(StubServer server) {
        this.server = server;
    }
}
